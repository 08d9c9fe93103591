/*
 * Holds the signed-in user's profile and session token as plain fields: identity, job title, duty
 * status, team and booth assignment, and permission flags. Every field except the nullable Long id
 * is a String, so flags such as candispatch hold text like "1" or "0" rather than booleans, and
 * nothing here validates them. Values change only through the all-fields constructor or the
 * setters.
 */
package com.zenlenix.dao;

/**
 * 登录用户信息
 */
public class UserInfo {
    private Long id;
    /**
     * Stored as given; this class neither checks nor refreshes it.
     */
    private String token;
    private String userid;//执勤人ID
    private String username;
    /**
     * position, position_code and position_str are three independent fields; setting one does not
     * update the others.
     */
    private String position;//职务
    /**
     * Display text for status; the two are stored separately and can disagree if only one of them
     * is set.
     */
    private String statusname;//在岗状态名称
    /**
     * An address string, not image data.
     */
    private String avatar;//头像地址
    private String teamid;//救援大队id
    /**
     * pointid and pointname, like teamid and teamname, are stored side by side with no link
     * enforced between an id and its name.
     */
    private String pointid;//岗亭id
    /**
     * Compare as strings; a value outside "0", "1" and "2" is not rejected here.
     */
    private String status;//在岗状态   1在岗 2出工未出场 0下岗
    private String teamname;//车队名称
    private String pointname;//岗亭名称
    /**
     * candispatch and canpickorder are independent, so a user may hold either permission, both or
     * neither.
     */
    private String candispatch;//是否具备派单权限1是 0否
    private String canpickorder;//是否具备接单权限1是 0否
    /**
     * Only "1" is given a meaning; other values are stored as they come.
     */
    private String is_power;//1代表我的任务模块
    private String position_code;//职务号
    private String position_str;//职务名称
    private String is_xn;
    /**
     * Free text; no values are checked here.
     */
    private String type;//账号类型

    public UserInfo() {
    }

    /**
     * Takes all nineteen fields in declaration order; because eighteen of them are Strings, two
     * swapped arguments still compile, so match names when calling it.
     */
    public UserInfo(Long id, String token, String userid, String username, String position, String statusname, String avatar, String teamid, String pointid, String status, String teamname, String pointname, String candispatch, String canpickorder, String is_power, String position_code, String position_str, String is_xn, String type) {
        this.id = id;
        this.token = token;
        this.userid = userid;
        this.username = username;
        this.position = position;
        this.statusname = statusname;
        this.avatar = avatar;
        this.teamid = teamid;
        this.pointid = pointid;
        this.status = status;
        this.teamname = teamname;
        this.pointname = pointname;
        this.candispatch = candispatch;
        this.canpickorder = canpickorder;
        this.is_power = is_power;
        this.position_code = position_code;
        this.position_str = position_str;
        this.is_xn = is_xn;
        this.type = type;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStatusname() {
        return this.statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeamname() {
        return this.teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getPointname() {
        return this.pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public String getCandispatch() {
        return this.candispatch;
    }

    public void setCandispatch(String candispatch) {
        this.candispatch = candispatch;
    }

    public String getCanpickorder() {
        return this.canpickorder;
    }

    public void setCanpickorder(String canpickorder) {
        this.canpickorder = canpickorder;
    }

    public String getIs_power() {
        return this.is_power;
    }

    public void setIs_power(String is_power) {
        this.is_power = is_power;
    }

    public String getPosition_code() {
        return this.position_code;
    }

    public void setPosition_code(String position_code) {
        this.position_code = position_code;
    }

    public String getPosition_str() {
        return this.position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getIs_xn() {
        return this.is_xn;
    }

    public void setIs_xn(String is_xn) {
        this.is_xn = is_xn;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
