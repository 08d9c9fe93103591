/*
 * Holds one work record: accept and call-help times, the rescued vehicle plate, owner and owner
 * phone, a dispatch id, crew names, vehicle name, place, rescue number and type, and a status with
 * its code. Each value is stored and returned unchanged, and no getter replaces null with a
 * default.
 */
package com.belrero.jiangxirescuejava.bean;

public class UnpaidWorkRecordBean {
    /**
     * The times are kept as strings, so sorting or comparing them is textual unless the caller
     * parses them.
     */
    private String accepttime;
    private String berescuedvehicleplate;
    private String berescuedvehowner;
    private String callhelptime;
    private String carownphone;
    /**
     * dispatchid is a primitive int, so an unset or absent id reads 0, not null like the String
     * fields around it.
     */
    private int dispatchid;
    /**
     * dispatchmembernames holds all crew names in one string. Splitting them is left to callers.
     */
    private String dispatchmembernames;
    private String dispatchvehiclename;
    private String place;
    private String rescueno;
    private String rescuetype;
    /**
     * status and statuscode are separate strings. This class never derives one from the other, so
     * setting one leaves the other unchanged.
     */
    private String status;
    private String statuscode;

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getBerescuedvehowner() {
        return berescuedvehowner;
    }

    public void setBerescuedvehowner(String berescuedvehowner) {
        this.berescuedvehowner = berescuedvehowner;
    }

    public String getCallhelptime() {
        return callhelptime;
    }

    public void setCallhelptime(String callhelptime) {
        this.callhelptime = callhelptime;
    }

    public String getCarownphone() {
        return carownphone;
    }

    public void setCarownphone(String carownphone) {
        this.carownphone = carownphone;
    }

    public int getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(int dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getDispatchmembernames() {
        return dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    public String getDispatchvehiclename() {
        return dispatchvehiclename;
    }

    public void setDispatchvehiclename(String dispatchvehiclename) {
        this.dispatchvehiclename = dispatchvehiclename;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRescueno() {
        return rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    public String getRescuetype() {
        return rescuetype;
    }

    public void setRescuetype(String rescuetype) {
        this.rescuetype = rescuetype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }
}
