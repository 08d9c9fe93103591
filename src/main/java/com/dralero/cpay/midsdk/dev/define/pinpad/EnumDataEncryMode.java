package com.dralero.cpay.midsdk.dev.define.pinpad;

/**
 * 数据加密模式枚举
 */
public enum EnumDataEncryMode {

    /**
     * ECB解密模式
     */
    ECB(0x00, 0x00),
    /**
     * CBC解密模式
     */
    CBC(0x00, 0x01),
    /**
     * SM4模式
     */
    SM4(-0x80, 0x00),
    /**
     * SM4-ECB模式
     */
    SM4_ECB(-0x7e, 0x00);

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
    EnumDataEncryMode(int cpayValue, int lklValue) {
        // Each constant carries two codes, one for the CPAY platform and one for the 拉卡拉 platform.
        // ECB and CBC share CPAY code 0x00, so the CPAY value alone does not identify the mode.
        this.cpayValue = cpayValue;
        this.lklValue = lklValue;
    }

    /**
     * 获取cpay平台的值
     *
     * @return cpay平台值
     */
    public int getCpayValue() {
        return cpayValue;
    }

    /**
     * 获取拉卡拉平台的值
     *
     * @return 拉卡拉平台值
     */
    public int getLklValue() {
        return lklValue;
    }

}
