/*
 * Holds the fields of a supplementary entry for a rescue dispatch: dispatch ids and type, payment,
 * the rescued vehicle and its owner, goods and storage details, photos and price items, all as
 * strings. Three getters, for priceitem, ccreason and photos, turn null or empty into "", while
 * every other getter returns its field as stored, possibly null. username, consult_money and pic
 * are declared among the accessors but are ordinary instance fields like the rest.
 */
package com.belrero.jiangxirescuejava.bean;

import android.text.TextUtils;

public class SupplementBean {
    //补录
    private String dispatchids;
    private String dispatchtype;
    private String iscc;
    //救援高速里程数
    private String miles;
    private String paymethod;//	支付方式
    private String berescuedvehowner;//	车主
    private String paynopay;//	救援费用
    private String paytotal;//	补录总费用 数字
    private String order_no;//	订单号
    private String carownphone;//	车主联系电话
    private String berescuedvehicleplate;//	被救援车牌
    private String berescuedid;//	被救援车辆ID
    private String berescuedcategory;//	被救援车辆类型
    private String ccparkaddressID;
    private String instorage;
    private String photos;
    private String hasbzsfwh;
    private String hasgoods;//车厢是否有货物
    private String goodlength;//	货物长度
    private String cubenum;//	入库米数
    private String hasyrybw;//	驾驶室有无乘坐人员
    private String priceitem;
    private String ccreason;
    private String instoragetime;

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either comes back as
     * "". Callers can then use the result directly; for example, getPriceitem().length() is 0 when
     * the field is unset.
     */
    public String getPriceitem() {
        if(TextUtils.isEmpty(priceitem)){
            return "";
        }
        return priceitem;
    }

    public void setPriceitem(String priceitem) {
        this.priceitem = priceitem;
    }

    /**
     * Unlike the three normalised getters, this returns the raw value, which is null until set.
     */
    public String getDispatchids() {
        return dispatchids;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public void setDispatchids(String dispatchids) {
        this.dispatchids = dispatchids;
    }

    public String getDispatchtype() {
        return dispatchtype;
    }

    public void setDispatchtype(String dispatchtype) {
        this.dispatchtype = dispatchtype;
    }

    public String getInstoragetime() {
        return instoragetime;
    }

    public void setInstoragetime(String instoragetime) {
        this.instoragetime = instoragetime;
    }

    /**
     * Uses the same null-or-empty to "" rule as getPriceitem.
     */
    public String getCcreason() {
        if(TextUtils.isEmpty(ccreason)){
            return "";
        }
        return ccreason;
    }

    public void setCcreason(String ccreason) {
        this.ccreason = ccreason;
    }

    public String getHasgoods() {
        return hasgoods;
    }

    public void setHasgoods(String hasgoods) {
        this.hasgoods = hasgoods;
    }

    public String getGoodlength() {
        return goodlength;
    }

    public void setGoodlength(String goodlength) {
        this.goodlength = goodlength;
    }

    public String getCubenum() {
        return cubenum;
    }

    public void setCubenum(String cubenum) {
        this.cubenum = cubenum;
    }

    public String getHasyrybw() {
        return hasyrybw;
    }

    public void setHasyrybw(String hasyrybw) {
        this.hasyrybw = hasyrybw;
    }

    public String getHasbzsfwh() {
        return hasbzsfwh;
    }

    public void setHasbzsfwh(String hasbzsfwh) {
        this.hasbzsfwh = hasbzsfwh;
    }

    /**
     * Also normalised. A value of a single space is not empty for TextUtils.isEmpty, so it is
     * returned unchanged.
     */
    public String getPhotos() {
        if(TextUtils.isEmpty(photos)){
            return "";
        }
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getInstorage() {
        return instorage;
    }

    public void setInstorage(String instorage) {
        this.instorage = instorage;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Declared after its accessors. Java lets methods use a field declared later in the class
     * body, so placement has no effect.
     */
    private String username;

    public String getCcparkaddressID() {
        return ccparkaddressID;
    }

    public void setCcparkaddressID(String ccparkaddressID) {
        this.ccparkaddressID = ccparkaddressID;
    }

    public String getBerescuedid() {
        return berescuedid;
    }

    public void setBerescuedid(String berescuedid) {
        this.berescuedid = berescuedid;
    }

    public String getBerescuedvehowner() {
        return berescuedvehowner;
    }

    public void setBerescuedvehowner(String berescuedvehowner) {
        this.berescuedvehowner = berescuedvehowner;
    }

    public String getCarownphone() {
        return carownphone;
    }

    public void setCarownphone(String carownphone) {
        this.carownphone = carownphone;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getBerescuedcategory() {
        return berescuedcategory;
    }

    public void setBerescuedcategory(String berescuedcategory) {
        this.berescuedcategory = berescuedcategory;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    /**
     * paytotal stays a String. Neither of its accessors parses it or checks that it is a number.
     */
    public String getPaytotal() {
        return paytotal;
    }

    public void setPaytotal(String paytotal) {
        this.paytotal = paytotal;
    }

    public String getPaynopay() {
        return paynopay;
    }

    public void setPaynopay(String paynopay) {
        this.paynopay = paynopay;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getIscc() {
        return iscc;
    }

    public void setIscc(String iscc) {
        this.iscc = iscc;
    }

    public String getConsult_money() {
        return consult_money;
    }

    public void setConsult_money(String consult_money) {
        this.consult_money = consult_money;
    }

    /**
     * Like username and pic, this plain field has no default and no normalisation, so it reads
     * null until its setter is called.
     */
    private String consult_money;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    private String pic;


}
