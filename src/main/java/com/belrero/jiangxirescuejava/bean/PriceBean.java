/*
 * Holds one charge project: id, project name, a selected flag and its list of PriceItemBean
 * details; it is not a picker row itself.
 */
package com.belrero.jiangxirescuejava.bean;

import java.util.List;

/**
 * 收费项目
 */
public class PriceBean {
    private String id;
    private String project;
    /**
     * A primitive, so a new object reads false until setIsselect(true) is called.
     */
    private boolean isselect;
    /**
     * Null until setItem is called; no empty list is created here.
     */
    private List<PriceItemBean> item;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public List<PriceItemBean> getItem() {
        return item;
    }

    public void setItem(List<PriceItemBean> item) {
        this.item = item;
    }
}
