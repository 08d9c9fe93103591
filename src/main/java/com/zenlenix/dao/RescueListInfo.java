/*
 * Holds one row of a rescue task list as a mutable bean and makes it Parcelable so it can travel
 * between Android components. Values come in through the all-field constructor or setters.
 * writeToParcel and the Parcel constructor must agree on a field order that differs from the
 * declaration order. Only id, isFinish and 14 of the strings go through a parcel. On the rebuilt
 * copy alarmtime, in_way, lock_surplus and lock_time are null, while total_time and
 * current_node_time stay at their empty-string initializers.
 */
package com.zenlenix.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 救援列表对象
 */
public class RescueListInfo implements Parcelable {
    /**
     * Nullable. The parcel methods guard it with a presence byte because writeLong takes a
     * primitive and would throw when unboxing null.
     */
    private Long id;
    /**
     * 接受时间
     */
    private String accepttime = "";
    /**
     * 被救援车牌号
     */
    private String berescuedvehicleplate;
    /**
     * 车主
     */
    private String berescuedvehowner;
    /**
     * 报警时间
     */
    private String callhelptime;
    /**
     * 车主电话
     */
    private String carownphone;
    /**
     * 任务id
     */
    private String dispatchid;
    /**
     * 救援队人员
     */
    private String dispatchmembernames;
    /**
     * 事故地点
     */
    private String place;
    /**
     * 救援任务编号
     */
    private String rescueno;
    /**
     * 救援类型
     */
    private String rescuetype;
    /**
     * 阶段状态
     */
    private String status;
    /**
     * 状态码
     */
    private String statuscode;
    /**
     * 当前节点所用时间
     */
    private String current_node_time = "";
    /**
     * 任务转派所用时间
     */
    private String total_time = "";

    /**
     * Defaults to false. It goes through a parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isFinish = false;

    /**
     * Starts as "0" and, like current_node below, keeps that value on an instance from the
     * no-argument constructor until a setter changes it; both are parceled.
     */
    private String isupload = "0";

    private String current_node = "0";

    /**
     * These four fields are set only by the full constructor and setters and are not written to
     * the parcel.
     */
    private String alarmtime;
    private String in_way;
    private String lock_surplus;
    private String lock_time;

    /**
     * Leaves accepttime, total_time and current_node_time as empty strings, isFinish false,
     * isupload and current_node as "0", and every other field null.
     */
    public RescueListInfo() {
    }

    /**
     * Reads in the exact order writeToParcel writes. Fields not read here keep their declaration
     * initializers, which is why total_time and current_node_time come back as empty strings
     * rather than null. Example: isFinish written as byte 1 gives 1 != 0, so it is restored as
     * true.
     */
    protected RescueListInfo(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        dispatchid = in.readString();
        statuscode = in.readString();
        rescueno = in.readString();
        place = in.readString();
        callhelptime = in.readString();
        dispatchmembernames = in.readString();
        berescuedvehowner = in.readString();
        carownphone = in.readString();
        status = in.readString();
        berescuedvehicleplate = in.readString();
        rescuetype = in.readString();
        isFinish = in.readByte() != 0;
        isupload = in.readString();
        current_node = in.readString();
        accepttime = in.readString();
    }

    /**
     * Sets all 22 fields. The parameter order differs from both the declaration order and the
     * parcel order: in_way comes second, alarmtime follows berescuedvehowner, and the lock fields
     * precede the two time fields. Since nearly all parameters are Strings, the compiler will not
     * flag swapped arguments. Passing null replaces any default, including the empty-string and
     * "0" initializers.
     */
    public RescueListInfo(Long id, String in_way, String accepttime, String  berescuedvehicleplate, String berescuedvehowner, String alarmtime,
                             String callhelptime, String carownphone, String dispatchid, String dispatchmembernames,
                             String place, String rescueno, String rescuetype, String status, String statuscode,
                             String lock_surplus, String lock_time,
                             String total_time, String current_node_time,
                             boolean isFinish,
                             String isupload,
                             String current_node) {
        this.id = id;
        this.in_way = in_way;
        this.accepttime = accepttime;
        this.berescuedvehicleplate = berescuedvehicleplate;
        this.berescuedvehowner = berescuedvehowner;
        this.alarmtime = alarmtime;
        this.callhelptime = callhelptime;
        this.carownphone = carownphone;
        this.dispatchid = dispatchid;
        this.dispatchmembernames = dispatchmembernames;
        this.place = place;
        this.rescueno = rescueno;
        this.rescuetype = rescuetype;
        this.status = status;
        this.statuscode = statuscode;
        this.lock_surplus = lock_surplus;
        this.lock_time = lock_time;
        this.total_time = total_time;
        this.current_node_time = current_node_time;
        this.isFinish = isFinish;
        this.isupload = isupload;
        this.current_node = current_node;
    }

    /**
     * Writes the id presence byte, then the strings from dispatchid to rescuetype, the isFinish
     * byte, and last isupload, current_node and accepttime. Any change here needs the matching
     * change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(dispatchid);
        dest.writeString(statuscode);
        dest.writeString(rescueno);
        dest.writeString(place);
        dest.writeString(callhelptime);
        dest.writeString(dispatchmembernames);
        dest.writeString(berescuedvehowner);
        dest.writeString(carownphone);
        dest.writeString(status);
        dest.writeString(berescuedvehicleplate);
        dest.writeString(rescuetype);
        dest.writeByte((byte) (isFinish ? 1 : 0));
        dest.writeString(isupload);
        dest.writeString(current_node);
        dest.writeString(accepttime);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by name by the Android framework. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<RescueListInfo> CREATOR = new Creator<RescueListInfo>() {
        @Override
        public RescueListInfo createFromParcel(Parcel in) {
            return new RescueListInfo(in);
        }

        @Override
        public RescueListInfo[] newArray(int size) {
            return new RescueListInfo[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getBerescuedvehowner() {
        return berescuedvehowner;
    }

    public void setBerescuedvehowner(String berescuedvehowner) {
        this.berescuedvehowner = berescuedvehowner;
    }

    public String getCallhelptime() {
        return callhelptime;
    }

    public void setCallhelptime(String callhelptime) {
        this.callhelptime = callhelptime;
    }

    public String getCarownphone() {
        return carownphone;
    }

    public void setCarownphone(String carownphone) {
        this.carownphone = carownphone;
    }

    public String getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getDispatchmembernames() {
        return dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRescueno() {
        return rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    public String getRescuetype() {
        return rescuetype;
    }

    public void setRescuetype(String rescuetype) {
        this.rescuetype = rescuetype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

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
     * Together with setIsFinish, the only accessor pair for a non-String, non-id field.
     */
    public boolean getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public String getIsupload() {
        return isupload;
    }

    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }

    public String getCurrent_node() {
        return current_node;
    }

    public void setCurrent_node(String current_node) {
        this.current_node = current_node;
    }

    /**
     * in_way, alarmtime, lock_surplus and lock_time have no parcel slot, so their getters return
     * null on an instance rebuilt by CREATOR.
     */
    public String getIn_way() {
        return in_way;
    }

    public void setIn_way(String in_way) {
        this.in_way = in_way;
    }

    public String getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }

    public String getLock_surplus() {
        return lock_surplus;
    }

    public void setLock_surplus(String lock_surplus) {
        this.lock_surplus = lock_surplus;
    }

    /**
     * Returns whatever the constructor or setLock_time stored; null on a new or parcel-rebuilt
     * instance.
     */
    public String getLock_time() {
        return lock_time;
    }

    public void setLock_time(String lock_time) {
        this.lock_time = lock_time;
    }
}
