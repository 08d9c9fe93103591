package com.dralero.cpay.midsdk.dev.define.psam;

/**
 * PSAM卡槽序号
 */
public enum EnumPsamIndex {
}
