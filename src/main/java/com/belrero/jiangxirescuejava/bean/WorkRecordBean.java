/*
 * Carries one rescue work record between layers as a mutable set of text values plus a list of
 * VehiclesBean entries. Each property is a private field with a getter that returns it as stored
 * and a setter that replaces it. Nothing is validated, converted or derived, so every field stays
 * null until its setter runs, and the setters may be called in any order.
 */
package com.belrero.jiangxirescuejava.bean;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and an instance is
 * filled field by field through its setters.
 */
public class WorkRecordBean {

    private String status;
    private String roadname;
    private String directionname;
    private String orderfrom;
    /**
     * Distance is kept as text, like paymoney below, so any arithmetic needs the caller to parse
     * it and to handle null or non-numeric values itself.
     */
    private String miles;
    private String typename;
    private String carownphone;
    private String berescuedid;
    private String berescuedcategory;
    /**
     * The field name keeps its underscore, and getOrder_no/setOrder_no follow it exactly, so the
     * bean property name stays order_no rather than orderNo.
     */
    private String order_no;
    private String berescuedvehicleplate;
    private String berescuedvehowner;
    private String paymoney;
    private String cartypename;
    private String orderrescuestime;
    private String signImg;
    private String paymethod;

    private String rescueno;


    private String dispatchcar;
    private String dispatchteammate;
    /**
     * Element type is VehiclesBean; the list is null until setVehicles is called, and it may also
     * be empty.
     */
    private List<VehiclesBean> vehicles;

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public String getOrderrescuestime() {
        return orderrescuestime;
    }

    public void setOrderrescuestime(String orderrescuestime) {
        this.orderrescuestime = orderrescuestime;
    }

    public String getOrderfrom() {
        return orderfrom;
    }

    public void setOrderfrom(String orderfrom) {
        this.orderfrom = orderfrom;
    }

    public String getDispatchteammate() {
        return dispatchteammate;
    }

    public void setDispatchteammate(String dispatchteammate) {
        this.dispatchteammate = dispatchteammate;
    }

    public String getDispatchcar() {
        return dispatchcar;
    }

    public void setDispatchcar(String dispatchcar) {
        this.dispatchcar = dispatchcar;
    }

    public String getRescueno() {
        return rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * every holder of this bean.
     */
    public List<VehiclesBean> getVehicles() {
        return vehicles;
    }

    /**
     * Keeps the caller's reference as given, so later edits to that list show up here; passing
     * null clears the field.
     */
    public void setVehicles(List<VehiclesBean> vehicles) {
        this.vehicles = vehicles;
    }

    public String getBerescuedid() {
        return berescuedid;
    }

    public void setBerescuedid(String berescuedid) {
        this.berescuedid = berescuedid;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRoadname() {
        return roadname;
    }

    public void setRoadname(String roadname) {
        this.roadname = roadname;
    }

    public String getDirectionname() {
        return directionname;
    }

    public void setDirectionname(String directionname) {
        this.directionname = directionname;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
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

    public String getBerescuedcategory() {
        return berescuedcategory;
    }

    public void setBerescuedcategory(String berescuedcategory) {
        this.berescuedcategory = berescuedcategory;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getCartypename() {
        return cartypename;
    }

    public void setCartypename(String cartypename) {
        this.cartypename = cartypename;
    }
}
