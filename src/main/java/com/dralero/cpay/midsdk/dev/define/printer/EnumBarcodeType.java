package com.dralero.cpay.midsdk.dev.define.printer;

/**
 * 打印机条码的类型枚举
 */
public enum EnumBarcodeType {

    /**
     * UPCA条形码
     */
    UPCA(0x00, 0x41),
    /**
     * UPCE条形码
     */
    UPCE(0x00, 0x42),
    /**
     * EAN8条形码
     */
    EAN8(0x00, 0x44),
    /**
     * EAN13条形码
     */
    EAN13(0x00, 0x43),
    /**
     * ITF条形码
     */
    ITF(0x00, 0x46),
    /**
     * CODEBAR条形码
     */
    CODEBAR(0x00, 0x47),
    /**
     * CODE39条形码
     */
    CODE39(0x00, 0x45),
    /**
     * CODE93条形码
     */
    CDDE93(0x00, 0x48),
    /**
     * CODE128条形码
     */
    CODE128(0x02, 0x49);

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
     * @param cpayValue CPAY平台值
     * @param lklValue  拉卡拉平台值
     */
    EnumBarcodeType(int cpayValue, int lklValue) {
        // Every type except CODE128 has CPAY value 0x00, so the CPAY code cannot distinguish them.
        // The 拉卡拉 codes are all different.
        this.cpayValue = cpayValue;
        this.lklValue = lklValue;
    }

    /**
     * 获取cpay平台的值
     *
     */
    public int getCpayValue() {
        return cpayValue;
    }

    /**
     * 获取拉卡拉的值
     *
     */
    public int getLklValue() {
        return lklValue;
    }

}
