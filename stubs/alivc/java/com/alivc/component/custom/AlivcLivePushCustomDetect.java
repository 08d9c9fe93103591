// Stand-in for the Aliyun live-push SDK (custom detect hook), written from how this app calls it.
package com.alivc.component.custom;

/**
 * Face-detect hook: created when the preview starts, asked per frame, destroyed with the pusher.
 */
public interface AlivcLivePushCustomDetect {

    void customDetectCreate();

    long customDetectProcess(long data, int width, int height, int rotation, int format, long extra);

    void customDetectDestroy();
}
