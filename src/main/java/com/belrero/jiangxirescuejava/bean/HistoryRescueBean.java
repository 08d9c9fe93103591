/*
 * Carries one historical rescue as a plain data tree: a RescueBean with the core case details, a
 * list of FeeinfoBean charge entries, a CcinfoBean, a list of TrackBean progress nodes, and two
 * loose String values, fee and cc. No method computes, validates or converts anything. Each getter
 * returns exactly what its setter last stored, or null if it was never set, so any number, time or
 * status value must be parsed by the caller. The four nested classes are static, so each can be
 * built on its own without an enclosing HistoryRescueBean, and the setters need no particular call
 * order.
 */
package com.belrero.jiangxirescuejava.bean;

import java.util.List;

/**
 * The two lists and the CcinfoBean are kept by reference. A caller that changes the list it passed
 * in, or the one it got back, changes what this object holds.
 */
public class HistoryRescueBean {

    private RescueBean rescue;
    /**
     * Held as a String, not a number, and kept apart from the per-entry amounts in feeInfo;
     * nothing here sums or compares them.
     */
    private String fee;
    /**
     * Starts null and no default list is created, so callers iterating it must check for null
     * first.
     */
    private List<FeeinfoBean> feeInfo;
    /**
     * Stored independently of ccInfo; nothing here keeps the two consistent.
     */
    private String cc;
    private CcinfoBean ccInfo;
    /**
     * Same null rule as feeInfo: the field starts null, and setTrack stores whatever list it is
     * given, including null.
     */
    private List<TrackBean> track;

    public RescueBean getRescue() {
        return rescue;
    }

