/*
 * Holds one non-dispatched vehicle request as seven String fields with plain getters and setters.
 * Nothing is parsed or checked, so usetime stays text and unset values read as null.
 */
package com.belrero.jiangxirescuejava.bean;

public class NonDispatchedVehicles {
    /**
     * vehicleid and vehicleplate are stored separately and never cross-checked here.
     */
    private String vehicleid;

    private String vehicleplate;
    //停车事由
    private String ccreason;
    //停车说明
    private String remark;
    //规划使用时间
    private String usetime;
    //前往地点
    private String toplaceid;
    //其他地点名称
    private String otherplace;

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getVehicleplate() {
        return vehicleplate;
    }

    public void setVehicleplate(String vehicleplate) {
        this.vehicleplate = vehicleplate;
    }

    public String getCcreason() {
        return ccreason;
    }

    public void setCcreason(String ccreason) {
        this.ccreason = ccreason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    /**
     * toplaceid and otherplace are independent fields; this class does not require exactly one of
     * them or clear one when the other is set.
     */
    public String getToplaceid() {
        return toplaceid;
    }

    public void setToplaceid(String toplaceid) {
        this.toplaceid = toplaceid;
    }

    public String getOtherplace() {
        return otherplace;
    }

    public void setOtherplace(String otherplace) {
        this.otherplace = otherplace;
    }
}
