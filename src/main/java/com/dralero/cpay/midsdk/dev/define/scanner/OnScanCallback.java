package com.dralero.cpay.midsdk.dev.define.scanner;

/**
 * Only one outcome of a scan is expected to be reported per call.
 */
public interface OnScanCallback {

    /**
     * 扫码成功
     *
     * @param result 扫码数据
     */
    void onSuccess(String result);

    /**
     * 扫码失败
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * 扫码超时
     */
    void onTimeout();
}
