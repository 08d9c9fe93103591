/*
 * Describes one vehicle stationed at the same booth: its id, plate, type and subtype as Strings,
 * plus a nullable Long id that is separate from vehicleid.
 */
package com.zenlenix.dao.buildwork;

/**
 * 同岗亭车辆
 */
public class SamePointCarInfo {
    /**
     * Local record id; the vehicle's own identifier is vehicleid, and the two are unrelated here.
     */
    private Long id;
    private String cartype;
    /**
     * Identifier, kept alongside the readable plate in vehicleplate.
     */
    private String vehicleid;
    private String vehicleplate;
    /**
     * Stored independently of cartype; nothing checks that a subtype belongs to its type.
     */
    private String carsubtype;

    public SamePointCarInfo() {
    }

    public SamePointCarInfo(Long id, String cartype, String vehicleid, String vehicleplate, String carsubtype) {
        this.id = id;
        this.cartype = cartype;
        this.vehicleid = vehicleid;
        this.vehicleplate = vehicleplate;
        this.carsubtype = carsubtype;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCartype() {
        return this.cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getVehicleid() {
        return this.vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getVehicleplate() {
        return this.vehicleplate;
    }

    public void setVehicleplate(String vehicleplate) {
        this.vehicleplate = vehicleplate;
    }

    public String getCarsubtype() {
        return this.carsubtype;
    }

    public void setCarsubtype(String carsubtype) {
        this.carsubtype = carsubtype;
    }
}
