/*
 * Holds only the version number from the version check; null until set.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 版本检查结果
 */
public class AppVersionBean {
    private String verno;

    public String getVerno() {
        return verno;
    }

    public void setVerno(String verno) {
        this.verno = verno;
    }
}
