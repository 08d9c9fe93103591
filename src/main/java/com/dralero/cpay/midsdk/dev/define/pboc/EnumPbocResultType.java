package com.dralero.cpay.midsdk.dev.define.pboc;

/**
 * 交易过程中需要导入的确认结果类型
 */
public enum EnumPbocResultType {
    /**
     * 卡号信息确认
     */
    CARD_INFO_CONFIRM,
    /**
     * 持卡人身份认证
     */
    USER_AUTH
}
