package com.dralero.cpay.midsdk.dev.define.system;

/**
 * 硬件驱动类型
 */
public enum EnumHardDriverType {
}
