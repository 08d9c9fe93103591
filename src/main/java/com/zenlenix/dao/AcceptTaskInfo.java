/*
 * Carries one dispatch-completion record as plain string fields plus a numeric id, with a
 * positional all-field constructor and an empty one. There is no logic, so every value, the upload
 * flag included, is stored and returned exactly as set.
 */
package com.zenlenix.dao;

/**
 * 派单完成请求接口表
 */
public class AcceptTaskInfo {
    /**
     * Boxed Long, so it can hold null where a primitive would read 0.
     */
    private Long id;
    private String userid;
    private String username;
    private String superviseid;//        执勤id
    /**
     * Kept as a String, so comparing or sorting two values orders them by characters, not by
     * number: "999" sorts after "1000". Parse it before any arithmetic.
     */
    private String time;//agreeddispatchtime 毫秒时间戳
    private String code; //        事故号                             entity.EventBaseCode
    private String dispatchvehicleid;   //   派单车辆id                             entity.DispatchVehicleID
    private String dispatchvehicleplate;//        派单车辆车牌号                             entity.DispatchVehiclePlate
    private String dispatchmemberid;//        派单人员id                             entity.DispatchMemberID
    private String dispatchmembername;//        派单人员名称(多个逗号隔开)                             entity.DispatchMemberName
 private String isupload;     //是否上传   1,没上传  0，已上传

    /**
     * The ten parameters after id are all Strings in field order, so swapping two arguments still
     * compiles and silently stores values in the wrong fields.
     */
    public AcceptTaskInfo(Long id, String userid, String username,
            String superviseid, String time, String code, String dispatchvehicleid,
            String dispatchvehicleplate, String dispatchmemberid,
            String dispatchmembername, String isupload) {
        this.id = id;
        this.userid = userid;
        this.username = username;
        this.superviseid = superviseid;
        this.time = time;
        this.code = code;
        this.dispatchvehicleid = dispatchvehicleid;
        this.dispatchvehicleplate = dispatchvehicleplate;
        this.dispatchmemberid = dispatchmemberid;
        this.dispatchmembername = dispatchmembername;
        this.isupload = isupload;
    }

    /**
     * Leaves every field null, isupload included, so a record made here holds neither upload value
     * until setIsupload runs.
     */
    public AcceptTaskInfo() {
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

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSuperviseid() {
        return this.superviseid;
    }

    public void setSuperviseid(String superviseid) {
        this.superviseid = superviseid;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDispatchvehicleid() {
        return this.dispatchvehicleid;
    }

    public void setDispatchvehicleid(String dispatchvehicleid) {
        this.dispatchvehicleid = dispatchvehicleid;
    }

    public String getDispatchvehicleplate() {
        return this.dispatchvehicleplate;
    }

    public void setDispatchvehicleplate(String dispatchvehicleplate) {
        this.dispatchvehicleplate = dispatchvehicleplate;
    }

    public String getDispatchmemberid() {
        return this.dispatchmemberid;
    }

    public void setDispatchmemberid(String dispatchmemberid) {
        this.dispatchmemberid = dispatchmemberid;
    }

    public String getDispatchmembername() {
        return this.dispatchmembername;
    }

    public void setDispatchmembername(String dispatchmembername) {
        this.dispatchmembername = dispatchmembername;
    }

    public String getIsupload() {
        return this.isupload;
    }

    /**
     * Accepts any string; nothing checks it against the two values the field comment lists.
     */
    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }
}
