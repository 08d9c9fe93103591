/*
 * Holds three counts as Strings, bulu_num, gzt_num and xcjg_num, with plain getters and setters;
 * callers must parse them before any arithmetic, and unset values read as null.
 */
package com.belrero.jiangxirescuejava.bean;

public class HomeStatisticsBean {
    private String bulu_num;
    private String gzt_num;
    private String xcjg_num;

    public String getGzt_num() {
        return gzt_num;
    }

    public void setGzt_num(String gzt_num) {
        this.gzt_num = gzt_num;
    }

    public String getBulu_num() {
        return bulu_num;
    }

    public void setBulu_num(String bulu_num) {
        this.bulu_num = bulu_num;
    }

    public String getXcjg_num() {
        return xcjg_num;
    }

    public void setXcjg_num(String xcjg_num) {
        this.xcjg_num = xcjg_num;
    }
}
