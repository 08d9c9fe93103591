package com.dralero.cpay.midsdk.dev.define.cardreader;

/**
 * 卡片类型
 */
public enum EnumCardType {
    /**
     * 磁条卡
     */
    MAG_CARD,
    /**
     * 接触式IC卡
     */
    IC_CARD,
    /**
     * 非接卡
     */
    RF_CARD
}
