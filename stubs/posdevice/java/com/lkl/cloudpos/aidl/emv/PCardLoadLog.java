// Stand-in for the vendor's card load log class com.lkl.cloudpos.aidl.emv.PCardLoadLog of the LKL cloud-POS device service (EnumSDKType.LKL_SDK),
// with only the getters the mid-layer's CardLoadLog copies from.
package com.lkl.cloudpos.aidl.emv;

/**
 * 圈存日志：P1、P2、圈存前后余额、交易日期与时间、应用交易计数器。
 */
public class PCardLoadLog {

    private String putdata_p1;
    private String putdata_p2;
    private String before_putdata;
    private String after_putdata;
    private String transDate;
    private String transTime;
    private byte[] appTransCount;

    public String getPutdata_p1() {
        return putdata_p1;
    }

    public String getPutdata_p2() {
        return putdata_p2;
    }

    public String getBefore_putdata() {
        return before_putdata;
    }

    public String getAfter_putdata() {
        return after_putdata;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public byte[] getAppTransCount() {
        return appTransCount;
    }
}
