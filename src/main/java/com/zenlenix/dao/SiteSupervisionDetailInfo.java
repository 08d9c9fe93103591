/*
 * Holds one site-supervision record of a rescue case as a greenDAO entity, with a Long key and
 * nineteen String fields covering case, dispatch, timing and scoring data. An object is built
 * either empty and then filled through setters, or in one step through the all-args constructor.
 * Each getter and setter only reads or writes its own field, with no checks or conversion, so
 * times, scores and ids stay as text exactly as given.
 */
package com.zenlenix.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO maps this class to a table and each field to a column, so renaming, adding or retyping
 * a field changes the stored schema.
 */
@Entity
public class SiteSupervisionDetailInfo{
    /**
     * Left null on a new object, the key is assigned by greenDAO when the row is inserted.
     */
    @Id
    private Long id;
    private String superviseid;     //督导ID
    private String rescueid;    //救援ID
    private String rescueno;    //救援编号
    /**
     * Times are kept as strings and nothing here parses or compares them, so whatever format the
     * caller supplies is stored unchanged.
     */
    private String alarmtime;   //报警时间
    private String sourcename;  //受案来源
    private String typename;    //救援类型
    private String place;   //救援地点
    private String remark;  //救援备注
    private String dispatchvehicleid;   //救援车辆ID
    private String dispatchvehicleplate;    //救援车辆
    private String dispatchmemberid;    //救援人员ID
    private String dispatchmembername;  //救援人员
    private String accepttime;  //受案时间
    private String arrivetime;  //到场时间
    /**
     * Kept as text, so a score such as "85" must be parsed by any code that needs to sum or
     * compare it; a null or empty value passes through as is.
     */
    private String taskscore;   //案件分数

    /**
     * Separate from dispatchmembername: setting one never updates the other, so code that fills
     * one must set the other itself if both are read.
     */
    private String dispatchmembernames;     //救援人员

    /**
     * Holds a whole JSON document as a single string; it is neither parsed nor validated here.
     */
    private String json;    //json页面
    private String appraise;   //评价人员
    private String projectname; //所属项目

    /**
     * Leaves every field, the key included, null until its setter is called.
     */
    public SiteSupervisionDetailInfo() {
    }

    /**
     * Arguments follow field declaration order. All but the first are Strings, so swapped
     * arguments still compile; if this list or the field order changes, check each caller.
     */
    public SiteSupervisionDetailInfo(Long id, String superviseid, String rescueid, String rescueno, String alarmtime, String sourcename, String typename, String place, String remark, String dispatchvehicleid, String dispatchvehicleplate, String dispatchmemberid, String dispatchmembername, String accepttime, String arrivetime, String taskscore, String dispatchmembernames, String json, String appraise, String projectname) {
        this.id = id;
        this.superviseid = superviseid;
        this.rescueid = rescueid;
        this.rescueno = rescueno;
        this.alarmtime = alarmtime;
        this.sourcename = sourcename;
        this.typename = typename;
        this.place = place;
        this.remark = remark;
        this.dispatchvehicleid = dispatchvehicleid;
        this.dispatchvehicleplate = dispatchvehicleplate;
        this.dispatchmemberid = dispatchmemberid;
        this.dispatchmembername = dispatchmembername;
        this.accepttime = accepttime;
        this.arrivetime = arrivetime;
        this.taskscore = taskscore;
        this.dispatchmembernames = dispatchmembernames;
        this.json = json;
        this.appraise = appraise;
        this.projectname = projectname;
    }

    public String getTaskscore() {
        return taskscore;
    }

    public void setTaskscore(String taskscore) {
        this.taskscore = taskscore;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getSuperviseid() {
        return superviseid;
    }

    public void setSuperviseid(String superviseid) {
        this.superviseid = superviseid;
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

    public String getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }

    public String getSourcename() {
        return sourcename;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDispatchvehicleid() {
        return dispatchvehicleid;
    }

    public void setDispatchvehicleid(String dispatchvehicleid) {
        this.dispatchvehicleid = dispatchvehicleid;
    }

    public String getDispatchvehicleplate() {
        return dispatchvehicleplate;
    }

    public void setDispatchvehicleplate(String dispatchvehicleplate) {
        this.dispatchvehicleplate = dispatchvehicleplate;
    }

    public String getDispatchmemberid() {
        return dispatchmemberid;
    }

    public void setDispatchmemberid(String dispatchmemberid) {
        this.dispatchmemberid = dispatchmemberid;
    }

    public String getDispatchmembername() {
        return dispatchmembername;
    }

    public void setDispatchmembername(String dispatchmembername) {
        this.dispatchmembername = dispatchmembername;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public String getDispatchmembernames() {
        return dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    /**
     * Returns null until the entity has a key, for example before its first insert.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }
}
