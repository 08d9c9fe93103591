/*
 * One row of the personnel transfer list: ID, creation time, transfer time, old and new names, and
 * status. All Strings with no checks.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 人员调动列表
 */
public class PersonnelTransferListBean {
    /**
     * Spelled in capitals, and getID and setID follow that spelling.
     */
    private String ID;
    private String created;
    private String movetime;
    private String oldname;
    private String newname;
    private String status;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getMovetime() {
        return movetime;
    }

    public void setMovetime(String movetime) {
        this.movetime = movetime;
    }

    public String getOldname() {
        return oldname;
    }

    public void setOldname(String oldname) {
        this.oldname = oldname;
    }

    public String getNewname() {
        return newname;
    }

    public void setNewname(String newname) {
        this.newname = newname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
