package com.dralero.cpay.midsdk.dev.define.pboc;

/**
 * PBOC交易类型
 */
public enum EnumTransType {
    /**
     * 消费
     */
    TRANS_TYPE_CONSUME,
    /**
     * 消费撤销
     */
    TRANS_TYPE_CONSUME_CANCEL,
    /**
     * 预授权
     */
    TRANS_TYPE_PRE_AUTH,
    /**
     * 退货
     */
    TRANS_TYPE_RETURN,
    /**
     * 余额查询
     */
    TRANS_TYPE_BALANCE_QUERY,
    /**
     * 现金圈存
     */
    TRANS_TYPE_CASH_FOR_LOAD,
    /**
     * 指定账户圈存
     */
    TRANS_TYPE_NAMED_ACCOUNT_CREDIT_FOR_LOAD,
    /**
     * 非指定账户圈存
     */
    TRANS_TYPE_NON_NAMED_ACCOUNTA_CREDIT_FOR_LOAD,
    /**
     * 现金充值撤销
     */
    TRANS_TYPE_CASH_DEPOSIT_CANCEL,
    /**
     * 卡片余额查询
     */
    CARD_BALANCE_INQUIRY,
    /**
     * 卡片交易日志查询
     */
    CARD_TRANSACTION_LOG_QUERY,
    /**
     * 卡片圈存日志查询
     */
    CARD_TRANSFER_LOG_QUERY,
    /**
     * 转账
     */
    TRANSFER_ACCOUNT
}
