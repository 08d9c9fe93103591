/*
 * Holds one linkage entry's ID, linkname, icon, complatetime and status as plain Strings with
 * getters and setters and no logic; unset fields read as null.
 */
package com.belrero.jiangxirescuejava.bean;

public class LinkageBean {
    /**
     * ID : 1B97B2E9447D4306BADA9B69F8155E75
     * icon : xxx.png
     * complatetime : 2019-07-25 10:40:30
     * status : 1
     */

    private String ID;
    private String linkname;
    private String icon;
    private String complatetime;
    private String status;

    /**
     * Because the name starts with two capitals, JavaBeans naming keeps getID/setID as property
     * ID, so the property name matches the field exactly.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getComplatetime() {
        return complatetime;
    }

    public void setComplatetime(String complatetime) {
        this.complatetime = complatetime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
