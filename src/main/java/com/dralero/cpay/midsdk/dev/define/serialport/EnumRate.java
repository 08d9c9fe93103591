package com.dralero.cpay.midsdk.dev.define.serialport;

/**
 * 串口波特率
 */
public enum EnumRate {
    ;

    /**
     * 波特率数值
     */
    private final int value;

    EnumRate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
