package com.dralero.cpay.midsdk.dev.define.pinpad;

/**
 * PIN类型
 */
public enum EnumPinType {
    /**
     * 联机PIN
     */
    ONLINE_PIN
}
