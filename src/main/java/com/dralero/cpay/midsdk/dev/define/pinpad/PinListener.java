package com.dralero.cpay.midsdk.dev.define.pinpad;

/**
 * 密码输入回调
 */
public interface PinListener {

    /**
     * 正在输入密码
     *
     * @param pinLength 当前已输入的密码长度
     */
    void onReadingPin(int pinLength);

    /**
     * 密码输入完成
     *
     * @param pinBlock 密码密文
     */
    void onConfirm(byte[] pinBlock);

    /**
     * 密码输入被取消
     */
    void onCanceled();

    /**
     * 密码输入超时
     */
    void onTimeout();

    /**
     * 密码输入出错
     *
     * @param errorCode 错误码
     * @param errorInfo 错误描述
     */
    void onError(int errorCode, String errorInfo);
}
