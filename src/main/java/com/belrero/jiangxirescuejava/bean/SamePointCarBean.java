/*
 * Holds one vehicle's id, plate, type and subtype, all as strings, and supplies the row text for a
 * contrarywind picker.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class SamePointCarBean implements IPickerViewData {
    private String carsubtype;
    private String vehicleid;
    private String vehicleplate;
    private String cartype;

    public String getCarsubtype() {
        return carsubtype;
    }

    public void setCarsubtype(String carsubtype) {
        this.carsubtype = carsubtype;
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

    @Override
    public String getPickerViewText() {
        return vehicleplate + " " + cartype + " " + carsubtype;
    }
}
