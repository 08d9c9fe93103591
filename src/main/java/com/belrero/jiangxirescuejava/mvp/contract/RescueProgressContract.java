package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.RescueTrackInfo;
import com.belrero.jiangxirescuejava.bean.RescueVehicleBean;

import java.util.List;

/**
 * Progress reporting contract for road status, track uploads and one-to-many messages.
 */
public interface RescueProgressContract {

    interface IRescueProgressPresenter {
        void rescueAppWorkbenchGetRoadLineStatus(String rescueId);
        void rescueAppWorkbenchSaveRoadStatus(
                String rescueId,String status,String remark);

        void rescueAppWorkbenchGetRoadLineNum(String rescueId);
        /**
         * The isCache flag goes with the track through the upload callbacks, so the view can tell
         * cached retries from live uploads.
         */
        void rescueAppUserFile(RescueTrackInfo rescueTrackInfo,String userId,boolean isCache);
        /**
         * pushType and isCache are returned unchanged in both callbacks, so the caller can match
         * each result to its request.
         */
        void rescueAppWorkBenchAddRescueTrack(
                RescueTrackInfo rescueTrackInfo,String pushType,
                boolean isCache);
        void rescueAppWorkbenchOneToMoreSave(
                String userId, String objs,String content);
        void getRescueVehicle(String rescueId);

    }

    interface IRescueProgressView extends BaseView {
        void onFailure(String msg);

        // 接口: 获取参与上传的车辆信息
        void onRescueVehicleSuccess(List<RescueVehicleBean> list);
        void onSuccessRescueAppWorkbenchSaveRoadStatus(BaseDataBean baseDataBean);
        void onFailureRescueAppWorkbenchSaveRoadStatus(String msg);
        void onSuccessRescueAppWorkbenchGetRoadLineStatus(
                BaseDataBean baseDataBean);
        void onFailureRescueAppWorkbenchGetRoadLineStatus(String msg);
        void onSuccessRescueAppWorkbenchGetRoadLineNum(
                BaseDataBean bean);
        void onFailureRescueAppWorkbenchGetRoadLineNum(String msg);
        void onSuccessRescueAppWorkBenchAddRescueTrack(BaseDataBean bean, RescueTrackInfo rescueTrackInfo, String pushType, boolean isCache);
        /**
         * The failure callback still carries the track, so the view can keep it for a retry.
         */
        void onFailureRescueAppWorkBenchAddRescueTrack(String msg,RescueTrackInfo rescueTrackInfo, String pushType, boolean isCache);
        void onSuccessRescueAppUserFile(String path, RescueTrackInfo rescueTrackInfo, String pushType, boolean isCache);
        void onFailureRescueAppUserFile(String msg, RescueTrackInfo rescueTrackInfo, String pushType, boolean isCache);
        void onSuccessRescueAppWorkbenchOneToMoreSave(BaseDataBean bean);
    }

}