    public void setRescue(RescueBean rescue) {
        this.rescue = rescue;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Under JavaBeans naming the property from getFeeinfo/setFeeinfo is feeinfo, while the field
     * is feeInfo. A mapper working on fields and one working on accessors therefore use different
     * keys, so renaming either side changes what binds.
     */
    public List<FeeinfoBean> getFeeinfo() {
        return feeInfo;
    }

    public void setFeeinfo(List<FeeinfoBean> feeInfo) {
        this.feeInfo = feeInfo;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    /**
     * Same case split as getFeeinfo: the accessor property is ccinfo, while the field is ccInfo.
     */
    public CcinfoBean getCcinfo() {
        return ccInfo;
    }

    public void setCcinfo(CcinfoBean ccInfo) {
        this.ccInfo = ccInfo;
    }

    public List<TrackBean> getTrack() {
        return track;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show up here.
     */
    public void setTrack(List<TrackBean> track) {
        this.track = track;
    }

    /**
     * Core case record in which every field is a String, including times, ids and status values.
     * Sorting by callhelptime or testing status needs parsing or exact string matching by the
     * caller.
     */
    public static class RescueBean {
        /**
         * The underscore is kept in getCan_reset_bulu/setCan_reset_bulu, so the JavaBeans property
         * name is can_reset_bulu, identical to the field.
         */
        private String can_reset_bulu;
        private String rescueid;
        /**
         * berescuedid also appears in FeeinfoBean, and nothing here links the two copies, so a
         * caller that updates one must update the other itself.
         */
        private String berescuedid;
        /**
         * dispatchid is repeated in each TrackBean; matching track nodes to this rescue is left to
         * the caller.
         */
        private String dispatchid;
        private String rescueno;
        private String dispatchvehicleid;
        private String callhelptime;
        private String source;
        private String rescuetype;
        private String place;
        private String infomanname;
        /**
         * Member names and ids are two independent Strings; nothing here splits them or keeps
         * their entries aligned.
         */
        private String dispatchmembernames;
        private String dispatchmemberids;
        private String dispatchvehiclename;
        private String remark;
        private String berescuedvehicleplate;
        private String cartype;
        private String callhelpname;
        private String callhelpphone;
        private String projectnames;
        /**
         * status and paystatus are free-form Strings with no allowed set enforced here.
         * FeeinfoBean has its own paystatus, which is not synced with this one.
         */
        private String status;
        private String paystatus;

        public String getCan_reset_bulu() {
            return can_reset_bulu;
        }

        public void setCan_reset_bulu(String can_reset_bulu) {
            this.can_reset_bulu = can_reset_bulu;
        }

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

        public String getRescueno() {
            return rescueno;
        }

        public void setRescueno(String rescueno) {
            this.rescueno = rescueno;
        }

        public String getDispatchvehicleid() {
            return dispatchvehicleid;
        }

        public void setDispatchvehicleid(String dispatchvehicleid) {
            this.dispatchvehicleid = dispatchvehicleid;
        }

        public String getCallhelptime() {
            return callhelptime;
        }

        public void setCallhelptime(String callhelptime) {
            this.callhelptime = callhelptime;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getRescuetype() {
            return rescuetype;
        }

        public void setRescuetype(String rescuetype) {
            this.rescuetype = rescuetype;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getInfomanname() {
            return infomanname;
        }

        public void setInfomanname(String infomanname) {
            this.infomanname = infomanname;
        }

        public String getDispatchmembernames() {
            return dispatchmembernames;
        }

        public void setDispatchmembernames(String dispatchmembernames) {
            this.dispatchmembernames = dispatchmembernames;
        }

        public String getDispatchmemberids() {
            return dispatchmemberids;
        }

        public void setDispatchmemberids(String dispatchmemberids) {
            this.dispatchmemberids = dispatchmemberids;
        }

        public String getDispatchvehiclename() {
            return dispatchvehiclename;
        }

        public void setDispatchvehiclename(String dispatchvehiclename) {
            this.dispatchvehiclename = dispatchvehiclename;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getBerescuedvehicleplate() {
            return berescuedvehicleplate;
        }

        public void setBerescuedvehicleplate(String berescuedvehicleplate) {
            this.berescuedvehicleplate = berescuedvehicleplate;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getCallhelpname() {
            return callhelpname;
        }

        public void setCallhelpname(String callhelpname) {
            this.callhelpname = callhelpname;
        }

        public String getCallhelpphone() {
            return callhelpphone;
        }

        public void setCallhelpphone(String callhelpphone) {
            this.callhelpphone = callhelpphone;
        }

        public String getProjectnames() {
            return projectnames;
        }

        public void setProjectnames(String projectnames) {
            this.projectnames = projectnames;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public String getRescueid() {
            return rescueid;
        }

        public void setRescueid(String rescueid) {
            this.rescueid = rescueid;
        }
    }

    /**
     * One charge entry in which every amount is a String, so a total must be built by parsing each
     * one. For example, tuomoney "100" and diaomoney "50.5" give 150.5 only after conversion,
     * while joining the strings gives "10050.5".
     */
    public static class FeeinfoBean {
        private String berescuedid;
        private String qiangmoney1;
        private String tuomoney;
        private String diaomoney;
        private String bymoney;//搬运费
        private String emptymoney;//倒空费
        private String qiangqgmoney;//器材勾挂费
        private String qiangxsmoney;//现场协助安全码
        /**
         * Stored alongside the individual amounts but not derived from them; this class never
         * checks whether it equals their sum.
         */
        private String paymoney;
        /**
         * paymethod/paymethodname and paystatus/paystatusname are each two independent fields;
         * setting one never updates its partner.
         */
        private String paymethod;
        private String paystatus;
        private String paymethodname;
        private String paystatusname;
        /**
         * The underscore is kept in the accessor names, so the bean property name matches the
         * field exactly; the same holds for trans_time and order_no below.
         */
        private String can_refund;
        private String paytype;

        /**
         * These remark fields are free text, independent of the amount fields, and may be null
         * even when an amount is set.
         */
        private String rentmoney;
        private String tuotyperemark;
        private String qiangremark;
        private String diaoremark;
        private String emptytyperemark;

        private String rescueMoney;//使用救援车费用
        private String ccMoney;//停车费
        /**
         * A distance held as a String; this class fixes no unit or number format.
         */
        private String tuomiles;
        private String trans_time;
        private String order_no;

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

        public String getTuomiles() {
            return tuomiles;
        }

        public void setTuomiles(String tuomiles) {
            this.tuomiles = tuomiles;
        }

        public String getTrans_time() {
            return trans_time;
        }

        public void setTrans_time(String trans_time) {
            this.trans_time = trans_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public String getBerescuedid() {
            return berescuedid;
        }

        public void setBerescuedid(String berescuedid) {
            this.berescuedid = berescuedid;
        }

        public String getTuomoney() {
            return tuomoney;
        }

        public void setTuomoney(String tuomoney) {
            this.tuomoney = tuomoney;
        }

        public String getQiangmoney1() {
            return qiangmoney1;
        }

        public void setQiangmoney1(String qiangmoney1) {
            this.qiangmoney1 = qiangmoney1;
        }

        public String getQiangqgmoney() {
            return qiangqgmoney;
        }

        public void setQiangqgmoney(String qiangqgmoney) {
            this.qiangqgmoney = qiangqgmoney;
        }

        public String getQiangxsmoney() {
            return qiangxsmoney;
        }

        public void setQiangxsmoney(String qiangxsmoney) {
            this.qiangxsmoney = qiangxsmoney;
        }

        public String getDiaomoney() {
            return diaomoney;
        }

        public void setDiaomoney(String diaomoney) {
            this.diaomoney = diaomoney;
        }

        public String getBymoney() {
            return bymoney;
        }

        public void setBymoney(String bymoney) {
            this.bymoney = bymoney;
        }

        public String getRentmoney() {
            return rentmoney;
        }

        public void setRentmoney(String rentmoney) {
            this.rentmoney = rentmoney;
        }

        public String getEmptymoney() {
            return emptymoney;
        }

        public void setEmptymoney(String emptymoney) {
            this.emptymoney = emptymoney;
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

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public String getPaymethodname() {
            return paymethodname;
        }

        public void setPaymethodname(String paymethodname) {
            this.paymethodname = paymethodname;
        }

        public String getPaystatusname() {
            return paystatusname;
        }

        public void setPaystatusname(String paystatusname) {
            this.paystatusname = paystatusname;
        }

        public String getCan_refund() {
            return can_refund;
        }

        public void setCan_refund(String can_refund) {
            this.can_refund = can_refund;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }
    }

    /**
     * The record held in HistoryRescueBean.ccInfo. All its fields are Strings, including the
     * has-prefixed ones, so any flag test is a String comparison done by the caller.
     */
    public static class CcinfoBean {
        private String cccartype;
        private String cccartypename;
        private String ccparkname;
        /**
         * An amount in String form, not parsed here; combine it with FeeinfoBean amounts only
         * after conversion.
         */
        private String nopaymoney;
        private String instoragetime;
        private String ccreason;
        private String chargeid;
        private String paynopay;
        private String hasgoods;
        private String goodlength;
        private String cubenum;
        private String hasyrybw;
        private String hasbzsfwh;
        /**
         * A single String for photos; whether it holds one entry or several, and how they are
         * separated, is decided outside this class.
         */
        private String photos;
        /**
         * instorage and instoragetime are separate values; nothing here sets one from the other.
         */
        private String instorage;

        public String getCccartype() {
            return cccartype;
        }

        public void setCccartype(String cccartype) {
            this.cccartype = cccartype;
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


        public String getCccartypename() {
            return cccartypename;
        }

        public void setCccartypename(String cccartypename) {
            this.cccartypename = cccartypename;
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
    }

    /**
     * One progress node of the rescue. A list of these is held in HistoryRescueBean.track in
     * whatever order that list was given, since nothing here sorts by uploadtime or nodecode.
     */
    public static class TrackBean {
        private String dispatchid;
        private String nodecode;
        private String trackname;
        /**
         * Same single-String form as CcinfoBean.photos; splitting is left to the caller.
         */
        private String photourls;
        private String remark;
        /**
         * empty and congestion are Strings with no fixed value set enforced here.
         */
        private String empty;
        private String congestion;
        /**
         * The member ids and names on each node are independent of each other and of those in
         * RescueBean.
         */
        private String dispatchmemberids;
        private String dispatchmembernames;
        /**
         * uploadtime is text, so ordering nodes by time needs parsing unless the stored format
         * happens to sort as text.
         */
        private String uploadtime;

        public String getDispatchid() {
            return dispatchid;
        }

        public void setDispatchid(String dispatchid) {
            this.dispatchid = dispatchid;
        }

        public String getNodecode() {
            return nodecode;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }

        public String getTrackname() {
            return trackname;
        }

        public void setTrackname(String trackname) {
            this.trackname = trackname;
        }

        public String getPhotourls() {
            return photourls;
        }

        public void setPhotourls(String photourls) {
            this.photourls = photourls;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getEmpty() {
            return empty;
        }

        public void setEmpty(String empty) {
            this.empty = empty;
        }

        public String getCongestion() {
            return congestion;
        }

        public void setCongestion(String congestion) {
            this.congestion = congestion;
        }

        public String getDispatchmemberids() {
            return dispatchmemberids;
        }

        public void setDispatchmemberids(String dispatchmemberids) {
            this.dispatchmemberids = dispatchmemberids;
        }

        public String getDispatchmembernames() {
            return dispatchmembernames;
        }

        public void setDispatchmembernames(String dispatchmembernames) {
            this.dispatchmembernames = dispatchmembernames;
        }

        public String getUploadtime() {
            return uploadtime;
        }

        public void setUploadtime(String uploadtime) {
            this.uploadtime = uploadtime;
        }
    }
}
