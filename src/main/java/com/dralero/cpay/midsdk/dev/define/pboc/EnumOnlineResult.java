/*
 * Each online result carries the response code that getResCode returns: "00" for APPROVED and "05"
 * for REFUSED.
 */
package com.dralero.cpay.midsdk.dev.define.pboc;

/**
 * 联机结果，携带后台返回的应答码
 */
public enum EnumOnlineResult {
    /**
     * 交易成功
     */
    APPROVED("00"),
    /**
     * 拒绝交易
     */
    REFUSED("05");

    /**
     * 应答码
     */
    private final String resCode;

    EnumOnlineResult(String resCode) {
        this.resCode = resCode;
    }

    public String getResCode() {
        return resCode;
    }
}
