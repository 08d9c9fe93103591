/*
 * Holds only the payment status, as a String with no checks.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 支付状态
 */
public class PayStateBean {
    private String paystatus;

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }
}
