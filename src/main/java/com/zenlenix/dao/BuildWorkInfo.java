/*
 * Holds one construction or shutdown report as string fields keyed by a numeric id, each field's
 * comment naming the report entity property it mirrors. It has a positional constructor taking id
 * plus sixteen Strings, an empty constructor, and plain getters and setters. Nothing is checked,
 * trimmed or defaulted, so null and empty values are stored and returned as given.
 */
package com.zenlenix.dao;

/**
 * 存在待上传的施工上报信息
 */
public class BuildWorkInfo {
    /**
     * Boxed Long, so null is a possible value, unlike a primitive long that would read 0.
     */
    private Long id;
    private String userid;
    /**
     * Mileage is kept as text, so no parsing or unit handling happens here and the caller's
     * formatting is kept as is.
     */
    private String miles;//        里程            vWorkShutdownReport.entity.Miles
    private String roadno;//        道路编号            vWorkShutdownReport.entity.RoadNo
    private String username;//        道路名称            vWorkShutdownReport.entity.RoadName
    /**
     * The direction code and its display name are set separately and nothing links them, so
     * changing one does not update the other.
     */
    private String directionno;//        道路方向            vWorkShutdownReport.entity.DirectionNo
    private String directionname;//        道路方向            vWorkShutdownReport.entity.DirectionName
    private String callhelpphone;//        报警电话                vWorkShutdownReport.entity.RoadCallHelpPhone
    private String callhelpname;//        报警电话名称                vWorkShutdownReport.entity.RoadCallHelpName
    private String rescuetypeid;//        理赔类型                 vWorkShutdownReport.entity.SettleType
    private String teamid;//        所属车队                vWorkShutdownReport.entity.TeamID
    private String pointid;//        所属岗亭                vWorkShutdownReport.entity.PointID
    private String remark;//         备注
    /**
     * Plate and category of the rescued vehicle are free text with no format check.
     */
    private String berescuedvehicleplate;//        被救援车辆车牌号                vWorkShutdownReport.entity.RescuedLicensePlate
    private String berescuedcategory;  //       被救援车辆类型                vWorkShutdownReport.entity.berescuedcategory
    /**
     * As with the direction pair, the vehicle id and its display name are independent, so a caller
     * that changes the vehicle must set both.
     */
    private String dispatchvehicleid;//        接单车辆id                vWorkShutdownReport.entity.DispatchVehicleID
    private String dispatchvehiclename;//        接单车辆                vWorkShutdownReport.entity.DispatchVehicleName

    /**
     * Arguments are positional and all but id are Strings, so their order must follow this list
     * exactly. For example, passing directionname before directionno compiles and swaps the two
     * values.
     */
    public BuildWorkInfo(Long id, String userid, String miles, String roadno,
                         String username, String directionno, String directionname, String callhelpphone,
                         String callhelpname, String rescuetypeid, String teamid, String pointid, String remark,
                         String berescuedvehicleplate, String berescuedcategory, String dispatchvehicleid,
                         String dispatchvehiclename) {
        this.id = id;
        this.userid = userid;
        this.miles = miles;
        this.roadno = roadno;
        this.username = username;
        this.directionno = directionno;
        this.directionname = directionname;
        this.callhelpphone = callhelpphone;
        this.callhelpname = callhelpname;
        this.rescuetypeid = rescuetypeid;
        this.teamid = teamid;
        this.pointid = pointid;
        this.remark = remark;
        this.berescuedvehicleplate = berescuedvehicleplate;
        this.berescuedcategory = berescuedcategory;
        this.dispatchvehicleid = dispatchvehicleid;
        this.dispatchvehiclename = dispatchvehiclename;
    }

    /**
     * Every field stays null until its setter runs.
     */
    public BuildWorkInfo() {
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMiles() {
        return this.miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getRoadno() {
        return this.roadno;
    }

    public void setRoadno(String roadno) {
        this.roadno = roadno;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDirectionno() {
        return this.directionno;
    }

    public void setDirectionno(String directionno) {
        this.directionno = directionno;
    }

    public String getDirectionname() {
        return this.directionname;
    }

    public void setDirectionname(String directionname) {
        this.directionname = directionname;
    }

    public String getCallhelpphone() {
        return this.callhelpphone;
    }

    public void setCallhelpphone(String callhelpphone) {
        this.callhelpphone = callhelpphone;
    }

    public String getCallhelpname() {
        return this.callhelpname;
    }

    public void setCallhelpname(String callhelpname) {
        this.callhelpname = callhelpname;
    }

    public String getRescuetypeid() {
        return this.rescuetypeid;
    }

    public void setRescuetypeid(String rescuetypeid) {
        this.rescuetypeid = rescuetypeid;
    }

    public String getTeamid() {
        return this.teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getPointid() {
        return this.pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getBerescuedvehicleplate() {
        return this.berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getBerescuedcategory() {
        return this.berescuedcategory;
    }

    public void setBerescuedcategory(String berescuedcategory) {
        this.berescuedcategory = berescuedcategory;
    }

    public String getDispatchvehicleid() {
        return this.dispatchvehicleid;
    }

    public void setDispatchvehicleid(String dispatchvehicleid) {
        this.dispatchvehicleid = dispatchvehicleid;
    }

    public String getDispatchvehiclename() {
        return this.dispatchvehiclename;
    }

    public void setDispatchvehiclename(String dispatchvehiclename) {
        this.dispatchvehiclename = dispatchvehiclename;
    }


}
