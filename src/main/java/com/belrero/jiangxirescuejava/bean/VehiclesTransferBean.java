/*
 * Describes a vehicle at a point by id, plate, type and subtype, and supplies its label to the
 * picker library through IPickerViewData. Fields are set and read as plain strings with no checks.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class VehiclesTransferBean implements IPickerViewData {

    private String pointid;
    private String vehicleid;
    private String vehicleplate;
    private String cartype;
    private String carsubtype;
    private String pointname;

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getVehicleplate() {
        return vehicleplate;
    }

    public void setVehicleplate(String vehicleplate) {
        this.vehicleplate = vehicleplate;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getCarsubtype() {
        return carsubtype;
    }

    public void setCarsubtype(String carsubtype) {
        this.carsubtype = carsubtype;
    }

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    @Override
    public String getPickerViewText() {
        return vehicleplate + " " + cartype + " " + carsubtype;
    }
}
