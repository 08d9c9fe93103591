package com.dralero.cpay.midsdk.dev.define.printer;

/**
 * 打印结果回调
 */
public interface PrintListener {

    /**
     * 打印出错
     *
     * @param errorCode   错误码
     * @param errorString 错误描述
     */
    void onError(int errorCode, String errorString);

    /**
     * 打印完成
     */
    void onFinish();
}
