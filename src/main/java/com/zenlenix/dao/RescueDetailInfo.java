/*
 * Holds one rescue task's detail record as a mutable bean of strings plus a nullable Long id, and
 * makes it Parcelable so Android can pass it between components. Callers fill it through the
 * all-field constructor or through setters. CREATOR rebuilds a copy through the Parcel
 * constructor, which must read values in exactly the order writeToParcel writes them. Only the id
 * and 23 of the string fields travel through a parcel. The ten others (berescuedid,
 * berescuedvehkindid, directionno, projectids, rescuetypeid, rescuetype, roadno, is_out,
 * lock_time, lock_surplus) are null on the rebuilt copy.
 */
package com.zenlenix.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 救援详情对象
 */
public class RescueDetailInfo implements Parcelable {
    /**
     * Nullable key. Parcel.writeLong takes a primitive long, so a null here would throw on
     * unboxing; that is why both parcel methods first go through a presence byte.
     */
    private Long id;
    /**
     * 报警时间
     */
    private String alarmtime;
    /**
     * 被救援车牌号
     */
    private String berescuedvehicleplate;
    /**
     * 报警人
     */
    private String callhelpname;
    /**
     * 报警人电话
     */
    private String callhelpphone;
    /**
     *
     * 车辆类别
     */
    private String carType;
    /**
     * 行驶方向
     */
    private String directionname;
    /**
     * 任务id
     */
    private String dispatchid;
    /**
     * 救援队人员id
     */
    private String dispatchmemberids;
    /**
     * 救援队人员
     */
    private String dispatchmembernames;
    /**
     * 救援车辆ID
     */
    private String dispatchvehicleid;
    /**
     * 救援车辆名
     */
    private String dispatchvehiclename;
    /**
     * 桩号
     */
    private String miles ;

    /**桩号经纬度*/
    private String place;
    /**
     * 分中心
     */
    private String projectnames;
    /**
     * 备注
     */
    private String remark;
    /**
     * 任务id
     */
    private String rescueid;
    /**
     * 救援任务编号
     */
    private String rescueno;
    /**
     * 路线名
     */
    private String roadname;
    /**
     * 数据来源
     */
    private String source;
    /**
     * 状态码
     */
    private String statuscode;
    /**
     * 事故类型
     */
    private String type;

    /**
     * These seven fields, together with is_out, lock_time and lock_surplus, are set only by the
     * full constructor and the setters and have no place in the parcel format.
     */
    private String berescuedid;
    private String berescuedvehkindid;
    private String directionno;
    private String projectids;
    private String rescuetypeid;
    private String rescuetype;
    private String roadno;
    /**是否管外*/
    private String is_out;

    /**倒计时 49:59*/
    private String lock_time;
    /**剩余锁定时间*/
    private String lock_surplus;
    
    /**
     * 任务转派-所用时间
     */
    private String total_time = "";

    /**
     * 当前节点所用时间
     */
    private String current_node_time = "";

    /**
     * Leaves every field null except total_time and current_node_time, which keep their
     * empty-string initializers until a setter replaces them.
     */
    public RescueDetailInfo() {
    }

    /**
     * Mirrors writeToParcel. A leading byte of 0 means id was null, and any other value means a
     * long follows; the 23 strings are then read back in the sequence they were written.
     * Inserting, removing or reordering a read here without the same change in writeToParcel
     * shifts every later value into the wrong field. Example: id 42 is written as byte 1 then 42,
     * so the check is false and readLong restores 42.
     */
    protected RescueDetailInfo(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        alarmtime = in.readString();
        berescuedvehicleplate = in.readString();
        callhelpname = in.readString();
        callhelpphone = in.readString();
        carType = in.readString();
        directionname = in.readString();
        dispatchid = in.readString();
        dispatchmemberids = in.readString();
        dispatchmembernames = in.readString();
        dispatchvehicleid = in.readString();
        dispatchvehiclename = in.readString();
        miles = in.readString();
        place = in.readString();
        projectnames = in.readString();
        remark = in.readString();
        rescueid = in.readString();
        rescueno = in.readString();
        roadname = in.readString();
        source = in.readString();
        statuscode = in.readString();
        type = in.readString();
        // The two time fields take whatever was parceled, so a null written on the sending side
        // replaces the empty-string default here.
        total_time = in.readString();
        current_node_time = in.readString();
    }
    
