/*
 * Holds one dispatch entry, made of two int ids and two display strings, and lets a picker from
 * the contrarywind picker library show it as a single row of text through getPickerViewText.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class RescueVehicleBean implements IPickerViewData {

    /**
     * 出动车辆ID
     */
    private int dispatchid;
    /**
     * 被救援车辆
     */
    private String berescuedvehicleplate;
    /**
     * 出动车辆
     */
    private String dispatchvehiclename;
    /**
     * 救援记录ID
     */
    private int rescueid;

    /**
     * Both int ids read 0 until they are set, so an unset id and an id of 0 look the same.
     */
    public int getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(int dispatchid) {
        this.dispatchid = dispatchid;
    }

    public int getRescueid() {
        return rescueid;
    }

    public void setRescueid(int rescueid) {
        this.rescueid = rescueid;
    }


    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getDispatchvehiclename() {
        return dispatchvehiclename;
    }

    public void setDispatchvehiclename(String dispatchvehiclename) {
        this.dispatchvehiclename = dispatchvehiclename;
    }

    @Override
    public String getPickerViewText() {
        return "救援车: " + dispatchvehiclename + "　　 被救援车: " + berescuedvehicleplate;
    }
}
