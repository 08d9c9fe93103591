/*
 * Holds one summary row of a work pool entry, all as strings: ids for the dispatch, the rescue and
 * the rescued party, the rescue number, plate, address, direction, type, status, alarm time and
 * is_caution. Each setter stores its argument as given and each getter returns it unchanged, so
 * unset fields come back as null and callers must check before use.
 */
package com.belrero.jiangxirescuejava.bean;

public class WorkPoolBean {

    private String address;
    private String dispatchid;
    private String type;
    private String direction;
    private String status;
    private String rescueid;
    private String berescuedid;
    private String rescueno;
    private String alarmtime;
    private String berescuedvehicleplate;
    /**
     * Its accessors keep the underscore as it stands: getIs_caution and setIs_caution.
     */
    private String is_caution;

    public String getIs_caution() {
        return is_caution;
    }

    public void setIs_caution(String is_caution) {
        this.is_caution = is_caution;
    }

    public String getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getBerescuedid() {
        return berescuedid;
    }

    public void setBerescuedid(String berescuedid) {
        this.berescuedid = berescuedid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getRescueid() {
        return rescueid;
    }

    public void setRescueid(String rescueid) {
        this.rescueid = rescueid;
    }

    public String getRescueno() {
        return rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    /**
     * Returns the raw status, null if never set, unlike WorkOrderBase.getStatus, which turns null
     * or empty into an empty string.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
