/*
 * Holds one work order's details and charges as strings, plus two nested beans: CcinfoBean, and
 * CcpayinfoBean with order_no, paytype, paystatus and paymoney. Most getters return the stored
 * value as is, null included. The charge getters from getTuomoney through getEmptymoney, and
 * getStatus, getPaymethod and getCc, use TextUtils.isEmpty to turn null or a zero-length string
 * into an empty string, so callers can use those results without a null check. Setters store their
 * arguments unchanged, and no amount is parsed or summed here, so totalMoney is only whatever was
 * set.
 */
package com.belrero.jiangxirescuejava.bean;

import android.text.TextUtils;

public class WorkOrderBase {
    /**
     * Accessor names copy each field name exactly, so camelCase fields give getTotalMoney while
     * lower-case ones give getTuomoney and underscored ones give getOrder_no.
     */
    private String invoiceUrl;
    private String bulustatus;
    private String ccstatus;
    private String totalMoney;
    private String rescueMoney;
    private String ccMoney;
    private String notPayMoney;
    private String signImg;
    private String byremark;
    private String diaotfdton;
    private String qiangjscmoney;
    private String qiangccdzmoney;
    private String orderrescuestime;
    private String orderfrom;
    private String needhelptype;
    private String dispatchteammate;
    private String dispatchcar;
    private String tuotyperemark;
    private String qiangremark;
    private String diaoremark;
    private String emptytyperemark;
    private String cartypename;
    private String carownphone;
    private String berescuedvehowner;
    private String berescuedvehicleplate;
    /**
     * The getters for the charge fields from tuomoney to emptymoney guard against null. Those for
     * totalMoney, rescueMoney, ccMoney, notPayMoney and paymoney do not, so using both sets in one
     * sum or display needs a null check on the second set.
     */
    private String tuomoney;
    private String qiangmoney1;
    private String qiangqgmoney;
    private String qiangxsmoney;
    private String diaomoney;
    private String bymoney;
    private String rentmoney;
    private String emptymoney;
    private String berescuedid;
    private String rescueno;
    private String status;
    private String roadname;
    private String directionname;
    private String miles;
    private String typename;
    private String berescuedcategory;
    /**
     * CcpayinfoBean has its own order_no field; the two are held separately and nothing here
     * copies one into the other.
     */
    private String order_no;
    private String paymoney;
    private String paymethod;
    /**
     * Unlike ccinfo and ccpayinfo below, cc is plain text, and getCc reads it as an empty string
     * rather than null when unset.
     */
    private String cc;
    /**
     * Both nested beans start null and are replaced only by their setters, so callers must check
     * getCcinfo and getCcpayinfo before reading their fields.
     */
    private CcinfoBean ccinfo;
    private CcpayinfoBean ccpayinfo;

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getBulustatus() {
        return bulustatus;
    }

    public void setBulustatus(String bulustatus) {
        this.bulustatus = bulustatus;
    }

    public String getCcstatus() {
        return ccstatus;
    }

    public void setCcstatus(String ccstatus) {
        this.ccstatus = ccstatus;
    }

    /**
     * Returns totalMoney as stored; nothing here computes it from the charge fields, so it can
     * disagree with their sum.
     */
    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getRescueMoney() {
        return rescueMoney;
    }

    public void setRescueMoney(String rescueMoney) {
        this.rescueMoney = rescueMoney;
    }

    public String getCcMoney() {
        return ccMoney;
    }

    public void setCcMoney(String ccMoney) {
        this.ccMoney = ccMoney;
    }

    /**
     * Returns null when unset, unlike CcinfoBean.getNopaymoney, which returns an empty string.
     */
    public String getNotPayMoney() {
        return notPayMoney;
    }

