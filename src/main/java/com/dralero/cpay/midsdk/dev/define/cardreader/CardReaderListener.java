package com.dralero.cpay.midsdk.dev.define.cardreader;

/**
 * 读卡结果回调，每次读卡只回调一次
 */
public interface CardReaderListener {

    /**
     * 检测到卡片
     *
     * @param cardInfo 卡片信息
     */
    void onSuccess(CardInfo cardInfo);

    /**
     * 读卡超时
     */
    void onTimeout();

    /**
     * 读卡被取消
     */
    void onCanceled();

    /**
     * 刷卡失败，可重新刷卡
     */
    void onFailure();

    /**
     * 读卡错误
     *
     * @param errorCode 错误码
     * @param errorInfo 错误描述
     */
    void onError(int errorCode, String errorInfo);
}
