/*
 * One row of the study or notice list: id, title, time, publisher and read count, all Strings with
 * no parsing or checks.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 学习/通知列表
 */
public class LearnOrNoticeBean {
    private String id;
    private String title;
    private String intime;
    private String publisher;
    /**
     * Held as a String, not a number, so comparing or adding counts needs parsing first.
     */
    private String readcount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getReadcount() {
        return readcount;
    }

    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }
}
