package com.dralero.cpay.midsdk.dev.define.pinpad;

/**
 * pinpad的类型
 */
public enum EnumPinPadType {

    /**
     * 内置密码键盘
     */
    PIN_PAD_TYPE_INTERNEL(2, 0),
    /**
     * 外置键盘
     */
    @Deprecated
    PIN_PAD_TYPE_EXTERNEL(3, 1),

    /**
     * EXTERNAL_30 and EXTERNAL_40 carry the same codes as the deprecated PIN_PAD_TYPE_EXTERNEL, so
     * the platforms cannot tell them apart by value.
     */
    EXTERNAL_30(3,1),

    EXTERNAL_40(3,1),
    ;
    /**
     * CPAY平台枚举值
     */
    private int cpayValue;
    /**
     * 拉卡拉平台枚举值
     */
    private int lklValue;

    /**
     * 构造函数
     *
     * @param cpayValue CPay平台值
     * @param lklValue  拉卡拉平台值
     */
    EnumPinPadType(int cpayValue, int lklValue) {
        // No getters are declared here, so the codes stored for each type can only be read inside
        // this enum.
        this.cpayValue = cpayValue;
        this.lklValue = lklValue;
    }

}
