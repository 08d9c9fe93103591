/*
 * Baud rates offered for the serial port; each constant holds its rate in bits per second, which
 * getValue returns.
 */
package com.dralero.cpay.midsdk.dev.define.serialport;

/**
 * 串口波特率
 */
public enum EnumRate {
    BPS_9600(9600),
    BPS_19200(19200),
    BPS_38400(38400),
    BPS_57600(57600),
    BPS_115200(115200);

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
