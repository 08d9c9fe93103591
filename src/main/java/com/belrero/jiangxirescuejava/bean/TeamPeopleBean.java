/*
 * Holds a team member's id and emplname with an ischeck flag.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 车队人员
 */
public class TeamPeopleBean {
    private String id;
    private String emplname;
    /**
     * A primitive, so it reads false until set; nothing here limits how many entries are checked.
     */
    private boolean ischeck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplname() {
        return emplname;
    }

    public void setEmplname(String emplname) {
        this.emplname = emplname;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
