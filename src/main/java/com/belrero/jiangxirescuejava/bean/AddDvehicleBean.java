/*
 * Holds the values of one rescued-vehicle record as plain strings, with one getter and one setter
 * for each field and nothing else. Only the default constructor exists, so every field starts as
 * null and stays null until its setter runs. No setter checks, trims or converts its argument, so
 * a caller reads back exactly what it stored. The class defines no equals or hashCode, so two
 * instances holding the same values still compare unequal.
 */
package com.belrero.jiangxirescuejava.bean;

public class AddDvehicleBean {
    private String berescuedcategory;
    private String berescueduserid;
    private String berescuedvehicleplate;
    private String berescuedvehkindid;
    private String berescuedvehowner;
    private String carownphone;
    /**
     * dispatchmemberids and dispatchmembernames are separate strings that nothing here ties
     * together, so a caller that changes one must update the other itself.
     */
    private String dispatchmemberids;
    private String dispatchmembernames;
    /**
     * is_in is a String, not a boolean, so any text is accepted and no default is applied.
     */
    private String is_in;
    private String pointid;
    /**
     * projectids and projectnames are kept in step only by the caller, the same as the dispatch
     * member pair above.
     */
    private String projectids;
    private String projectnames;
    private String remark;
    private String rescueid;
    private String teamid;
    /**
     * weigth holds text, not a number, so no parsing or range check happens here, and an empty or
     * non-numeric value is kept as given.
     */
    private String weigth;
    private String info_berescuedid;

    /**
     * The accessors for info_berescuedid come first although the field is declared last; member
     * order has no effect on behaviour.
     */
    public String getInfo_berescuedid() {
        return info_berescuedid;
    }

    public void setInfo_berescuedid(String info_berescuedid) {
        this.info_berescuedid = info_berescuedid;
    }

    public String getBerescuedcategory() {
        return berescuedcategory;
    }

    public void setBerescuedcategory(String berescuedcategory) {
        this.berescuedcategory = berescuedcategory;
    }

    public String getBerescueduserid() {
        return berescueduserid;
    }

    public void setBerescueduserid(String berescueduserid) {
        this.berescueduserid = berescueduserid;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getBerescuedvehkindid() {
        return berescuedvehkindid;
    }

    public void setBerescuedvehkindid(String berescuedvehkindid) {
        this.berescuedvehkindid = berescuedvehkindid;
    }

    public String getBerescuedvehowner() {
        return berescuedvehowner;
    }

    public void setBerescuedvehowner(String berescuedvehowner) {
        this.berescuedvehowner = berescuedvehowner;
    }

    public String getCarownphone() {
        return carownphone;
    }

    public void setCarownphone(String carownphone) {
        this.carownphone = carownphone;
    }

    public String getDispatchmemberids() {
        return dispatchmemberids;
    }

    public void setDispatchmemberids(String dispatchmemberids) {
        this.dispatchmemberids = dispatchmemberids;
    }

    public String getDispatchmembernames() {
        return dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    public String getIs_in() {
        return is_in;
    }

    public void setIs_in(String is_in) {
        this.is_in = is_in;
    }

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getProjectids() {
        return projectids;
    }

    public void setProjectids(String projectids) {
        this.projectids = projectids;
    }

    public String getProjectnames() {
        return projectnames;
    }

    public void setProjectnames(String projectnames) {
        this.projectnames = projectnames;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRescueid() {
        return rescueid;
    }

    public void setRescueid(String rescueid) {
        this.rescueid = rescueid;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getWeigth() {
        return weigth;
    }

    public void setWeigth(String weigth) {
        this.weigth = weigth;
    }
}
