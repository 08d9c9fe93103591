/*
 * Holds six string fields of one record, linked to a dispatch through dispatchid, with a plain
 * getter and setter for each and no validation.
 */
package com.belrero.jiangxirescuejava.bean;

public class BookMarkBean {

    private String id;
    /**
     * constant_html is stored as given, and nothing here escapes or checks the markup before it is
     * read back.
     */
    private String constant_html;
    private String dispatchid;
    /**
     * other_img and sign_img are each a single String, so no list structure is imposed on them
     * here.
     */
    private String other_img;
    private String remark;
    private String sign_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConstant_html() {
        return constant_html;
    }

    public void setConstant_html(String constant_html) {
        this.constant_html = constant_html;
    }

    public String getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getOther_img() {
        return other_img;
    }

    public void setOther_img(String other_img) {
        this.other_img = other_img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSign_img() {
        return sign_img;
    }

    public void setSign_img(String sign_img) {
        this.sign_img = sign_img;
    }
}
