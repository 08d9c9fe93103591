/*
 * Holds one row of evidence-list data as thirteen text fields. They are set either all at once by
 * the full constructor or one by one through setters. Every value, including the isbulu and ispay
 * flags and the created time, stays a String, so any parsing or comparison is left to the code
 * that reads it.
 */
package com.zenlenix.dao;

/**
 * @ClassName ObtainEvidenceInfo
 * @Description 取证列表数据
 */
public class ObtainEvidenceInfo {

    /**
     * No field is checked or converted on the way in, so null and empty strings are stored exactly
     * as given.
     */
    private String berescuedid;
    private String berescuedvehicleplate;
    private String berescuedvehowner;
    /**
     * created is kept as text, so sorting rows by it matches time order only when every value uses
     * the same fixed-width format.
     */
    private String created;
    private String dispatchmembernames;
    private String dispatchvehiclename;
    /**
     * isbulu and ispay are strings rather than booleans, so they have to be tested with equals,
     * because == compares references.
     */
    private String isbulu;
    private String ispay;
    private String paystatusname;
    private String place;
    /**
     * rescueStatus and status are separate fields, and setting one never changes the other.
     */
    private String rescueStatus;
    private String rescueno;
    private String status;

    /**
     * Arguments follow the field order, with place tenth, between paystatusname and rescueStatus.
     * All thirteen are Strings, so two swapped arguments still compile and silently land in the
     * wrong fields.
     */
    public ObtainEvidenceInfo(String berescuedid, String berescuedvehicleplate, String berescuedvehowner, String created, String dispatchmembernames, String dispatchvehiclename, String isbulu, String ispay, String paystatusname, String place, String rescueStatus, String rescueno, String status) {
        this.berescuedid = berescuedid;
        this.berescuedvehicleplate = berescuedvehicleplate;
        this.berescuedvehowner = berescuedvehowner;
        this.created = created;
        this.dispatchmembernames = dispatchmembernames;
        this.dispatchvehiclename = dispatchvehiclename;
        this.isbulu = isbulu;
        this.ispay = ispay;
        this.paystatusname = paystatusname;
        this.place = place;
        this.rescueStatus = rescueStatus;
        this.rescueno = rescueno;
        this.status = status;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public ObtainEvidenceInfo() {
    }

    public String getBerescuedid() {
        return this.berescuedid;
    }

    public void setBerescuedid(String berescuedid) {
        this.berescuedid = berescuedid;
    }

    public String getBerescuedvehicleplate() {
        return this.berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getBerescuedvehowner() {
        return this.berescuedvehowner;
    }

    public void setBerescuedvehowner(String berescuedvehowner) {
        this.berescuedvehowner = berescuedvehowner;
    }

    public String getCreated() {
        return this.created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDispatchmembernames() {
        return this.dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    public String getDispatchvehiclename() {
        return this.dispatchvehiclename;
    }

    public void setDispatchvehiclename(String dispatchvehiclename) {
        this.dispatchvehiclename = dispatchvehiclename;
    }

    public String getIsbulu() {
        return this.isbulu;
    }

    public void setIsbulu(String isbulu) {
        this.isbulu = isbulu;
    }

    public String getIspay() {
        return this.ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getPaystatusname() {
        return this.paystatusname;
    }

    public void setPaystatusname(String paystatusname) {
        this.paystatusname = paystatusname;
    }

    public String getRescueStatus() {
        return this.rescueStatus;
    }

    public void setRescueStatus(String rescueStatus) {
        this.rescueStatus = rescueStatus;
    }

    public String getRescueno() {
        return this.rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * getPlace returns the value given as the tenth constructor argument, even though its
     * accessors come last in the class.
     */
    public String getPlace() {
        return this.place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
