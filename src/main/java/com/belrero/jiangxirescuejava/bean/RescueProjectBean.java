/*
 * Pairs a dictcode with its dictname, both strings; unlike the other dictcode/dictname types in
 * this package it does not implement the picker interface.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 救援项目
 */
public class RescueProjectBean {
    private String dictcode;
    private String dictname;

    public String getDictcode() {
        return dictcode;
    }

    public void setDictcode(String dictcode) {
        this.dictcode = dictcode;
    }

    public String getDictname() {
        return dictname;
    }

    public void setDictname(String dictname) {
        this.dictname = dictname;
    }
}
