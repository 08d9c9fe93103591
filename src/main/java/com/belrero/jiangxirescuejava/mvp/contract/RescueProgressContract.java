/*
 * Declares the rescue progress calls: road line status and number lookups, saving a road status,
 * uploading a track's file, adding a track record, a one-to-more save across dispatches and a
 * vehicle lookup. The file upload and the track add both carry a RescueTrackInfo, a time and an
 * isPaid flag into their callbacks, so a view can carry on with the same track once either reply
 * arrives.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.RescueTrackInfo;
import com.belrero.jiangxirescuejava.bean.RescueVehicleBean;

import java.util.List;

public interface RescueProgressContract {

    interface IRescueProgressPresenter {
        /**
         * Keyed by rescueid here, while the request of the same name in the rescue detail contract
         * takes a dispatchid.
         */
        void rescueAppWorkbenchGetRoadLineStatus(String rescueid);
        /**
         * Takes only id, isfree and rescueid, a much shorter save than the eight-value version in
         * the rescue detail contract.
         */
        void rescueAppWorkbenchSaveRoadStatus(
                String id,String isfree,String rescueid);

        /**
         * Takes ddispatchid as named; its answer is a BaseDataBean in
         * onSuccessRescueAppWorkbenchGetRoadLineNum.
         */
        void rescueAppWorkbenchGetRoadLineNum(String ddispatchid);
        /**
         * time and isPaid go with the track through the upload callbacks, so the view can carry on
         * with the step that triggered the upload.
         */
        void rescueAppUserFile(RescueTrackInfo rescueTrackInfo,String time,boolean isPaid);
        /**
         * time and isPaid are returned unchanged in both callbacks, so the caller can match
         * each result to its request.
         */
        void rescueAppWorkBenchAddRescueTrack(
                RescueTrackInfo rescueTrackInfo,String time,
                boolean isPaid);
        /**
         * Takes self_rescueid, self_dispatchid and target_dispatchid; the view declares a success
         * callback named after it but no matching failure callback.
         */
        void rescueAppWorkbenchOneToMoreSave(
                String self_rescueid, String self_dispatchid,String target_dispatchid);
        /**
         * Same rescueid-keyed lookup as in the rescue detail contract, answered through
         * onRescueVehicleSuccess.
         */
        void getRescueVehicle(String rescueid);

    }

    interface IRescueProgressView extends BaseView {
        void onFailure(String msg);

        // 接口: 获取参与上传的车辆信息
        void onRescueVehicleSuccess(List<RescueVehicleBean> beanList);
        void onSuccessRescueAppWorkbenchSaveRoadStatus(BaseDataBean baseResultType);
        void onFailureRescueAppWorkbenchSaveRoadStatus(String msg);
        void onSuccessRescueAppWorkbenchGetRoadLineStatus(
                BaseDataBean baseResultType);
        void onFailureRescueAppWorkbenchGetRoadLineStatus(String msg);
        void onSuccessRescueAppWorkbenchGetRoadLineNum(
                BaseDataBean baseResultType);
        void onFailureRescueAppWorkbenchGetRoadLineNum(String msg);
        void onSuccessRescueAppWorkBenchAddRescueTrack(BaseDataBean baseDataBean, RescueTrackInfo rescueTrackInfo, String time, boolean isPaid);
        void onFailureRescueAppWorkBenchAddRescueTrack(String msg,RescueTrackInfo rescueTrackInfo, String time, boolean isPaid);
        /**
         * Uploaded file locations come back as one String named urls, not as a list.
         */
        void onSuccessRescueAppUserFile(String urls, RescueTrackInfo rescueTrackInfo, String time, boolean isPaid);
        void onFailureRescueAppUserFile(String msg, RescueTrackInfo rescueTrackInfo, String time, boolean isPaid);
        void onSuccessRescueAppWorkbenchOneToMoreSave(BaseDataBean baseDataBean);
    }

}
