/*
 * Holds one progress record of a rescue task as a plain mutable bean: handling and upload times,
 * node, crew and operator, photo URLs, remark, coordinates and related ids. It is not Parcelable.
 * Values are set through the all-field constructor or setters and read back through getters, and
 * toString renders most fields as text.
 */
package com.zenlenix.dao;

/**
 * 任务进展信息对象
 */
public class RescueTrackInfo {
    /**
     * Nullable Long. toString prints it without quotes, so an unset id shows as id=null.
     */
    private Long id;
    /**
     * 处置时间
     */
    private String timenode;
    /**
     * 上传时间
     */
    private String uploadtime;
    /**
     * 任务id
     */
    private String dispatchid;
    /**
     * 节点
     */
    private String nodecode;
    /**
     * 救援队人员id
     */
    private String dispatchmemberids;
    /**
     * 救援队人员
     */
    private String dispatchmembernames;
    /**
     * 操作人id
     */
    private String operatid;
    /**
     * 操作人
     */
    private String operatname;
    /**
     * 图片url
     */
    private String photourls;
    /**
     * 事项描述
     */
    private String remark;
    /**经度*/
    private String lng;
    /**纬度*/
    private String lat;
    /**
     * 赶赴阶段的起步桩号
     */
    private String startmile;
    /**
     * Has no default and no rule in this class; null until the constructor or setTrackname
     * supplies a value.
     */
    private String trackname;

    /**
     * 赶赴阶段是否有空闲车，1为是，0为否
     */
    private String empty;

    /**
     * 赶赴阶段是否堵车，1为是，0为否
     */
    private String congestion = "0";

    /**
     * Stored and returned exactly as given, with no parsing or default.
     */
    private String needmin;
    /**
     * 是否已上传
     */
    private String isupload = "0";

    //DispatchVehicleId
    private String dispatchvehicleid;
    //    DispatchVehicleName
    private String dispatchvehiclename;
    //    TeamId
    private String teamid;
    //    PointId
    private String pointid;
    //    RescueId
    private String rescueid;

    /**
     * Leaves congestion and isupload at "0" and every other field null; under the 1/0 convention
     * noted on congestion, this default reads as no congestion.
     */
    public RescueTrackInfo() {
    }

    /**
     * Sets all 24 fields. Every parameter but id is a String, and the order differs from the
     * declaration, with trackname, empty, congestion and needmin before startmile, so swapped
     * arguments compile silently. Passing null overrides the "0" defaults of congestion and
     * isupload.
     */
    public RescueTrackInfo(Long id, String timenode, String uploadtime,
                           String dispatchid, String nodecode, String dispatchmemberids,
                           String dispatchmembernames, String operatid, String operatname,
                           String photourls, String remark,
                           String lng, String lat,
                           String trackname, String empty, String congestion,
                           String needmin, String startmile,
                           String isupload,
                           String dispatchvehicleid, String dispatchvehiclename, String teamid, String pointid,String rescueid) {
        this.id = id;
        this.timenode = timenode;
        this.uploadtime = uploadtime;
        this.dispatchid = dispatchid;
        this.nodecode = nodecode;
        this.dispatchmemberids = dispatchmemberids;
        this.dispatchmembernames = dispatchmembernames;
        this.operatid = operatid;
        this.operatname = operatname;
        this.photourls = photourls;
        this.remark = remark;
        this.lng = lng;
        this.lat = lat;
        this.trackname = trackname;
        this.empty = empty;
        this.congestion = congestion;
        this.needmin = needmin;
        this.startmile = startmile;
        this.isupload = isupload;
        this.dispatchvehicleid = dispatchvehicleid;
        this.dispatchvehiclename = dispatchvehiclename;
        this.teamid = teamid;
        this.pointid = pointid;
        this.rescueid = rescueid;
    }

    /**
     * The coordinates are kept as text; nothing in this class parses or range-checks them.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getStartmile() {
        return startmile;
    }

    public void setStartmile(String startmile) {
        this.startmile = startmile;
    }

    public String getTrackname() {
        return trackname;
    }

    public void setTrackname(String trackname) {
        this.trackname = trackname;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTimenode() {
        return timenode;
    }

    public void setTimenode(String timenode) {
        this.timenode = timenode;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    public String getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getNodecode() {
        return nodecode;
    }

    public void setNodecode(String nodecode) {
        this.nodecode = nodecode;
    }

    public String getDispatchmemberids() {
        return dispatchmemberids;
    }

    public void setDispatchmemberids(String dispatchmemberids) {
        this.dispatchmemberids = dispatchmemberids;
    }

    public String getDispatchmembernames() {
        return dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    public String getOperatid() {
        return operatid;
    }

    public void setOperatid(String operatid) {
        this.operatid = operatid;
    }

    public String getOperatname() {
        return operatname;
    }

    public void setOperatname(String operatname) {
        this.operatname = operatname;
    }

    public String getPhotourls() {
        return photourls;
    }

    public void setPhotourls(String photourls) {
        this.photourls = photourls;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Unlike congestion, empty has no default, so this returns null until set. The 1/0 convention
     * is not enforced by the setter.
     */
    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public String getCongestion() {
        return congestion;
    }

    public void setCongestion(String congestion) {
        this.congestion = congestion;
    }

    public String getNeedmin() {
        return needmin;
    }

    public void setNeedmin(String needmin) {
        this.needmin = needmin;
    }

    /**
     * Returns "0" on a new instance until setIsupload or the full constructor supplies another
     * value.
     */
    public String getIsupload() {
        return isupload;
    }

    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }

    @Override
    public String toString() {
        // Builds the text in the full constructor's parameter order up to pointid, quoting each
        // String value in single quotes and leaving id unquoted; rescueid is not included. A null
        // string prints inside the quotes, so remark null gives remark='null', while id 7 gives
        // id=7.
        return "RescueTrackInfo{" +
                "id=" + id +
                ", timenode='" + timenode + '\'' +
                ", uploadtime='" + uploadtime + '\'' +
                ", dispatchid='" + dispatchid + '\'' +
                ", nodecode='" + nodecode + '\'' +
                ", dispatchmemberids='" + dispatchmemberids + '\'' +
                ", dispatchmembernames='" + dispatchmembernames + '\'' +
                ", operatid='" + operatid + '\'' +
                ", operatname='" + operatname + '\'' +
                ", photourls='" + photourls + '\'' +
                ", remark='" + remark + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", trackname='" + trackname + '\'' +
                ", empty='" + empty + '\'' +
                ", congestion='" + congestion + '\'' +
                ", needmin='" + needmin + '\'' +
                ", startmile='" + startmile + '\'' +
                ", isupload='" + isupload + '\'' +
                ", dispatchvehicleid='" + dispatchvehicleid + '\'' +
                ", dispatchvehiclename='" + dispatchvehiclename + '\'' +
                ", teamid='" + teamid + '\'' +
                ", pointid='" + pointid + '\'' +
                '}';
    }

    /**
     * rescueid is the last constructor parameter and does not appear in the toString output.
     */
    public String getRescueid() {
        return rescueid;
    }

    public void setRescueid(String rescueid) {
        this.rescueid = rescueid;
    }
}
