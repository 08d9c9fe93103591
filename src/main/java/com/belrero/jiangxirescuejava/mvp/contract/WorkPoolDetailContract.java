package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.bean.DirectionBean;
import com.belrero.jiangxirescuejava.bean.DutyUserBean;
import com.belrero.jiangxirescuejava.bean.HighRoadBean;
import com.belrero.jiangxirescuejava.bean.WorkPoolDetailBean;

import java.util.List;

/*工单池详情*/
public interface WorkPoolDetailContract {
    /**
     * Each presenter call has its own success and failure callback pair on IWorkPoolDetailView.
     */
    interface IWorkPoolDetailPresenter {

        void rescueAppRescueListInfo(String dispatchid);

        /**
         * type is sent as a string, and the outcome returns through the OpLockZh callbacks.
         */
        void rescueAppRescueListOpLockZh(String dispatchid, String type);

        /**
         * userIds and userNames are each passed as a single string, not a list.
         */
        void rescueAppRescueListUserIn(String berescuedid, String rescueid, String dispatchid, String userIds, String userNames, String uploadTime);

        void rescueAppMoreToPhoneMsg(String phone, String rescueid);

        void rescueAppRescueListGetDutyUser();

        void cancelWork(String cause, String remark, String dispatchid);

        /**
         * The same field values are echoed back to onSuccessRescueAppRescueListUpdateArr, so the
         * view can update its display without another fetch.
         */
        void rescueAppRescueListUpdateArr(String directionname, String directionno, String miles, String remark, String dispatchid, String rescueid, String roadname, String roadno, String rescueTypeId, String rescueType);

        /**
         * On success the edited values and projectList come back through
         * onSuccessRescueAppRescueListUpdateRescueDvehicle.
         */
        void rescueAppRescueListUpdateRescueDvehicle(String berescuedid, String berescuedvehicleplate, String berescuedvehkindid, String berescuedvehowner, String carownphone, String projectids, String projectnames, String rescueid, List<DictBean> projectList);

        /**
         * The requested codetype is returned alongside the list, so replies for different types can
         * be told apart.
         */
        void rescueGlobalDictByType(String codetype);

        void rescueGlobalListRoad();
        /**
         * Direction lookup takes a road id, normally one taken from the rescueGlobalListRoad
         * result.
         */
        void rescueGlobalListGetDirectio(String id);
    }

    interface IWorkPoolDetailView extends BaseView {
        void onSuccessDetail(WorkPoolDetailBean detailBean);

        void onFailureDetail(String msg);

        void onFailureRescueAppRescueListOpLockZh(String msg);

        /**
         * Returns the lock type together with the response body.
         */
        void onSuccessRescueAppRescueListOpLockZh(String type, BaseDataBean dataBean);

        void onFailureRescueAppRescueListUserIn(String msg);

        void onSuccessRescueAppRescueListUserIn(BaseDataBean dataBean);

        void onFailureRescueAppMoreToPhoneMsg(String msg);

        void onSuccessRescueAppMoreToPhoneMsg(BaseDataBean dataBean);

        void onFailureRescueAppRescueListGetDutyUser(String msg);

        void onSuccessRescueAppRescueListGetDutyUser(List<DutyUserBean> list);

        void onCancelFailure(String msg);

        void onCancelSuccess(String msg);

        void onFailureRescueAppRescueListUpdateArr(String msg);

        /**
         * The request arguments come back here with the response, in the same order as the update
         * call, without the rescueid.
         */
        void onSuccessRescueAppRescueListUpdateArr(String directionname, String directionno, String miles, String remark, String dispatchid, String roadname, String roadno, String rescuetypeid, String rescuetype, BaseDataBean baseDataBean);

        void onFailureRescueAppRescueListUpdateRescueDvehicle(String msg);

        /**
         * Carries the vehicle fields and the project list back, unlike the update request, which
         * also takes the project ids and names as text.
         */
        void onSuccessRescueAppRescueListUpdateRescueDvehicle(String berescuedid, String berescuedvehicleplate, String berescuedvehkindid, String callhelpname, String callhelpphone, List<DictBean> projectlist, String rescueid, BaseDataBean dataBean);


        void onFailureRescueGlobalListRoad(String msg);
        void onSuccessRescueGlobalListRoad(List<HighRoadBean> list);

        void onFailureRescueGlobalDictByType(String msg);

        void onSuccessRescueGlobalDictByType(String type, List<DictBean> list);


        void onSuccessRescueGlobalListGetDirectio(DirectionBean directionBean);

        void onFailureRescueGlobalListGetDirectio(String msg);
    }
}
