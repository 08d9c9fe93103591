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

        void rescueAppRescueListInfo(String rescueId);

        /**
         * lockState is sent as a string, and the outcome returns through the OpLockZh callbacks.
         */
        void rescueAppRescueListOpLockZh(String rescueId, String lockState);

        /**
         * reickIds and removeIds are each passed as a single string, not a list.
         */
        void rescueAppRescueListUserIn(String rescueId, String actionType, String reickIds, String removeIds, String reason, String optType);

        void rescueAppMoreToPhoneMsg(String lnglatArr, String userId);

        void rescueAppRescueListGetDutyUser();

        void cancelWork(String rescueId, String revokeReason, String revokeOperator);

        /**
         * The same field values are echoed back to onSuccessRescueAppRescueListUpdateArr, so the
         * view can update its display without another fetch.
         */
        void rescueAppRescueListUpdateArr(String userName, String rescueId, String city, String contactTel, String arrivalPoint, String arrivaldesConcrete, String sendTime, String sendCarNum, String form, String to);

        /**
         * On success the edited values and carList come back through
         * onSuccessRescueAppRescueListUpdateRescueDvehicle.
         */
        void rescueAppRescueListUpdateRescueDvehicle(String erescueId, String applyRescueBereason, String faultDesc, String sendTime, String paybackLevel, String applyOprName, String recordUserId, String recordUserName, List<DictBean> carList);

        /**
         * The requested type is returned alongside the list, so replies for different types can be
         * told apart.
         */
        void rescueGlobalDictByType(String type);

        void rescueGlobalListRoad();
        /**
         * Direction lookup takes a roadId, normally one taken from the rescueGlobalListRoad
         * result.
         */
        void rescueGlobalListGetDirectio(String roadId);
    }

    interface IWorkPoolDetailView extends BaseView {
        void onSuccessDetail(WorkPoolDetailBean detailBean);

        void onFailureDetail(String msg);

        void onFailureRescueAppRescueListOpLockZh(String msg);

        /**
         * Returns a logid together with the response body.
         */
        void onSuccessRescueAppRescueListOpLockZh(String logid, BaseDataBean msg);

        void onFailureRescueAppRescueListUserIn(String msg);

        void onSuccessRescueAppRescueListUserIn(BaseDataBean msg);

        void onFailureRescueAppMoreToPhoneMsg(String msg);

        void onSuccessRescueAppMoreToPhoneMsg(BaseDataBean msg);

        void onFailureRescueAppRescueListGetDutyUser(String message);

        void onSuccessRescueAppRescueListGetDutyUser(List<DutyUserBean> list);

        void onCancelFailure(String message);

        void onCancelSuccess(String msg);

        void onFailureRescueAppRescueListUpdateArr(String message);

        /**
         * The request arguments come back here with the response, in the same order as the update
         * call.
         */
        void onSuccessRescueAppRescueListUpdateArr(String rescueId, String city, String contactTel, String arrivalPoint, String arrivaldesConcrete, String sendTime, String sendCarNum, String form, String to, BaseDataBean msg);

        void onFailureRescueAppRescueListUpdateRescueDvehicle(String message);

        /**
         * The argument order differs from the update request: carList comes before applyOprName
         * here.
         */
        void onSuccessRescueAppRescueListUpdateRescueDvehicle(String erescueId, String applyRescueBereason, String faultDesc, String sendTime, String paybackLevel, List<DictBean> carList, String applyOprName, BaseDataBean msg);


        void onFailureRescueGlobalListRoad(String msg);
        void onSuccessRescueGlobalListRoad(List<HighRoadBean> list);

        void onFailureRescueGlobalDictByType(String message);

        void onSuccessRescueGlobalDictByType(String type, List<DictBean> list);


        void onSuccessRescueGlobalListGetDirectio(DirectionBean directionB);

        void onFailureRescueGlobalListGetDirectio(String message);
    }
}
