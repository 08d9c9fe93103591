// Stand-in for the Aliyun live-push SDK (camera types), written from how this app calls it.
package com.alivc.live.pusher;

/**
 * Camera choice; the ids are the platform's facing values (back 0, front 1).
 */
public enum AlivcLivePushCameraTypeEnum {
    CAMERA_TYPE_BACK(0),
    CAMERA_TYPE_FRONT(1);

    private final int mCameraId;

    AlivcLivePushCameraTypeEnum(int cameraId) {
        mCameraId = cameraId;
    }

    public int getCameraId() {
        return mCameraId;
    }
}
