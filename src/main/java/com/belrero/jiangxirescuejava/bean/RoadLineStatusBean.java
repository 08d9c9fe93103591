/*
 * Carries a road-line status: three top-level strings (cdnum, haszd, hasyjcd) and a list of
 * CdDetailBean entries, each with its own ID, cdcode and isfree string. Every value is kept as
 * text, and nothing here parses or checks it, so callers compare or convert the values themselves.
 */
package com.belrero.jiangxirescuejava.bean;

import java.util.List;

public class RoadLineStatusBean {
    private String cdnum;
    private String haszd;
    private String hasyjcd;

    public String getCdnum() {
        return cdnum;
    }

    public void setCdnum(String cdnum) {
        this.cdnum = cdnum;
    }

    public String getHaszd() {
        return haszd;
    }

    public void setHaszd(String haszd) {
        this.haszd = haszd;
    }

    public String getHasyjcd() {
        return hasyjcd;
    }

    public void setHasyjcd(String hasyjcd) {
        this.hasyjcd = hasyjcd;
    }


    /**
     * This is an ordinary instance field even though it is declared after the accessors above. It
     * stays null until setCd_detail is called, so callers must check it before iterating.
     */
    private List<CdDetailBean> cd_detail;

    public List<CdDetailBean> getCd_detail() {
        return cd_detail;
    }

    public void setCd_detail(List<CdDetailBean> cd_detail) {
        this.cd_detail = cd_detail;
    }

    /**
     * Declared static, so entries are created without an enclosing RoadLineStatusBean instance.
     */
    public static class CdDetailBean {
        private String ID;
        private String cdcode;
        private String isfree;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getCdcode() {
            return cdcode;
        }

        public void setCdcode(String cdcode) {
            this.cdcode = cdcode;
        }
    }
}
