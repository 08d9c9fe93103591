// Stand-in for the Aliyun live-push SDK (face detector), written from how this app calls it.
package com.alivc.live.detect;

import android.content.Context;

import com.alivc.component.custom.AlivcLivePushCustomDetect;

/**
 * Face detector with no detection model behind it: it finds no faces, which it reports as 0.
 */
public class TaoFaceFilter implements AlivcLivePushCustomDetect {

    private final Context mContext;
    private boolean mCreated;

    public TaoFaceFilter(Context context) {
        mContext = context;
    }

    @Override
    public void customDetectCreate() {
        mCreated = true;
    }

    @Override
    public long customDetectProcess(long data, int width, int height, int rotation, int format, long extra) {
        return 0;
    }

    @Override
    public void customDetectDestroy() {
        mCreated = false;
    }
}
