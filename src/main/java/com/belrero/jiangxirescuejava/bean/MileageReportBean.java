/*
 * Holds one row of a mileage report as ten String fields with plain getters and setters; times,
 * ids and status are kept as text, and nothing is parsed, validated or derived.
 */
package com.belrero.jiangxirescuejava.bean;

public class MileageReportBean {

    /**
     * accepttime and callhelptime are both text timestamps with no format fixed here; comparing
     * them needs parsing by the caller.
     */
    private String accepttime;
    private String dispatchid;
    private String rescueno;
    private String place;
    private String callhelptime;
    /**
     * A single String for member names, as in HistoryRescueBean.RescueBean; any splitting is up to
     * the caller.
     */
    private String dispatchmembernames;
    /**
     * status and statuscode are stored separately, and this class never maps one to the other, so
     * a caller setting one must set the other itself.
     */
    private String status;
    private String statuscode;
    private String berescuedvehicleplate;
    private String rescuetype;

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(String dispatchid) {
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
}
