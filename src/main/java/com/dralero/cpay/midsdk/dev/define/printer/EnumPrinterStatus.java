package com.dralero.cpay.midsdk.dev.define.printer;

/**
 * <pre>
 * 打印机的状态枚举
 * CpayCode:
 *  | 值 | 描述 |
 *  | --- | --- |
 *  | 0 | 打印正常 |
 *  | 4099 | 打印机繁忙 |
 *  | 4102, 4103 | 打印机过热 |
 *  | 4104 | 打印缺纸 |
 *  | 4105 | 命令错误 |
 *  | 4112 | 内存不足 |
 *  | 4115 | 电压低 |
 *  | Other | 其它状态 |
 * <p>
 * LklCode:
 * | 值 | 描述  |
 * | --- | --- |
 * | 0 | 打印正常 |
 * | 1 | 打印缺纸 |
 * | Other | 其它状态 |
 * </pre>
 */
public enum EnumPrinterStatus {
    /**
     * 打印正常
     */
    OK,
    /**
     * 打印机被占用
     */
    BUSY,
    /**
     * 打印机过热
     */
    OVER_HEATER,
    /**
     * 打印缺纸
     */
    NO_PAPER,
    /**
     * 命令错误
     */
    CMD_ERROR,
    /**
     * 内存不足
     */
    LOW_MEMORY,
    /***
     * 电压低
     */
    LOW_BATTERY,
    /**
     * 未知异常
     */
    UNKNOWN_EXCEPTION;

    /**
     * 将CPAY的状态码转变成枚举值
     *
     * @param cpayCode 状态码
     * @return 状态枚举
     */
    public static EnumPrinterStatus cpayCodeMapEnum(int cpayCode) {
        // Any code not listed maps to UNKNOWN_EXCEPTION, and so do negative codes. Both 4102 and
        // 4103 mean overheating.
        EnumPrinterStatus status;
        switch (cpayCode) {
            case 0:
                status = OK;
                break;
            case 4099:
                status = BUSY;
                break;
            case 4102:
            case 4103:
                status = OVER_HEATER;
                break;
            case 4104:
                status = NO_PAPER;
                break;
            case 4105:
                status = CMD_ERROR;
                break;
            case 4112:
                status = LOW_MEMORY;
                break;
            case 4115:
                status = LOW_BATTERY;
                break;
            default:
                status = UNKNOWN_EXCEPTION;
        }
        return status;
    }

    /**
     * 将LKL的状态码转变为枚举值
     *
     * @param lklCode 状态码
     * @return 状态枚举
     */
    public static EnumPrinterStatus lklCodeMapEnum(int lklCode) {
        // The 拉卡拉 mapping can only produce OK, NO_PAPER or UNKNOWN_EXCEPTION. BUSY and the other
        // states never come from this path.
        EnumPrinterStatus status;
        switch (lklCode) {
            case 0:
                status = OK;
                break;
            case 1:
                status = NO_PAPER;
                break;
            default:
                status = UNKNOWN_EXCEPTION;
        }
        return status;
    }

}
