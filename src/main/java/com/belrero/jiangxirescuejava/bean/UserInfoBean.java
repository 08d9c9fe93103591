/*
 * Holds one user's profile as strings: ids and names for user, team and point, position in three
 * forms, status code and name, and several flags.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 执勤人员信息
 */
public class UserInfoBean {
    /**
     * avatar is a plain string; nothing here loads or checks it.
     */
    private String avatar;
    /**
     * candispatch, canpickorder, is_power and is_xn are strings, not booleans, so checks must
     * compare text; no meaning for their values is defined here.
     */
    private String candispatch;
    private String canpickorder;
    private String is_power;
    private String is_xn;
    /**
     * pointid and pointname share the field names of PointBean, and teamid and teamname those of
     * TeamBean, but nothing links the types.
     */
    private String pointid;
    private String pointname;
    /**
     * position, position_code and position_str are three independent strings; setting one does not
     * update the others.
     */
    private String position;
    private String position_code;
    private String position_str;
    /**
     * status and statusname are set separately, so they can disagree; nothing here derives one
     * from the other.
     */
    private String status;
    private String statusname;
    private String teamid;
    private String teamname;
    /**
     * type has a getter but no setter, so calling code cannot assign it; it stays null unless
     * something writes the field directly, such as reflection.
     */
    private String type;
    private String userid;
    private String username;

    public String getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCandispatch() {
        return candispatch;
    }

    public void setCandispatch(String candispatch) {
        this.candispatch = candispatch;
    }

    public String getCanpickorder() {
        return canpickorder;
    }

    public void setCanpickorder(String canpickorder) {
        this.canpickorder = canpickorder;
    }

    public String getIs_power() {
        return is_power;
    }

    public void setIs_power(String is_power) {
        this.is_power = is_power;
    }

    public String getIs_xn() {
        return is_xn;
    }

    public void setIs_xn(String is_xn) {
        this.is_xn = is_xn;
    }

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition_code() {
        return position_code;
    }

    public void setPosition_code(String position_code) {
        this.position_code = position_code;
    }

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
