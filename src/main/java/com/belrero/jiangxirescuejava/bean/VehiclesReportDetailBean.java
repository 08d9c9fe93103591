/*
 * Holds the full record for one report: created and usetime, status with its statusname,
 * vehicleplate, purpose, reason and place, all strings.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 用车报备详情
 */
public class VehiclesReportDetailBean {
    /**
     * There is no ID field, so an object of this type does not identify its own record.
     */
    private String created;
    /**
     * status and statusname are set separately and nothing here keeps them matching.
     */
    private String status;
    private String statusname;
    private String usetime;
    private String vehicleplate;
    /**
     * purpose, reason and place are free text with no length or empty check.
     */
    private String purpose;
    private String reason;
    private String place;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public String getVehicleplate() {
        return vehicleplate;
    }

    public void setVehicleplate(String vehicleplate) {
        this.vehicleplate = vehicleplate;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
