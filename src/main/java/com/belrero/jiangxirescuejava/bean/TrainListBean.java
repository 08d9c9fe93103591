/*
 * Holds one list entry with ID, title and created, all strings; created is text, so sorting or
 * formatting it as a date needs parsing first.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 培训列表
 */
public class TrainListBean {
    private String ID;
    private String title;
    private String created;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
