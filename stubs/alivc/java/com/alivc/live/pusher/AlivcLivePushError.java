// Stand-in for the Aliyun live-push SDK (error description), written from how this app calls it.
package com.alivc.live.pusher;

public class AlivcLivePushError {

    private final int mCode;
    private final String mMsg;

    public AlivcLivePushError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
