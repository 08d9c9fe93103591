package com.dralero.cpay.midsdk.dev.define.cardreader;

/**
 * 读卡方式：刷卡、插卡、挥卡及其组合
 */
public enum EnumReadCardType {
    /**
     * 刷卡（磁条卡）
     */
    SWIPE,
    /**
     * 插卡（IC卡）
     */
    INSERT,
    /**
     * 挥卡（非接卡）
     */
    SWING,
    /**
     * 刷卡或插卡
     */
    SWIPE_INSERT,
    /**
     * 刷卡或挥卡
     */
    SWIPE_SWING,
    /**
     * 插卡或挥卡
     */
    INSERT_SWING,
    /**
     * 全部方式
     */
    ALL
}
