package com.dralero.cpay.midsdk.dev.define.pboc;

/**
 * AID/CAPK参数操作类型
 */
public enum EnumAidCapkOperation {
    /**
     * 更新
     */
    UPDATE,
    /**
     * 删除
     */
    DELETE,
    /**
     * 清空
     */
    CLEAR
}
