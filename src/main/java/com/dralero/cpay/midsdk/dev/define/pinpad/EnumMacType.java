package com.dralero.cpay.midsdk.dev.define.pinpad;

/**
 * MAC计算方式枚举
 */
public enum EnumMacType {

    /**
     * X9.9银联标准
     */
    X9_9(0x00, 0x00),
    /**
     * 金卡工程ANSIX9.19标准
     */
    X919(0x03, 0x00),
    /**
     * 银联标准-不支持压栈
     */
    CUP_ECB(0x02, 0x01),
    /**
     * 银联标准-不支持压栈 该标准算法使用 16 字节数据，如果为 8 字节数据，则末位补充 8 字节00,再进行算法处理
     */
    CUP_ECB_16(0x09, 0x01),
    /**
     * 金卡工程X9.19-00 标准  8字节数据
     */
    X919_00(0x04, 0x00),
    /**
     * 金卡工程X9.19-MP  12字节数据
     */
    X919_MP(0x05, 0x00),
    /**
     * 3DES异或标准
     */
    XOR_3DES(0x06, 0x00),
    /**
     * BOC_EXTERN算法标准
     */
    BOC_EXTENED(0x01, 0x00),
    /**
     * 银联SM4_MAC标准
     */
    CUP_SM4(0x08, 0x00),

    /**
     * This constant has a CPAY code and no 拉卡拉-specific code of its own. Its 拉卡拉 value 0 is the
     * same as X9_9 and several other types.
     */
    SM4_CUP_ECB(0x0b,0);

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
    EnumMacType(int cpayValue, int lklValue) {
        // Several constants share 拉卡拉 value 0x00, and CUP_ECB shares 0x01 with CUP_ECB_16. A 拉卡拉
        // code therefore cannot be mapped back to a single enum constant.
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
