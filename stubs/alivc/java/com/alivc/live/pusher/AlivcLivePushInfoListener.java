// Stand-in for the Aliyun live-push SDK (state listener), written from how this app calls it.
package com.alivc.live.pusher;

/**
 * Preview and push state changes, called on the main thread.
 */
public interface AlivcLivePushInfoListener {

    void onPreviewStarted(AlivcLivePusher pusher);

    void onPreviewStoped(AlivcLivePusher pusher);

    void onPushStarted(AlivcLivePusher pusher);

    void onFirstFramePreviewed(AlivcLivePusher pusher);

    void onFirstAVFramePushed(AlivcLivePusher pusher);

    void onPushPauesed(AlivcLivePusher pusher);

    void onPushResumed(AlivcLivePusher pusher);

    void onPushStoped(AlivcLivePusher pusher);

    void onPushRestarted(AlivcLivePusher pusher);

    void onAdjustBitRate(AlivcLivePusher pusher, int currentBitRate, int targetBitRate);

    void onAdjustFps(AlivcLivePusher pusher, int currentFps, int targetFps);

    void onDropFrame(AlivcLivePusher pusher, int countBefore, int countAfter);
}
