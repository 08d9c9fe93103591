package com.dralero.cpay.midsdk.dev.define.pinpad;

/**
 * PIN加密模式
 */
public enum EnumEncryMode {
    /**
     * mode0模式
     */
    MODE_0
}
