package com.dralero.cpay.midsdk.dev.define.pboc;

/**
 * PBOC交易使用的卡槽
 */
public enum EnumPbocSlot {
    /**
     * 接触式IC卡槽
     */
    SLOT_IC
}
