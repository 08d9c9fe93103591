package com.zenlenix.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RoadStatusInfo{
    @Id
    private Long id;
    private String dispatchid;      //调度ID
    private String userid;
    private String new_id;  //rowid
    private String roadno;   //车道号
    private String direction;   //车道方向
    private String isfree;      //是否通畅
    private String cdcode;      //车道占用代码
    private String time;      //上报时间
    private String isupload = "0";
    @Generated(hash = 303371329)
    public RoadStatusInfo(Long id, String dispatchid, String userid,
            String new_id, String roadno, String direction, String isfree,
            String cdcode, String time, String isupload) {
        this.id = id;
        this.dispatchid = dispatchid;
        this.userid = userid;
        this.new_id = new_id;
        this.roadno = roadno;
        this.direction = direction;
        this.isfree = isfree;
        this.cdcode = cdcode;
        this.time = time;
        this.isupload = isupload;
    }
    @Generated(hash = 589904187)
    public RoadStatusInfo() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getDispatchid() {
        return this.dispatchid;
    }
    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }
    public String getUserid() {
        return this.userid;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getNew_id() {
        return this.new_id;
    }
    public void setNew_id(String new_id) {
        this.new_id = new_id;
    }
    public String getRoadno() {
        return this.roadno;
    }
    public void setRoadno(String roadno) {
        this.roadno = roadno;
    }
    public String getDirection() {
        return this.direction;
    }
    public void setDirection(String direction) {
        this.direction = direction;
    }
    public String getIsfree() {
        return this.isfree;
    }
    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }
    public String getCdcode() {
        return this.cdcode;
    }
    public void setCdcode(String cdcode) {
        this.cdcode = cdcode;
    }
    public String getTime() {
        return this.time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getIsupload() {
        return this.isupload;
    }
    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }

}
