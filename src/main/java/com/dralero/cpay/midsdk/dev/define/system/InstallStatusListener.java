package com.dralero.cpay.midsdk.dev.define.system;

/**
 * 静默安装/卸载结果回调
 */
public interface InstallStatusListener {

    /**
     * 安装/卸载完成
     *
     * @param packageName 包名
     */
    void onFinished(String packageName);

    /**
     * 安装/卸载失败
     *
     * @param errorCode    错误码
     * @param errorMessage 错误描述
     */
    void onError(int errorCode, String errorMessage);
}
