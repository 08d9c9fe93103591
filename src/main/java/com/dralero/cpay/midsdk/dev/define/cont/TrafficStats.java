package com.dralero.cpay.midsdk.dev.define.cont;

/**
 * 流量使用统计
 */
public class TrafficStats {
}
