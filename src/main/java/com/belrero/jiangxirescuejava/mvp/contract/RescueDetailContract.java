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

/**
 * Rescue detail screen contract; most calls have their own success and failure callbacks.
 */
public interface RescueDetailContract {

    interface IRescueDetailPresenter {
        /**
         * The two flags change which detail is loaded, and the presenter passes them through.
         */
        void getRescueDetail(String rescueId, boolean isOrExecute, boolean isPublishUnfinished);
        void changeOrder(String userId, String rescueId, String orderId, String status);//转单
        void assignment(String userId, String rescueId, String orgId);
        void synDispatch(String userId, String rescueId, String remark);//同步调度
        void rescueGlobalListRoad();
        void rescueGlobalListGetDirectio(String roadCode);
        /**
         * 获取调拨物资
         * @param refresh
         * @param userId 人员id
         */
        void rescueGlobalDictByType(boolean refresh, String userId);

        /**
         * The dialog is passed along so the success callback can close the same dialog.
         */
        void rescueAppWorkbenchAddDvehicle(Dialog dialog, AddDvehicleBean vehiclePositionId);
        void getRescueVehicle(String rescueId);
        /**
         * The same SamePointCarBean is handed back in the success callback to identify the updated
         * vehicle.
         */
        void rescueAppWorkbenchUpdateDispatchVehicle(String userId, SamePointCarBean param);

        void getSamePointCar();
        void rescueAppWorkbenchGetRoadLineStatus(String roadId);
        void rescueAppWorkbenchSaveRoadStatus(String rescueId, String status, String remark, String startMileage, String endMileage, String direction, String roadName, String roadCode);
        void rescueAppWorkbenchChargeRescue(String rescueId, String reason);
        /**
         * Records arrival; the position, status, coordinates, user and vehicle must all be given
         * together.
         */
        void rescueAppRescueListUpdateArr(String rescueId, String actualArrTime, String actualArrPlace,
                String actualArrPosition,String actualArrStatus,String  actualArrRemark,
                String longitude,String latitude,String userId,String vehiclePositionId
        );
        void rescueAppRescueListOpLockZh(String rescueId, String opUserId);
        void rescueAppWorkbenchGetRescueTrack(String userId);

        /**
         * Updates the vehicle's arrival count, the cChar fields and the in-vehicle supplies from
         * the dictionary.
         */
        void rescueAppRescueListUpdateRescueDvehicle(String userId, String vehiclePositionId,
                String actualArrVicecount, String cChar1, String cChar2,
                String cChar3 , String cChar4, String cChar5, List<DictBean> inVehDictData);

        //接警单一键转发
        void rescueAppMoreToPhoneMsg(String rescueId, String phones);

    }

    interface IRescueDetailView extends BaseView {
        void onFailure(String msg);
        void onSuccess(RescueDetailInfo info);
        void onRescueTrackSuccess(List<RescueTrackInfo> list);
        void changeOrderSuccess(String orderId, String rescueId);
        void onSuccessRescueGlobalListRoad(List<HighRoadBean> direction);
        void onSuccessRescueGlobalListGetDirectio(DirectionBean direction);
        void onSuccessRescueGlobalDictByType(String userId, List<DictBean> listData);//接口调拨物资
        void onFailureRescueGlobalListRoad(String msg);
        void onFailureRescueGlobalListGetDirectio(String msg);
        void onFailureRescueGlobalDictByType(String msg);

        /**
         * Receives the dialog that was passed to rescueAppWorkbenchAddDvehicle.
         */
        void onSuccessRescueAppWorkbenchAddDvehicle(Dialog dialog,BaseDataBean bean);
        void onSuccessRescueAppWorkbenchUpdateDispatchVehicle(SamePointCarBean bean, String msg);
        void onSuccessRescueAppWorkbenchGetRoadLineStatus(BaseDataBean dataBean);
        void onSuccessRescueAppWorkbenchSaveRoadStatus(BaseDataBean dataBean);
        void onRescueVehicleSuccess(List<RescueVehicleBean> list);
        void onSamePointCarSuccess(List<SamePointCarBean> list);

        void onFailureRescueAppWorkbenchUpdateDispatchVehicle(String msg);
        void onFailureRescueAppWorkbenchAddDvehicle(String msg);
        void onFailureRescueAppWorkbenchGetRoadLineStatus(String msg);
        void onFailureRescueAppWorkbenchSaveRoadStatus(String msg);
        void onSuccessRescueAppWorkbenchChargeRescue(BaseDataBean msg);
        void onFailureRescueAppWorkbenchChargeRescue(String msg);
        /**
         * The argument order differs from rescueAppRescueListUpdateArr, and this callback also
         * carries imgs.
         */
        void onSuccessRescueAppRescueListUpdateArr(String actualArrPlace,
                String actualArrStatus,String longitude,String latitude,
                String actualArrPosition,String actualArrTime,String actualArrRemark,
                String imgs,String userId, BaseDataBean baseDataBean
        );
        void onFailureRescueAppRescueListUpdateArr(String msg);
        /**
         * Returns the rescueId so the view knows which rescue is now locked.
         */
        void onSuccessRescueAppRescueListOpLockZh(String rescueId, BaseDataBean baseDataBean);

        void onFailureRescueAppRescueListOpLockZh(String msg);
        void onSuccessRescueAppMoreToPhoneMsg(BaseDataBean baseDataBean);
        void onFailureRescueAppMoreToPhoneMsg(String msg);
        void onSynDispatchSuccess(String remark, String msg);

        /**
         * Carries only cChar1 to cChar3 plus a lockZhUserId, unlike the request, which takes five
         * cChar fields.
         */
        void onSuccessRescueAppRescueListUpdateRescueDvehicle(String vehicleId,
                String actualArrVicecount,String cChar1,
                String cChar2, String cChar3,
                List<DictBean> inVehDictData, String lockZhUserId, BaseDataBean baseDataBean
        );
        void onFailureRescueAppRescueListUpdateRescueDvehicle(String msg);
    }

}
