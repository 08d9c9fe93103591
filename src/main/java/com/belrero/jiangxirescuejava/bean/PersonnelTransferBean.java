/*
 * The detail of one personnel transfer: creation time, status name, transfer time, old and new
 * names, and the reason. All Strings with no checks.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 人员调动详情
 */
public class PersonnelTransferBean {
    private String created;
    /**
     * A readable status name here, where the list row holds status.
     */
    private String statusname;
    /**
     * The transfer time, apart from created, which is when the record was made.
     */
    private String movetime;
    private String oldname;
    private String newname;
    private String reason;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
