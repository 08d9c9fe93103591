/*
 * Pairs a groupTime string with an ischeck flag that starts false; nothing here keeps only one
 * entry checked at a time.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 车队班次
 */
public class TeamV1Bean {
    private String groupTime;
    private boolean ischeck;

    public String getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
