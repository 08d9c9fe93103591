/*
 * Holds the values read from a vehicle document as nine String fields with plain getters and
 * setters; no parsing, unit conversion or validation happens here, and unset fields read as null.
 */
package com.belrero.jiangxirescuejava.bean;

public class OcrBean {
    //车辆类型
    private String vehicleType;
    //使用性质
    private String useNature;
    //车牌照号码
    private String licensePlateNumber;
    //车辆型号
    private String model;
    //车辆识别代码
    private String vinCode;
    //注册登记号
    private String licenseNumber;
    //核定载客人数
    private String permittedWeight;
    //整备质量(空载)单位：KG
    private String curbWeight;
    //总质量单位：KG
    private String totalWeight;

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getUseNature() {
        return useNature;
    }

    public void setUseNature(String useNature) {
        this.useNature = useNature;
    }

    /**
     * licensePlateNumber is a separate field from licenseNumber, and neither is derived from the
     * other.
     */
    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * vinCode is kept exactly as set; no length or character check is made.
     */
    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getPermittedWeight() {
        return permittedWeight;
    }

    public void setPermittedWeight(String permittedWeight) {
        this.permittedWeight = permittedWeight;
    }

    /**
     * Returned as text even though the field comment gives a kilogram unit. A caller computing
     * load, for example totalWeight "18000" minus curbWeight "8000" giving 10000 KG, must parse
     * both first.
     */
    public String getCurbWeight() {
        return curbWeight;
    }

    public void setCurbWeight(String curbWeight) {
        this.curbWeight = curbWeight;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }
}