    public void setNotPayMoney(String notPayMoney) {
        this.notPayMoney = notPayMoney;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public String getByremark() {
        return byremark;
    }

    public void setByremark(String byremark) {
        this.byremark = byremark;
    }

    public String getDiaotfdton() {
        return diaotfdton;
    }

    public void setDiaotfdton(String diaotfdton) {
        this.diaotfdton = diaotfdton;
    }

    public String getQiangjscmoney() {
        return qiangjscmoney;
    }

    public void setQiangjscmoney(String qiangjscmoney) {
        this.qiangjscmoney = qiangjscmoney;
    }

    public String getQiangccdzmoney() {
        return qiangccdzmoney;
    }

    public void setQiangccdzmoney(String qiangccdzmoney) {
        this.qiangccdzmoney = qiangccdzmoney;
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

    public String getNeedhelptype() {
        return needhelptype;
    }

    public void setNeedhelptype(String needhelptype) {
        this.needhelptype = needhelptype;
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

    public String getTuotyperemark() {
        return tuotyperemark;
    }

    public void setTuotyperemark(String tuotyperemark) {
        this.tuotyperemark = tuotyperemark;
    }

    public String getQiangremark() {
        return qiangremark;
    }

    public void setQiangremark(String qiangremark) {
        this.qiangremark = qiangremark;
    }

    public String getDiaoremark() {
        return diaoremark;
    }

    public void setDiaoremark(String diaoremark) {
        this.diaoremark = diaoremark;
    }

    public String getEmptytyperemark() {
        return emptytyperemark;
    }

    public void setEmptytyperemark(String emptytyperemark) {
        this.emptytyperemark = emptytyperemark;
    }

    public String getCartypename() {
        return cartypename;
    }

    public void setCartypename(String cartypename) {
        this.cartypename = cartypename;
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

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both yield an empty
     * string. A string of spaces is not empty and comes back unchanged, untrimmed.
     */
    public String getTuomoney() {
        if (TextUtils.isEmpty(tuomoney)) {
            return "";
        }
        return tuomoney;
    }

    /**
     * Stores any value, null included. The getter does the normalizing, not the setter, so the
     * field itself can still hold null.
     */
    public void setTuomoney(String tuomoney) {
        this.tuomoney = tuomoney;
    }

    /**
     * Same guard as getTuomoney: setting null or an empty string reads back as an empty string, so
     * callers cannot tell the two apart from this getter.
     */
    public String getQiangmoney1() {
        if (TextUtils.isEmpty(qiangmoney1)) {
            return "";
        }
        return qiangmoney1;
    }

    public void setQiangmoney1(String qiangmoney1) {
        this.qiangmoney1 = qiangmoney1;
    }

    /**
     * After setQiangqgmoney(null) this returns an empty string rather than null; after
     * setQiangqgmoney("5") it returns "5".
     */
    public String getQiangqgmoney() {
        if (TextUtils.isEmpty(qiangqgmoney)) {
            return "";
        }
        return qiangqgmoney;
    }

    public void setQiangqgmoney(String qiangqgmoney) {
        this.qiangqgmoney = qiangqgmoney;
    }

    public String getQiangxsmoney() {
        if (TextUtils.isEmpty(qiangxsmoney)) {
            return "";
        }
        return qiangxsmoney;
    }

    public void setQiangxsmoney(String qiangxsmoney) {
        this.qiangxsmoney = qiangxsmoney;
    }

    /**
     * The result is never null, so calls such as equals or length on it need no null check.
     */
    public String getDiaomoney() {
        if (TextUtils.isEmpty(diaomoney)) {
            return "";
        }
        return diaomoney;
    }

    public void setDiaomoney(String diaomoney) {
        this.diaomoney = diaomoney;
    }

    public String getBymoney() {
        if (TextUtils.isEmpty(bymoney)) {
            return "";
        }
        return bymoney;
    }

    public void setBymoney(String bymoney) {
        this.bymoney = bymoney;
    }

    public String getRentmoney() {
        if (TextUtils.isEmpty(rentmoney)) {
            return "";
        }
        return rentmoney;
    }

    public void setRentmoney(String rentmoney) {
        this.rentmoney = rentmoney;
    }

    public String getEmptymoney() {
        if (TextUtils.isEmpty(emptymoney)) {
            return "";
        }
        return emptymoney;
    }

    public void setEmptymoney(String emptymoney) {
        this.emptymoney = emptymoney;
    }

    public String getBerescuedid() {
        return berescuedid;
    }

    public void setBerescuedid(String berescuedid) {
        this.berescuedid = berescuedid;
    }

    public String getRescueno() {
        return rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    /**
     * Guarded like the charge getters, so a null or empty status reads as an empty string and a
     * comparison against a status code can run without a null check.
     */
    public String getStatus() {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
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

    /**
     * paymoney is not guarded, so it can return null while getPaymethod beside it returns an empty
     * string for the same unset state.
     */
    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getPaymethod() {
        if (TextUtils.isEmpty(paymethod)) {
            return "";
        }
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getCc() {
        if (TextUtils.isEmpty(cc)) {
            return "";
        }
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    /**
     * Returns the nested object itself, not a copy, so changes made through it are seen by this
     * order.
     */
    public CcinfoBean getCcinfo() {
        return ccinfo;
    }

    public void setCcinfo(CcinfoBean ccinfo) {
        this.ccinfo = ccinfo;
    }

    public CcpayinfoBean getCcpayinfo() {
        return ccpayinfo;
    }

    public void setCcpayinfo(CcpayinfoBean ccpayinfo) {
        this.ccpayinfo = ccpayinfo;
    }

    /**
     * For null or empty, the getters for ccparkname, instoragetime, goodlength and cubenum return
     * an empty string, and otherwise they trim leading and trailing whitespace. getNopaymoney
     * returns an empty string for null or empty but does not trim, and the other getters return
     * the raw value.
     */
    public static class CcinfoBean {
        private String cccartype;
        private String cccartypename;
        private String ccparkname;
        private String nopaymoney;
        private String instoragetime;
        private String ccreason;
        private String hasgoods;
        private String goodlength;
        private String cubenum;
        private String hasyrybw;
        private String hasbzsfwh;
        private String photos;
        private String instorage;
        private String chargeid;

        /**
         * paynopay is declared apart from the others but handled the same way: stored and returned
         * as is.
         */
        private String paynopay;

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

        /**
         * Worked example: a stored "  Lot 3 " passes the isEmpty check and comes back as "Lot 3".
         * A stored "   " also passes but trims to an empty string, so a blank name reads as empty.
         */
        public String getCcparkname() {
            if (TextUtils.isEmpty(ccparkname)) {
                return "";
            }
            return ccparkname.trim();
        }

        public void setCcparkname(String ccparkname) {
            this.ccparkname = ccparkname;
        }

        /**
         * Returns an empty string for null or zero length but does not trim, so " 20 " comes back
         * with its spaces.
         */
        public String getNopaymoney() {
            if (TextUtils.isEmpty(nopaymoney)) {
                return "";
            }
            return nopaymoney;
        }

        public void setNopaymoney(String nopaymoney) {
            this.nopaymoney = nopaymoney;
        }

        /**
         * Trims like getCcparkname, so stray spaces around the stored value are dropped before it
         * reaches the caller.
         */
        public String getInstoragetime() {
            if (TextUtils.isEmpty(instoragetime)) {
                return "";
            }
            return instoragetime.trim();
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

        /**
         * Trimmed and never null. The value stays text, so any numeric use still needs parsing by
         * the caller.
         */
        public String getGoodlength() {
            if (TextUtils.isEmpty(goodlength)) {
                return "";
            }
            return goodlength.trim();
        }

        public void setGoodlength(String goodlength) {
            this.goodlength = goodlength;
        }

        /**
         * Same null-to-empty and trim handling as getGoodlength.
         */
        public String getCubenum() {
            if (TextUtils.isEmpty(cubenum)) {
                return "";
            }
            return cubenum.trim();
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
         * photos is one string returned as stored; nothing here splits it into several entries.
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

        public String getChargeid() {
            return chargeid;
        }

        public void setChargeid(String chargeid) {
            this.chargeid = chargeid;
        }

        /**
         * Unguarded, so it returns null until setPaynopay runs.
         */
        public String getPaynopay() {
            return paynopay;
        }

        public void setPaynopay(String paynopay) {
            this.paynopay = paynopay;
        }
    }

    /**
     * Holds order_no, paytype, paystatus and paymoney with plain accessors and no empty-string
     * guards, so every getter can return null.
     */
    public static class CcpayinfoBean {

        private String order_no;
        private String paytype;
        private String paystatus;
        private String paymoney;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        /**
         * Distinct from WorkOrderBase.paymoney; the two are stored and read independently.
         */
        public String getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(String paymoney) {
            this.paymoney = paymoney;
        }
    }
}
