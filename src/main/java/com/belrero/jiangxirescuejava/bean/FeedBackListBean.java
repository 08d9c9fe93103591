/*
 * One feedback entry: time created, text, whether it is solved, and its images, all plain fields
 * with no checks.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 意见反馈列表
 */
public class FeedBackListBean {
    private String created;
    private String content;
    /**
     * An int, so it reads 0 when never set, which is not the solved value 1.
     */
    private int issolve;//1已解决
    /**
     * Nothing here splits the comma-joined URLs; null or empty means no images.
     */
    private String imageurls;//多个逗号隔开

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIssolve() {
        return issolve;
    }

    public void setIssolve(int issolve) {
        this.issolve = issolve;
    }

    public String getImageurls() {
        return imageurls;
    }

    public void setImageurls(String imageurls) {
        this.imageurls = imageurls;
    }
}
