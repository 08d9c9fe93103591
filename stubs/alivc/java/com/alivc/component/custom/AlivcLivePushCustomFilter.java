// Stand-in for the Aliyun live-push SDK (custom filter hook), written from how this app calls it.
package com.alivc.component.custom;

/**
 * Video filter hook: created when the preview starts, asked per frame (returns the texture to
 * show), destroyed with the pusher.
 */
public interface AlivcLivePushCustomFilter {

    void customFilterCreate();

    void customFilterUpdateParam(float fSkinSmooth, float fWhiten, float fWholeFacePink, float fThinFace,
                                 float fShortenFace, float fBigEye, float fPinkLip);

    void customFilterSwitch(boolean on);

    int customFilterProcess(int srcTextureId, int width, int height, long extra);

    void customFilterDestroy();
}
