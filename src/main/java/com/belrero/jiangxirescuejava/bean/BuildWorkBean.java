/*
 * Holds the values of one rescue request as strings: reporter, road and direction, rescue type,
 * team and point, the vehicle involved, the dispatched vehicle and the client. Each getter and
 * setter returns or stores its value unchanged, so every field is null until set and no
 * combination of fields is checked. The accessors for remark and userid come before the field
 * declarations, which does not change how the class behaves.
 */
package com.belrero.jiangxirescuejava.bean;

public class BuildWorkBean {
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * miles : 公里
     * roadno : 线路
     * username : 用户名
     * directionno : 方向代号
     * directionname : 方向名称
     * callhelpphone : 上报人手机号
     * callhelpname : 上报人姓名
     * rescuetypeid : 救援类型
     * teamid : 集团公司
     * pointid : 救援点
     * berescuedvehicleplate : 涉事车牌
     * berescuedcategory : 车型
     * dispatchvehicleid : 救援车
     * dispatchvehiclename : 派遣车辆
     * projectids : 客户id
     * projectnames : 客户
     */
    private String userid;
    /**
     * userid and remark are not in the field notes above. Both are plain strings like the rest,
     * and userid is separate from username, so setting one leaves the other null.
     */
    private String remark;
    /**
     * miles is text, so a value such as "12.5" is stored as-is and never checked as a number.
     */
    private String miles;
    private String roadno;
    private String username;
    /**
     * directionno and directionname are separate fields, and nothing here derives one from the
     * other, so a caller that picks a direction must set both.
     */
    private String directionno;
    private String directionname;
    private String callhelpphone;
    private String callhelpname;
    /**
     * rescuetypeid is kept as a string id, and this class does no lookup against known rescue
     * types.
     */
    private String rescuetypeid;
    private String teamid;
    private String pointid;
    /**
     * berescuedvehicleplate, berescuedcategory, teamid, pointid, projectids and projectnames share
     * names with fields of AddDvehicleBean. The two classes share no type, so values move between
     * them only by copying each field.
     */
    private String berescuedvehicleplate;
    private String berescuedcategory;
    /**
     * dispatchvehicleid and dispatchvehiclename form an id and name pair that only the caller
     * keeps consistent; the same holds for projectids and projectnames below.
     */
    private String dispatchvehicleid;
    private String dispatchvehiclename;
    private String projectids;
    private String projectnames;

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getRoadno() {
        return roadno;
    }

    public void setRoadno(String roadno) {
        this.roadno = roadno;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDirectionno() {
        return directionno;
    }

    public void setDirectionno(String directionno) {
        this.directionno = directionno;
    }

    public String getDirectionname() {
        return directionname;
    }

    public void setDirectionname(String directionname) {
        this.directionname = directionname;
    }

    public String getCallhelpphone() {
        return callhelpphone;
    }

    public void setCallhelpphone(String callhelpphone) {
        this.callhelpphone = callhelpphone;
    }

    public String getCallhelpname() {
        return callhelpname;
    }

    public void setCallhelpname(String callhelpname) {
        this.callhelpname = callhelpname;
    }

    public String getRescuetypeid() {
        return rescuetypeid;
    }

    public void setRescuetypeid(String rescuetypeid) {
        this.rescuetypeid = rescuetypeid;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getBerescuedcategory() {
        return berescuedcategory;
    }

    public void setBerescuedcategory(String berescuedcategory) {
        this.berescuedcategory = berescuedcategory;
    }

    public String getDispatchvehicleid() {
        return dispatchvehicleid;
    }

    public void setDispatchvehicleid(String dispatchvehicleid) {
        this.dispatchvehicleid = dispatchvehicleid;
    }

    public String getDispatchvehiclename() {
        return dispatchvehiclename;
    }

    public void setDispatchvehiclename(String dispatchvehiclename) {
        this.dispatchvehiclename = dispatchvehiclename;
    }

    public String getProjectids() {
        return projectids;
    }

    public void setProjectids(String projectids) {
        this.projectids = projectids;
    }

    public String getProjectnames() {
        return projectnames;
    }

    public void setProjectnames(String projectnames) {
        this.projectnames = projectnames;
    }
}
