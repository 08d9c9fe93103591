package com.dralero.cpay.midsdk.dev.define.system;

/**
 * LED灯颜色枚举
 */
public enum EnumLedColor {

    /**
     * 蓝
     */
    BLUE,

    /**
     * 黄
     */
    YELLOW,

    /**
     * 绿色
     */
    GREEN,

    /**
     * 红色
     */
    RED
}
