/*
 * Holds one list row: ID, created, usetime, vehicleplate, carreason and status, all strings.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 用车报备列表
 */
public class VehicleReportBean {
    /**
     * The only identifier for the row; VehiclesReportDetailBean has no ID field, so a detail
     * object cannot supply it.
     */
    private String ID;
    private String created;
    /**
     * created and usetime are both text, so comparing or formatting them as times needs parsing
     * first.
     */
    private String usetime;
    private String vehicleplate;
    private String carreason;
    /**
     * A raw status value with no name beside it, unlike VehiclesReportDetailBean, which holds both
     * status and statusname.
     */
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

    public String getCarreason() {
        return carreason;
    }

    public void setCarreason(String carreason) {
        this.carreason = carreason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
