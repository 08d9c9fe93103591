// Stand-in for the Aliyun live-push SDK (push settings), written from how this app calls it.
package com.alivc.live.pusher;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings handed to AlivcLivePusher.init. Watermark position and width are fractions of the
 * video size.
 */
public class AlivcLivePushConfig {

    private AlivcResolutionEnum mResolution = AlivcResolutionEnum.RESOLUTION_540P;
    private AlivcQualityModeEnum mQualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    private boolean mFocusBySensor;
    private boolean mAutoFocus = true;
    private boolean mVideoOnly;
    private boolean mBeautyOn;
    private boolean mExternMainStream;
    private AlivcPreviewDisplayMode mPreviewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT;
    private AlivcLivePushCameraTypeEnum mCameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;
    private final List<WaterMarkInfo> mWaterMarks = new ArrayList<>();

    public void setResolution(AlivcResolutionEnum resolution) {
        mResolution = resolution;
    }

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
        mQualityMode = qualityMode;
    }

    public void setFocusBySensor(boolean focusBySensor) {
        mFocusBySensor = focusBySensor;
    }

    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
    }

    public void setVideoOnly(boolean videoOnly) {
        mVideoOnly = videoOnly;
    }

    public void setBeautyOn(boolean beautyOn) {
        mBeautyOn = beautyOn;
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode previewDisplayMode) {
        mPreviewDisplayMode = previewDisplayMode;
    }

    public void setCameraType(AlivcLivePushCameraTypeEnum cameraType) {
        mCameraType = cameraType;
    }

    public AlivcLivePushCameraTypeEnum getCameraType() {
        return mCameraType;
    }

    /** Whether video comes from the app (inputStreamVideoData) instead of the camera. */
    public boolean isExternMainStream() {
        // Nothing in this stub ever sets mExternMainStream, so this always returns false here,
        // while the SDK's config has a setExternMainStream to switch video input to the app.
        return mExternMainStream;
    }

    public void addWaterMark(String path, float x, float y, float width) {
        WaterMarkInfo info = new WaterMarkInfo();
        info.mWaterMarkPath = path;
        info.mWaterMarkCoordX = x;
        info.mWaterMarkCoordY = y;
        info.mWaterMarkWidth = width;
        mWaterMarks.add(info);
    }
}