    /**
     * Sets all 34 fields at once. Apart from id every parameter is a String, so the compiler
     * cannot catch two arguments passed in swapped positions. The parameters run mostly
     * alphabetically, with lock_surplus before lock_time, and end with total_time,
     * current_node_time and is_out. A null passed for either time field replaces its empty-string
     * default.
     */
    public RescueDetailInfo(Long id, String alarmtime, String berescuedid, String berescuedvehicleplate, String berescuedvehkindid,
                             String callhelpname, String callhelpphone, String carType, String directionname, String directionno,
                             String dispatchid, String dispatchmemberids, String dispatchmembernames, String dispatchvehicleid,
                             String dispatchvehiclename, String lock_surplus, String lock_time, String miles,
                            String place, String projectids, String projectnames, String remark, String rescueid, String rescueno,
                             String rescuetypeid, String rescuetype, String roadname, String roadno, String source, String statuscode, String type,
                             String total_time, String current_node_time,String is_out) {
        this.id = id;
        this.alarmtime = alarmtime;
        this.berescuedid = berescuedid;
        this.berescuedvehicleplate = berescuedvehicleplate;
        this.berescuedvehkindid = berescuedvehkindid;
        this.callhelpname = callhelpname;
        this.callhelpphone = callhelpphone;
        this.carType = carType;
        this.directionname = directionname;
        this.directionno = directionno;
        this.dispatchid = dispatchid;
        this.dispatchmemberids = dispatchmemberids;
        this.dispatchmembernames = dispatchmembernames;
        this.dispatchvehicleid = dispatchvehicleid;
        this.dispatchvehiclename = dispatchvehiclename;
        this.lock_surplus = lock_surplus;
        this.lock_time = lock_time;
        this.miles = miles;
        this.place = place;
        this.projectids = projectids;
        this.projectnames = projectnames;
        this.remark = remark;
        this.rescueid = rescueid;
        this.rescueno = rescueno;
        this.rescuetypeid = rescuetypeid;
        this.rescuetype = rescuetype;
        this.roadname = roadname;
        this.roadno = roadno;
        this.source = source;
        this.statuscode = statuscode;
        this.type = type;
        this.total_time = total_time;
        this.current_node_time = current_node_time;
        this.is_out = is_out;
    }

    /**
     * Returns null both when no id was set and when a parceled copy came from a sender whose id
     * was null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getCallhelpname() {
        return callhelpname;
    }

    public void setCallhelpname(String callhelpname) {
        this.callhelpname = callhelpname;
    }

    public String getCallhelpphone() {
        return callhelpphone;
    }

    public void setCallhelpphone(String callhelpphone) {
        this.callhelpphone = callhelpphone;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDirectionname() {
        return directionname;
    }

    public void setDirectionname(String directionname) {
        this.directionname = directionname;
    }

    public String getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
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

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getProjectnames() {
        return projectnames;
    }

    public void setProjectnames(String projectnames) {
        this.projectnames = projectnames;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getRoadname() {
        return roadname;
    }

    public void setRoadname(String roadname) {
        this.roadname = roadname;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    /**
     * Returns an empty string, not null, on an instance from the no-argument constructor until
     * setTotal_time is called.
     */
    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getCurrent_node_time() {
        return current_node_time;
    }

    public void setCurrent_node_time(String current_node_time) {
        this.current_node_time = current_node_time;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special-content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the presence byte and optional id, then 23 strings in a fixed order that the Parcel
     * constructor reads back one for one; flags is not consulted. A field missing from this list
     * does not reach the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(alarmtime);
        dest.writeString(berescuedvehicleplate);
        dest.writeString(callhelpname);
        dest.writeString(callhelpphone);
        dest.writeString(carType);
        dest.writeString(directionname);
        dest.writeString(dispatchid);
        dest.writeString(dispatchmemberids);
        dest.writeString(dispatchmembernames);
        dest.writeString(dispatchvehicleid);
        dest.writeString(dispatchvehiclename);
        dest.writeString(miles);
        dest.writeString(place);
        dest.writeString(projectnames);
        dest.writeString(remark);
        dest.writeString(rescueid);
        dest.writeString(rescueno);
        dest.writeString(roadname);
        dest.writeString(source);
        dest.writeString(statuscode);
        dest.writeString(type);
        dest.writeString(total_time);
        dest.writeString(current_node_time);
    }

    /**
     * The Android framework looks up this public static field by name to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, so it follows the same field order.
     */
    public static final Creator<RescueDetailInfo> CREATOR = new Creator<RescueDetailInfo>() {
        @Override
        public RescueDetailInfo createFromParcel(Parcel in) {
            return new RescueDetailInfo(in);
        }

        @Override
        public RescueDetailInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new RescueDetailInfo[size];
        }
    };



    /**
     * berescuedid and the fields behind the getters from here to the end of the class are not
     * parceled, so on an instance produced by CREATOR these getters return null.
     */
    public String getBerescuedid() {
        return berescuedid;
    }

    public void setBerescuedid(String berescuedid) {
        this.berescuedid = berescuedid;
    }

    public String getLock_time() {
        return lock_time;
    }

    public void setLock_time(String lock_time) {
        this.lock_time = lock_time;
    }

    public String getLock_surplus() {
        return lock_surplus;
    }

    public void setLock_surplus(String lock_surplus) {
        this.lock_surplus = lock_surplus;
    }

    public String getBerescuedvehkindid() {
        return berescuedvehkindid;
    }

    public void setBerescuedvehkindid(String berescuedvehkindid) {
        this.berescuedvehkindid = berescuedvehkindid;
    }

    public String getDirectionno() {
        return directionno;
    }

    public void setDirectionno(String directionno) {
        this.directionno = directionno;
    }

    public String getProjectids() {
        return projectids;
    }

    public void setProjectids(String projectids) {
        this.projectids = projectids;
    }

    public String getRescuetypeid() {
        return rescuetypeid;
    }

    public void setRescuetypeid(String rescuetypeid) {
        this.rescuetypeid = rescuetypeid;
    }

    public String getRoadno() {
        return roadno;
    }

    public void setRoadno(String roadno) {
        this.roadno = roadno;
    }

    public String getRescuetype() {
        return rescuetype;
    }

    public void setRescuetype(String rescuetype) {
        this.rescuetype = rescuetype;
    }

    /**
     * is_out keeps its value only on the object that received it through the full constructor or
     * setIs_out.
     */
    public String getIs_out() {
        return is_out;
    }

    public void setIs_out(String is_out) {
        this.is_out = is_out;
    }
}
