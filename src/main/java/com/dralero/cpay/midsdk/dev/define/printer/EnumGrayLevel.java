package com.dralero.cpay.midsdk.dev.define.printer;

/**
 * 打印浓度等级
 */
public enum EnumGrayLevel {
    /**
     * 浓度等级2
     */
    LEVEL2,
    /**
     * 浓度等级3
     */
    LEVEL3,
    /**
     * 浓度等级4
     */
    LEVEL4
}
