/*
 * Holds one chosen person as an id and a nodeName, both strings, with no display or selection
 * logic of its own.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 已选人员
 */
public class SelectPeopleBean {
    private String id;
    private String nodeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
}
