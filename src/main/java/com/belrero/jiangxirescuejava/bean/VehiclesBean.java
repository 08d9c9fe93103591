/*
 * Holds one dispatch vehicle entry, an id and a display name, with a selection flag that is read
 * through isCheck and written through setCheck.
 */
package com.belrero.jiangxirescuejava.bean;

public class VehiclesBean {

    public int isTest = 0;
    private String dispatchid;
    private String dispatchvehiclename;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean ischeck;

    public boolean isCheck() {
        return ischeck;
    }

    public void setCheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getDispatchvehiclename() {
        return dispatchvehiclename;
    }

    public void setDispatchvehiclename(String dispatchvehiclename) {
        this.dispatchvehiclename = dispatchvehiclename;
    }
}
