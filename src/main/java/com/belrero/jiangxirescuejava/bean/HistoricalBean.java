/*
 * Holds one past rescue dispatch: owner and phone, place, plate, rescue type, assigned members and
 * vehicle, status texts and times. Every field except dispatchid is a string that starts as null.
 * The getters and setters store and return values unchanged, with no parsing.
 */
package com.belrero.jiangxirescuejava.bean;

public class HistoricalBean {
    private String dispatchmembernames;
    private String accepttime;
    private String place;
    private String berescuedvehicleplate;
    private String rescuetype;
    private String carownphone;
    private String berescuedvehowner;
    private String rescueno;
    /**
     * dispatchid is a primitive int, so an unset instance reports 0 rather than null, and 0 cannot
     * be told apart from a real id of 0. BookMarkBean and CcBean.RescueBean keep dispatchid as a
     * String, so a conversion is needed between them.
     */
    private int dispatchid;
    /**
     * status and statuscode are separate fields, and nothing here derives one from the other, so a
     * caller updating an entry must set both to keep them consistent.
     */
    private String status;
    private String dispatchvehiclename;
    private String statuscode;
    /**
     * paystatus is free text, and this class enforces no fixed set of values for it.
     */
    private String paystatus;
    /**
     * callhelptime and accepttime are strings, so no parsing happens and nothing checks their
     * format or order.
     */
    private String callhelptime;

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getDispatchvehiclename() {
        return dispatchvehiclename;
    }

    public void setDispatchvehiclename(String dispatchvehiclename) {
        this.dispatchvehiclename = dispatchvehiclename;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public int getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(int dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public String getRescueno() {
        return rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getCallhelptime() {
        return callhelptime;
    }

    public void setCallhelptime(String callhelptime) {
        this.callhelptime = callhelptime;
    }

    public String getDispatchmembernames() {
        return dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getRescuetype() {
        return rescuetype;
    }

    public void setRescuetype(String rescuetype) {
        this.rescuetype = rescuetype;
    }

    public String getCarownphone() {
        return carownphone;
    }

    public void setCarownphone(String carownphone) {
        this.carownphone = carownphone;
    }

    public String getBerescuedvehowner() {
        return berescuedvehowner;
    }

    public void setBerescuedvehowner(String berescuedvehowner) {
        this.berescuedvehowner = berescuedvehowner;
    }
}
