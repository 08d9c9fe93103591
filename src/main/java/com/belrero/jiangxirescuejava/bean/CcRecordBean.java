/*
 * Holds the storage fee as a String, with no parsing or checks.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 存车费用
 */
public class CcRecordBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
