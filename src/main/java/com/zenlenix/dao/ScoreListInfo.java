package com.zenlenix.dao;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ScoreListInfo implements Parcelable{
    @Id
    private Long id;
    private String rescueno;    //救援编号
    private String superviseid;     //督导ID
    private String statusname;      //状态名称
    private String statuscode;      //状态代码
    private String typename;        //类型名称
    private String accepttime;      //受案时间
    private String plate;           //车牌号
    private String dispatchmembernames;     //救援人员
    private String place;           //救援地点
    private String carownphone;     //车主电话
    private String berescuedvehowner;       //被救车主
    private String berescuedvehicleplate;       //被救车牌

    protected ScoreListInfo(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        rescueno = in.readString();
        superviseid = in.readString();
        statusname = in.readString();
        statuscode = in.readString();
        typename = in.readString();
        accepttime = in.readString();
        plate = in.readString();
        dispatchmembernames = in.readString();
        place = in.readString();
        carownphone = in.readString();
        berescuedvehowner = in.readString();
        berescuedvehicleplate = in.readString();
    }

    public static final Creator<ScoreListInfo> CREATOR = new Creator<ScoreListInfo>() {
        @Override
        public ScoreListInfo createFromParcel(Parcel in) {
            return new ScoreListInfo(in);
        }

        @Override
        public ScoreListInfo[] newArray(int size) {
            return new ScoreListInfo[size];
        }
    };

    @Generated(hash = 303806660)
    public ScoreListInfo(Long id, String rescueno, String superviseid,
                         String statusname, String statuscode, String typename, String accepttime,
                         String plate, String dispatchmembernames, String place, String carownphone,
                         String berescuedvehowner, String berescuedvehicleplate) {
        this.id = id;
        this.rescueno = rescueno;
        this.superviseid = superviseid;
        this.statusname = statusname;
        this.statuscode = statuscode;
        this.typename = typename;
        this.accepttime = accepttime;
        this.plate = plate;
        this.dispatchmembernames = dispatchmembernames;
        this.place = place;
        this.carownphone = carownphone;
        this.berescuedvehowner = berescuedvehowner;
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    @Generated(hash = 1215512635)
    public ScoreListInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRescueno() {
        return this.rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    public String getSuperviseid() {
        return this.superviseid;
    }

    public void setSuperviseid(String superviseid) {
        this.superviseid = superviseid;
    }

    public String getStatusname() {
        return this.statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getStatuscode() {
        return this.statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public String getTypename() {
        return this.typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getAccepttime() {
        return this.accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getPlate() {
        return this.plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getDispatchmembernames() {
        return this.dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    public String getPlace() {
        return this.place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(rescueno);
        parcel.writeString(superviseid);
        parcel.writeString(statusname);
        parcel.writeString(statuscode);
        parcel.writeString(typename);
        parcel.writeString(accepttime);
        parcel.writeString(plate);
        parcel.writeString(dispatchmembernames);
        parcel.writeString(place);
        parcel.writeString(carownphone);
        parcel.writeString(berescuedvehowner);
        parcel.writeString(berescuedvehicleplate);
    }

    public String getCarownphone() {
        return carownphone;
    }

    public void setCarownphone(String carownphone) {
        this.carownphone = carownphone;
    }

    public String getBerescuedvehowner() {
        return berescuedvehowner;
    }

    public void setBerescuedvehowner(String berescuedvehowner) {
        this.berescuedvehowner = berescuedvehowner;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }
}
