/*
 * Holds the signed-in duty user's session and permission data as strings. It is filled through
 * setters or built from a stored UserInfo, and convert() turns it back into a UserInfo. Most
 * getters swap a null or empty value for a default: "" for text, "0" for the dispatch flag and "1"
 * for the order-taking flag. getToken, getUsername, getPositioncode, getUserid, getID and
 * getPointname return the raw value, null included. convert() and the UserInfo constructor copy
 * different field sets, so a round trip through UserInfo can change what the bean holds.
 */
package com.zenlenix.bean;

import android.text.TextUtils;

import com.zenlenix.dao.UserInfo;

public class UserBean {

    private String token;
    private String username;
    private String positioncode;

    /**
     * Primitive, so it reads 0 rather than null when unset; convert() does not carry it into
     * UserInfo.
     */
    private long time;
    private String type;   // 1我的任务2执行任务3救援车辆选择4救援信息


    private String candispatch;//        是否具备派单权限1是 0否
    private String pointname;//        岗亭名称
    private String canpickorder;//        是否具备接单权限1是 0否
    private String teamname;//        车队名称
    private String status;// 在岗状态   1在岗 2出工未出场 0下岗
    private String teamid;//        救援大队id
    private String pointid;//     岗亭id
    private String ID;//              执勤ID
    private String EmplName;//              执勤人名称
    private String position;//                  职务
    private String statusname;            //     在岗状态名称
    private String avatar;//头像地址
    /**
     * is_power, position_code and position_str have no getter or setter here, and convert() does
     * not copy them, so a UserInfo made by convert() never receives them from this bean.
     */
    private String is_power;//  1代表我的任务模块
    private String userid;//               执勤人ID
    private String position_code;//       职务号
    private String position_str;//      职务名称

    public UserBean() {
    }

    /**
     * Copies the duty and permission fields; ID is the user id and EmplName the user name, which
     * the request builders send; type is the account type. token, username, positioncode and time
     * stay null (time stays 0) and must be set separately after building from a stored UserInfo.
     */
    public UserBean(UserInfo userInfo) {
        this.position = userInfo.getPosition();
        this.statusname = userInfo.getStatusname();
        this.avatar = userInfo.getAvatar();
        this.teamid = userInfo.getTeamid();
        this.pointid = userInfo.getPointid();
        this.status = userInfo.getStatus();
        this.teamname = userInfo.getTeamname();
        this.pointname = userInfo.getPointname();
        this.candispatch = userInfo.getCandispatch();
        this.canpickorder = userInfo.getCanpickorder();
        this.is_power = userInfo.getIs_power();
        this.userid = userInfo.getUserid();
        this.ID = userInfo.getUserid();
        this.EmplName = userInfo.getUsername();
        this.position_code = userInfo.getPosition_code();
        this.position_str = userInfo.getPosition_str();
        this.type = userInfo.getType();

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getPositioncode() {
        return positioncode;
    }

    public void setPositioncode(String positioncode) {
        this.positioncode = positioncode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        // TextUtils.isEmpty is true for both null and "", so type null returns "" and type "2"
        // returns "2"; string comparisons on the result cannot hit null.
        return TextUtils.isEmpty(type)?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCandispatch() {
        // A missing dispatch flag reads as "0": candispatch null or "" returns "0", while "1"
        // returns "1".
        return TextUtils.isEmpty(candispatch)?"0":candispatch;
    }

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public void setCandispatch(String candispatch) {
        this.candispatch = candispatch;
    }

    public String getCanpickorder() {
        // The fallback here is "1", the opposite of getCandispatch: canpickorder null or ""
        // returns "1", so an unset flag reads the same as an explicit "1".
        return TextUtils.isEmpty(canpickorder)?"1":canpickorder;
    }

    public void setCanpickorder(String canpickorder) {
        this.canpickorder = canpickorder;
    }

    public String getTeamname() {
        return TextUtils.isEmpty(teamname)?"":teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getStatus() {
        return TextUtils.isEmpty(status)?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeamid() {
        return TextUtils.isEmpty(teamid)?"":teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getPointid() {
        return TextUtils.isEmpty(pointid)?"":pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getID() {
        // Unlike getEmplName there is no empty fallback, so a bean made with the no-arg
        // constructor returns null here.
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getEmplName() {
        return TextUtils.isEmpty(EmplName)?"":EmplName;
    }

    public void setEmplName(String emplName) {
        EmplName = emplName;
    }

    public String getPosition() {
        return TextUtils.isEmpty(position)?"":position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStatusname() {
        return TextUtils.isEmpty(statusname)?"":statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getAvatar() {
        return TextUtils.isEmpty(avatar)?"":avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    /**
     * Builds a new UserInfo from token, userid, username and the duty fields; type, is_power,
     * position_code, position_str, ID, EmplName, positioncode and time are not written.
     */
    public UserInfo convert() {
        UserInfo userInfo = new UserInfo();
        userInfo.setToken(token);
        userInfo.setUserid(userid);
        // The UserInfo constructor puts UserInfo's username into EmplName, but this line sends the
        // separate username field. So convert() on a bean rebuilt from UserInfo writes null here
        // unless setUsername was called.
        userInfo.setUsername(username);

        userInfo.setPosition(position);
        userInfo.setStatusname(statusname);
        userInfo.setAvatar(avatar);
        userInfo.setTeamid(teamid);
        userInfo.setPointid(pointid);
        userInfo.setStatus(status);
        userInfo.setTeamname(teamname);
        userInfo.setPointname(pointname);
        // Raw fields are copied instead of going through the getters, so the "0"/"1" and ""
        // fallbacks are not applied and nulls pass through unchanged.
        userInfo.setCandispatch(candispatch);
        userInfo.setCanpickorder(canpickorder);

        return userInfo;
    }
}
