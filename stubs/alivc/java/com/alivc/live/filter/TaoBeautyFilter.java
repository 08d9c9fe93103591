// Stand-in for the Aliyun live-push SDK (beauty filter), written from how this app calls it.
package com.alivc.live.filter;

import com.alivc.component.custom.AlivcLivePushCustomFilter;

/**
 * Beauty filter with no image processing behind it: it keeps its switch and parameters and hands
 * each frame's texture back unchanged.
 */
public class TaoBeautyFilter implements AlivcLivePushCustomFilter {

    private boolean mOn;
    private float[] mParams = new float[7];

    @Override
    public void customFilterCreate() {
    }

    @Override
    public void customFilterUpdateParam(float fSkinSmooth, float fWhiten, float fWholeFacePink, float fThinFace,
                                        float fShortenFace, float fBigEye, float fPinkLip) {
        mParams = new float[]{fSkinSmooth, fWhiten, fWholeFacePink, fThinFace, fShortenFace, fBigEye, fPinkLip};
    }

    @Override
    public void customFilterSwitch(boolean on) {
        mOn = on;
    }

    @Override
    public int customFilterProcess(int srcTextureId, int width, int height, long extra) {
        return srcTextureId;
    }

    @Override
    public void customFilterDestroy() {
        mOn = false;
    }
}
