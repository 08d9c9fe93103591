/*
 * Declares the rescue detail screen's contract. The presenter loads a dispatch's detail and track,
 * reassigns or syncs dispatches, looks up roads, directions and dictionary entries, manages
 * dispatch and rescued vehicles, saves road status, locks, charges and forwards by phone. The view
 * has a callback for each kind of result, many of them in named onSuccessX and onFailureX pairs
 * next to one generic onFailure. Several success callbacks echo the request's own arguments back
 * with the reply.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import android.app.Dialog;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.belrero.jiangxirescuejava.bean.AddDvehicleBean;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.bean.DirectionBean;
import com.belrero.jiangxirescuejava.bean.HighRoadBean;
import com.belrero.jiangxirescuejava.bean.RescueVehicleBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;

import java.util.List;

public interface RescueDetailContract {

    interface IRescueDetailPresenter {
        /**
         * onSuccess is the only view callback here typed with a RescueDetailInfo.
         */
        void getRescueDetail(String dispatchid, boolean isUpdateRescueDetail, boolean isGetLocal);
        /**
         * Member ids and member names are passed as separate strings rather than as a list, with
         * username as a third string.
         */
        void changeOrder(String dispatchid, String dispatchmemberids, String dispatchmembernames, String username);//转单
        /**
         * Takes the same member id and name strings as changeOrder, but without a username.
         */
        void assignment(String dispatchid, String dispatchmemberids, String dispatchmembernames);
        /**
         * Takes rescueid plus self_dispatchid and target_dispatchid; onSynDispatchSuccess reports
         * a status and a message, not a BaseDataBean.
         */
        void synDispatch(String rescueid, String self_dispatchid, String target_dispatchid);//同步调度
        /**
         * Takes no arguments; roads come back as a HighRoadBean list.
         */
        void rescueGlobalListRoad();
        /**
         * Needs a roadid and, unlike the road list, gets back a single DirectionBean rather than a
         * list.
         */
        void rescueGlobalListGetDirectio(String roadid);
        /**
         * 获取调拨物资
         * @param isAddCar
         * @param type 字典类型
         */
        void rescueGlobalDictByType(boolean isAddCar, String type);

        /**
         * The Dialog given here is also a parameter of onSuccessRescueAppWorkbenchAddDvehicle, so
         * the open dialog can travel with the request to its result.
         */
        void rescueAppWorkbenchAddDvehicle(Dialog addDialog, AddDvehicleBean addDvehicleBean);
        /**
         * Keyed by rescueid, while most calls here take a dispatchid; vehicles arrive as a
         * RescueVehicleBean list in onRescueVehicleSuccess.
         */
        void getRescueVehicle(String rescueid);
        /**
         * The SamePointCarBean sent here reappears in the success callback alongside a message.
         */
        void rescueAppWorkbenchUpdateDispatchVehicle(String dispatchid, SamePointCarBean bean);

        /**
         * Takes no arguments and yields SamePointCarBean items, the same type that
         * rescueAppWorkbenchUpdateDispatchVehicle accepts.
         */
        void getSamePointCar();
        void rescueAppWorkbenchGetRoadLineStatus(String dispatchid);
        /**
         * All eight values are Strings, so the caller converts any numbers or flags before this
         * call.
         */
        void rescueAppWorkbenchSaveRoadStatus(String dispatchid, String is24, String totalrescuetime, String totalrescue, String rescueadd, String rescueaddnum, String lxtype, String rescuetime);
        /**
         * Takes a cause string along with the dispatch id.
         */
        void rescueAppWorkbenchChargeRescue(String dispatchid, String cause);
        /**
         * Updates the rescue's direction, miles, remark, road and rescue type; all must be given
         * together.
         */
        void rescueAppRescueListUpdateArr(String rescuedirectionname, String rescuedirectionno, String rescuemiles,
                String rescueremark,String dispatchid,String  rescueid,
                String rescueroadname,String rescueroadno,String rescueTypeId,String rescueType
        );
        /**
         * Only the success callback echoes optype back; onFailureRescueAppRescueListOpLockZh gets
         * just a message.
         */
        void rescueAppRescueListOpLockZh(String dispatchid, String optype);
        /**
         * onRescueTrackSuccess is the only callback here typed with a RescueTrackInfo list.
         */
        void rescueAppWorkbenchGetRescueTrack(String dispatchid);

        /**
         * Updates the rescued vehicle's plate, kind, owner, phone and service projects.
         */
        void rescueAppRescueListUpdateRescueDvehicle(String berescuedid, String berescuedvehicleplate,
                String berescuedvehkindid, String berescuedvehowner, String carownphone,
                String projectids , String projectnames, String rescueid, List<DictBean> projectList);

        //接警单一键转发
        void rescueAppMoreToPhoneMsg(String phone, String rescueid);

    }

    /**
     * A concrete view must implement every callback below, including those for requests it never
     * makes, since all are abstract interface methods.
     */
    interface IRescueDetailView extends BaseView {
        void onFailure(String msg);
        void onSuccess(RescueDetailInfo info);
        void onRescueTrackSuccess(List<RescueTrackInfo> list);
        /**
         * Reports a status and a message rather than a BaseDataBean, as onSynDispatchSuccess does.
         */
        void changeOrderSuccess(String status, String msg);
        void onSuccessRescueGlobalListRoad(List<HighRoadBean> list);
        void onSuccessRescueGlobalListGetDirectio(DirectionBean directionBean);
        /**
         * Returns a code string with the list instead of the isAddCar flag the request took.
         */
        void onSuccessRescueGlobalDictByType(String code, List<DictBean> list);//接口调拨物资
        void onFailureRescueGlobalListRoad(String msg);
        void onFailureRescueGlobalListGetDirectio(String msg);
        void onFailureRescueGlobalDictByType(String msg);

        void onSuccessRescueAppWorkbenchAddDvehicle(Dialog dialog,BaseDataBean baseDataBean);
        void onSuccessRescueAppWorkbenchUpdateDispatchVehicle(SamePointCarBean bean, String msg);
        void onSuccessRescueAppWorkbenchGetRoadLineStatus(BaseDataBean baseDataBean);
        void onSuccessRescueAppWorkbenchSaveRoadStatus(BaseDataBean baseDataBean);
        void onRescueVehicleSuccess(List<RescueVehicleBean> vehicleBeanList);
        void onSamePointCarSuccess(List<SamePointCarBean> pointCarBeanList);

        void onFailureRescueAppWorkbenchUpdateDispatchVehicle(String msg);
        void onFailureRescueAppWorkbenchAddDvehicle(String msg);
        void onFailureRescueAppWorkbenchGetRoadLineStatus(String msg);
        void onFailureRescueAppWorkbenchSaveRoadStatus(String msg);
        void onSuccessRescueAppWorkbenchChargeRescue(BaseDataBean baseDataBean);
        void onFailureRescueAppWorkbenchChargeRescue(String msg);
        /**
         * Carries back what rescueAppRescueListUpdateArr sent, in the same order, without the
         * rescueid.
         */
        void onSuccessRescueAppRescueListUpdateArr(String direction_name,
                String direction,String mile,String describe,
                String dispatchId,String roadName,String roadno,
                String rescuetypeid,String rescuetype, BaseDataBean baseDataBean
        );
        /**
         * Gets only a message, none of the echoed fields the success callback carries.
         */
        void onFailureRescueAppRescueListUpdateArr(String msg);
        /**
         * Returns the optype so the view knows which lock operation this result belongs to.
         */
        void onSuccessRescueAppRescueListOpLockZh(String optype, BaseDataBean baseDataBean);

        void onFailureRescueAppRescueListOpLockZh(String msg);
        void onSuccessRescueAppMoreToPhoneMsg(BaseDataBean baseDataBean);
        void onFailureRescueAppMoreToPhoneMsg(String msg);
        void onSynDispatchSuccess(String status, String msg);

        /**
         * Carries the vehicle fields and the project list back, unlike the request, which takes the
         * project ids and names as text too.
         */
        void onSuccessRescueAppRescueListUpdateRescueDvehicle(String berescuedid,
                String berescuedvehicleplate,String berescuedvehkindid,
                String callhelpname, String callhelpphone,
                List<DictBean> dictBeanList, String rescueid, BaseDataBean baseDataBean
        );
        /**
         * Carries only a message. The success callback declares callhelpname and callhelpphone in
         * the places where the request had berescuedvehowner and carownphone.
         */
        void onFailureRescueAppRescueListUpdateRescueDvehicle(String msg);
    }

}
