/*
 * One person in scoring: id, name, status, a score and two local values, a flag and an index.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 评分人员
 */
public class MembersUserBean {
    private String id;
    private String name;
    /**
     * A String, so comparing it with 0, 1 or 2 means comparing text.
     */
    private String status;//0,1,2
    /**
     * An int that reads 0 when never set.
     */
    private int fraction;
    /**
     * False until setCkick changes it.
     */
    private boolean ckick;
    /**
     * An index kept on the bean itself; nothing here keeps it in step with a list.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public boolean isCkick() {
        return ckick;
    }

    public void setCkick(boolean ckick) {
        this.ckick = ckick;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
