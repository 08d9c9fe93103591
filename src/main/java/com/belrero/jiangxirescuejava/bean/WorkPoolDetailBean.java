/*
 * Holds the full detail of one work pool entry as strings: the alarm, the rescued vehicle and
 * caller, road and direction with miles, dispatched members and vehicle, projects, rescue type and
 * place, plus the lock_ fields. Getters return stored values untouched and setters store arguments
 * without checks, so any field never set reads as null. It repeats rescueid, rescueno,
 * berescuedid, plate, alarmtime and type from WorkPoolBean and adds caller and dispatch data, but
 * the two classes are independent and nothing here converts one into the other.
 */
package com.belrero.jiangxirescuejava.bean;

public class WorkPoolDetailBean {

    private String alarmtime;
    private String berescuedid;
    private String berescuedvehicleplate;
    private String callhelpname;
    private String callhelpphone;
    /**
     * The only camelCase field here; its accessors are getCarType and setCarType.
     */
    private String carType;
    private String directionname;
    private String directionno;
    /**
     * Member names and member ids live in two separate strings. Nothing here splits them or checks
     * that they line up, so a caller matching names to ids must do that itself.
     */
    private String dispatchmembernames;
    private String dispatchmemberids;
    /**
     * The vehicle name and id are separate too. VehiclesBean also has a dispatchvehiclename, but
     * no code here copies between them.
     */
    private String dispatchvehiclename;
    private String dispatchvehicleid;
    private String miles;
    /**
     * projectnames and projectids follow the same split as the member pair, with projectids
     * declared lower down beside type.
     */
    private String projectnames;
    private String remark;
    private String rescueid;
    private String rescueno;
    private String roadname;
    private String roadno;
    private String source;
    private String projectids;
    private String type;
    /**
     * The three lock_ fields keep their underscores in their accessors, such as getLock_userId;
     * the accessors for lock_userId sit last in the class.
     */
    private String lock_userName;
    private String lock_userId;
    private String lock_surplus;
    private String berescuedvehkindid;

    /**
     * place, rescuetype and rescuetypeid have their accessors at the top of the class, before
     * those of alarmtime.
     */
    private String place;
    private String rescuetype;
    private String rescuetypeid;

    public String getRescuetypeid() {
        return rescuetypeid;
    }

    public void setRescuetypeid(String rescuetypeid) {
        this.rescuetypeid = rescuetypeid;
    }

    public String getRescuetype() {
        return rescuetype;
    }

    public void setRescuetype(String rescuetype) {
        this.rescuetype = rescuetype;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getBerescuedvehkindid() {
        return berescuedvehkindid;
    }

    public void setBerescuedvehkindid(String berescuedvehkindid) {
        this.berescuedvehkindid = berescuedvehkindid;
    }

    public String getLock_surplus() {
        return lock_surplus;
    }

    public void setLock_surplus(String lock_surplus) {
        this.lock_surplus = lock_surplus;
    }

    public String getLock_userName() {
        return lock_userName;
    }

    public void setLock_userName(String lock_userName) {
        this.lock_userName = lock_userName;
    }

    public String getProjectids() {
        return projectids;
    }

    public void setProjectids(String projectids) {
        this.projectids = projectids;
    }

    public String getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }

    public String getBerescuedid() {
        return berescuedid;
    }

    public void setBerescuedid(String berescuedid) {
        this.berescuedid = berescuedid;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getCallhelpname() {
        return callhelpname;
    }

    public void setCallhelpname(String callhelpname) {
        this.callhelpname = callhelpname;
    }

    public String getCallhelpphone() {
        return callhelpphone;
    }

    public void setCallhelpphone(String callhelpphone) {
        this.callhelpphone = callhelpphone;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDirectionname() {
        return directionname;
    }

    public void setDirectionname(String directionname) {
        this.directionname = directionname;
    }

    public String getDirectionno() {
        return directionno;
    }

    public void setDirectionno(String directionno) {
        this.directionno = directionno;
    }

    public String getDispatchmembernames() {
        return dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    public String getDispatchmemberids() {
        return dispatchmemberids;
    }

    public void setDispatchmemberids(String dispatchmemberids) {
        this.dispatchmemberids = dispatchmemberids;
    }

    public String getDispatchvehiclename() {
        return dispatchvehiclename;
    }

    public void setDispatchvehiclename(String dispatchvehiclename) {
        this.dispatchvehiclename = dispatchvehiclename;
    }

    public String getDispatchvehicleid() {
        return dispatchvehicleid;
    }

    public void setDispatchvehicleid(String dispatchvehicleid) {
        this.dispatchvehicleid = dispatchvehicleid;
    }

    /**
     * miles is text, so any arithmetic needs a conversion by the caller; WorkOrderBase also holds
     * a miles string.
     */
    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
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

    public String getRescueno() {
        return rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    public String getRoadname() {
        return roadname;
    }

    public void setRoadname(String roadname) {
        this.roadname = roadname;
    }

    public String getRoadno() {
        return roadno;
    }

    public void setRoadno(String roadno) {
        this.roadno = roadno;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * type is returned raw; WorkPoolBean has a String field of the same name.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null until setLock_userId runs; there is no default.
     */
    public String getLock_userId() {
        return lock_userId;
    }

    public void setLock_userId(String lock_userId) {
        this.lock_userId = lock_userId;
    }
}
