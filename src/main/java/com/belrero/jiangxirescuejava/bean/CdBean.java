/*
 * Holds an ID, isfree and cdcode as strings, filled in through its only constructor.
 */
package com.belrero.jiangxirescuejava.bean;

public class CdBean {

    private String ID;
    private String isfree;
    private String cdcode;

    /**
     * No no-argument constructor exists, so every instance needs all three values at creation; the
     * setters can change them later, and isfree stays text, not a boolean.
     */
    public CdBean(String ID, String isfree, String cdcode) {
        this.ID = ID;
        this.isfree = isfree;
        this.cdcode = cdcode;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public String getCdcode() {
        return cdcode;
    }

    public void setCdcode(String cdcode) {
        this.cdcode = cdcode;
    }
}
