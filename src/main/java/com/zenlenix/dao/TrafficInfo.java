package com.zenlenix.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TrafficInfo{
    @Id
    private Long id;
    private String dispatchid;  //调度ID
    private String cdnum;       //车道数
    private String roadno;      //故障车道
    private String directionno; //故障车道方向

    public TrafficInfo(Long id, String dispatchid, String cdnum, String roadno, String directionno) {
        this.id = id;
        this.dispatchid = dispatchid;
        this.cdnum = cdnum;
        this.roadno = roadno;
        this.directionno = directionno;
    }

    public TrafficInfo() {
    }

    @Generated(hash = 1749434428)
    public Long getId() {
        return this.id;
    }

    @Generated(hash = 800198787)
    public void setId(Long id) {
        this.id = id;
    }

    public String getDispatchid() {
        return this.dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getCdnum() {
        return this.cdnum;
    }

    public void setCdnum(String cdnum) {
        this.cdnum = cdnum;
    }

    public String getRoadno() {
        return this.roadno;
    }

    public void setRoadno(String roadno) {
        this.roadno = roadno;
    }

    public String getDirectionno() {
        return this.directionno;
    }

    public void setDirectionno(String directionno) {
        this.directionno = directionno;
    }
}
