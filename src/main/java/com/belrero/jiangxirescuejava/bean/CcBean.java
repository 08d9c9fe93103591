/*
 * Pairs two nested records, CcinfoBean and RescueBean, in one object. The first holds storage
 * details such as entry and exit times, order number, park name, goods and payment fields. The
 * second holds the rescue case's ids, owner, plate, type and payment status. The outer class only
 * stores and returns the two references, so either may be null until its setter runs and callers
 * must check before reading through them. Every nested field is a String, so values such as
 * instoragetime and bulu_money are neither parsed nor checked here.
 */
package com.belrero.jiangxirescuejava.bean;

public class CcBean {


    /**
     * The field is named ccInfo but its accessors are getCcinfo and setCcinfo. JavaBeans
     * introspection derives the property name ccinfo from those methods, so renaming either the
     * field or the methods changes which name each side sees.
     */
    private CcinfoBean ccInfo;
    private RescueBean rescue;

    public RescueBean getRescue() {
        return rescue;
    }

    /**
     * Stores the reference as given, and getRescue returns that same RescueBean, so changes made
     * through either reference are visible to both.
     */
    public void setRescue(RescueBean rescue) {
        this.rescue = rescue;
    }

    public CcinfoBean getCcinfo() {
        return ccInfo;
    }

    public void setCcinfo(CcinfoBean ccInfo) {
        this.ccInfo = ccInfo;
    }



    /**
     * Only the default constructor exists, so a freshly built instance has every field null.
     */
    public static class CcinfoBean {
        /**
         * instoragetime : 入场时间
         * order_no : 存车单号
         * instorage : 入场位置
         * cccartypename : 车型
         * photos : 图片
         * cccartype : 车型代码
         */


        private String instoragetime;
        private String order_no;
        private String instorage;
        private String cccartypename;
        private String photos;
        private String cccartype;
        private String ccreason;
        private String hasgoods;
        /**
         * goodlength and cubenum are strings, so a blank or non-numeric value is kept rather than
         * rejected.
         */
        private String goodlength;
        private String cubenum;
        private String hasyrybw;
        private String hasbzsfwh;
        private String ccparkname;
        /**
         * chargeid, nopaymoney and paynopay are independent strings, and nothing here recalculates
         * one when another changes.
         */
        private String chargeid;
        private String nopaymoney;
        /**
         * This paynopay is separate from RescueBean's paynopay. Setting one leaves the other
         * unchanged, so code that shows payment state must choose which one it reads.
         */
        private String paynopay;
        /**
         * cc_consult_pic and cc_consult_money are stored side by side but not linked, so either
         * may be set without the other.
         */
        private String cc_consult_pic;
        private String cc_consult_money;
        /**
         * outstoragetime is text like instoragetime, so nothing checks that it is set, well
         * formed, or later than the entry time.
         */
        private String outstoragetime;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOutstoragetime() {
            return outstoragetime;
        }

        public void setOutstoragetime(String outstoragetime) {
            this.outstoragetime = outstoragetime;
        }

        public String getCc_consult_money() {
            return cc_consult_money;
        }

        public void setCc_consult_money(String cc_consult_money) {
            this.cc_consult_money = cc_consult_money;
        }

        public String getCc_consult_pic() {
            return cc_consult_pic;
        }

        public void setCc_consult_pic(String cc_consult_pic) {
            this.cc_consult_pic = cc_consult_pic;
        }

        public String getChargeid() {
            return chargeid;
        }

        public void setChargeid(String chargeid) {
            this.chargeid = chargeid;
        }

        public String getPaynopay() {
            return paynopay;
        }

        public void setPaynopay(String paynopay) {
            this.paynopay = paynopay;
        }

        public String getCcparkname() {
            return ccparkname;
        }

        public void setCcparkname(String ccparkname) {
            this.ccparkname = ccparkname;
        }

        public String getNopaymoney() {
            return nopaymoney;
        }

        public void setNopaymoney(String nopaymoney) {
            this.nopaymoney = nopaymoney;
        }

        public String getInstoragetime() {
            return instoragetime;
        }

        public void setInstoragetime(String instoragetime) {
            this.instoragetime = instoragetime;
        }

        public String getCcreason() {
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
         * photos is one String, not a list, and its accessors pass it through unchanged.
         */
        public String getPhotos() {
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

        /**
         * cccartype and cccartypename are set separately, and nothing maps the code to its name,
         * so both must be set to match.
         */
        public String getCccartype() {
            return cccartype;
        }

        public void setCccartype(String cccartype) {
            this.cccartype = cccartype;
        }

        public String getCccartypename() {
            return cccartypename;
        }

        public void setCccartypename(String cccartypename) {
            this.cccartypename = cccartypename;
        }
    }

    /**
     * Holds the rescue case linked to the storage record. Like CcinfoBean it has only the default
     * constructor, so every field is null until set.
     */
    public static class RescueBean {
        /**
         * berescuedid, dispatchid and dispatchvehicleid are kept as strings, whereas
         * HistoricalBean holds dispatchid as an int, so moving a value between the two needs a
         * conversion.
         */
        private String berescuedid;

        private String dispatchid;
        private String dispatchvehicleid;

        private String rescueno;
        private String car_owner;
        private String plate;
        private String cartype;
        private String rescuetype;
        private String paynopay;
        /**
         * bulu_pay_status and bulu_money are separate strings, so a status may be set with no
         * amount, and an amount with no status.
         */
        private String bulu_pay_status;
        private String bulu_money;

        public String getBerescuedid() {
            return berescuedid;
        }

        public void setBerescuedid(String berescuedid) {
            this.berescuedid = berescuedid;
        }

        public String getDispatchid() {
            return dispatchid;
        }

        public void setDispatchid(String dispatchid) {
            this.dispatchid = dispatchid;
        }

        public String getDispatchvehicleid() {
            return dispatchvehicleid;
        }

        public void setDispatchvehicleid(String dispatchvehicleid) {
            this.dispatchvehicleid = dispatchvehicleid;
        }

        public String getRescueno() {
            return rescueno;
        }

        public void setRescueno(String rescueno) {
            this.rescueno = rescueno;
        }

        public String getCar_owner() {
            return car_owner;
        }

        public void setCar_owner(String car_owner) {
            this.car_owner = car_owner;
        }

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getRescuetype() {
            return rescuetype;
        }

        public void setRescuetype(String rescuetype) {
            this.rescuetype = rescuetype;
        }

        public String getPaynopay() {
            return paynopay;
        }

        public void setPaynopay(String paynopay) {
            this.paynopay = paynopay;
        }

        public String getBulu_pay_status() {
            return bulu_pay_status;
        }

        public void setBulu_pay_status(String bulu_pay_status) {
            this.bulu_pay_status = bulu_pay_status;
        }

        public String getBulu_money() {
            return bulu_money;
        }

        public void setBulu_money(String bulu_money) {
            this.bulu_money = bulu_money;
        }
    }
}
