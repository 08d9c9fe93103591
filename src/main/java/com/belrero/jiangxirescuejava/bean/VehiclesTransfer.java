/*
 * Carries one vehicle move between two points as plain strings: the vehicle id, the old and new
 * point ids, the move time and a remark. Each setter stores its argument unchanged and each getter
 * returns it.
 */
package com.belrero.jiangxirescuejava.bean;

public class VehiclesTransfer {


    /**
     * The no-argument constructor leaves every field null until its setter runs.
     */
    public VehiclesTransfer() {
    }

    private String remark;
    private String movetime;
    private String oldpointid;
    private String newpointid;
    private String vehicleid;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMovetime() {
        return movetime;
    }

    public void setMovetime(String movetime) {
        this.movetime = movetime;
    }

    public String getOldpointid() {
        return oldpointid;
    }

    public void setOldpointid(String oldpointid) {
        this.oldpointid = oldpointid;
    }

    public String getNewpointid() {
        return newpointid;
    }

    public void setNewpointid(String newpointid) {
        this.newpointid = newpointid;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
