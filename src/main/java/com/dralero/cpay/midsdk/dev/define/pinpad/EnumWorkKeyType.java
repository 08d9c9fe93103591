package com.dralero.cpay.midsdk.dev.define.pinpad;

/**
 * 设置工作密钥key index对应的枚举
 */
public enum EnumWorkKeyType {

    /**
     * MAK
     */
    MAK(0x02,0x03),
    /**
     * TDK
     */
    TDK(0x01,0x02),
    /**
     * PIK
     */
    PIK(0x00,0x01),

    /**
     * SM4_MAK
     */
    SM4_MAK(0x05, 0x03),

    /**
     * SM4_TDK
     */
    SM4_TDK(0x04, 0x02),

    /**
     * SM4_PIK
     */
    SM4_PIK(0x03, 0x01);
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
    EnumWorkKeyType(int cpayValue, int lklValue) {
        // The 拉卡拉 codes for SM4 keys match their non-SM4 counterparts (MAK and SM4_MAK are both
        // 0x03). Only the CPAY code separates the two algorithms.
        this.cpayValue = cpayValue;
        this.lklValue = lklValue;
    }

    /**
     * 获取cpay平台的值
     *
     * @return CPAY平台值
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
