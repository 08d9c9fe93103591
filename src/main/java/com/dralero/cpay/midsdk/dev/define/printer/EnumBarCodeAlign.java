package com.dralero.cpay.midsdk.dev.define.printer;

/**
 * 打印条码的对齐方式枚举
 */
public enum EnumBarCodeAlign {
    /**
     * 左对齐
     */
    LEFT(0x00, 0x00),
    /**
     * 右对齐
     */
    RIGHT(0x02, 0x00),
    /**
     * 居中
     */
    CENTER(0x01, 0x00);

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
    EnumBarCodeAlign(int cpayValue, int lklValue) {
        // All three alignments share 拉卡拉 value 0x00. Only the CPAY value tells them apart.
        this.cpayValue = cpayValue;
        this.lklValue = lklValue;
    }

    /**
     * 获取拉卡拉平台的值
     *
     */
    public int getLklValue() {
        return lklValue;
    }

    /**
     * 获取cpay平台的值
     *
     */
    public int getCpayValue() {
        return cpayValue;
    }

}
