package com.dralero.cpay.midsdk.dev.define.system;

/**
 * APN信息
 */
public class APNBean {
}
