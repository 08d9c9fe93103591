/*
 * Carries a single code string in a package-private, not private, field.
 */
package com.belrero.jiangxirescuejava.bean;

public class EventBean {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
