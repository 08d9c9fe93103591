/*
 * Describes one linked event step for a dispatch. It holds a local numeric id, the owning user and
 * dispatch ids, an item id, a name, a completion time, an icon URL, a status and an upload flag.
 * Gson reads the JSON key "ID" into item_id.
 */
package com.zenlenix.dao;

import com.google.gson.annotations.SerializedName;

/**
 * 存储联动器类
 */
public class LinkageInfo {
    private Long id;
    /**
     * The "" defaults apply only through the no-arg constructor, which Gson also uses, so missing
     * JSON keys leave "". The all-field constructor stores whatever it is given, null included.
     */
    private String userid = "";
    private String dispatchid = "";
    /**
     * Gson maps the JSON key "ID" to item_id in both directions, so renaming the Java field keeps
     * the wire name, but changing the annotation value breaks the mapping.
     */
    @SerializedName("ID")
    private String item_id;//主键ID
    private String linkname;//事件联动名称
    private String complatetime;//完成时间
    private String icon;//图标Url
    private String status;
    /**
     * Free-form String with no validation, and unlike userid it starts null.
     */
    private String isUpload; //是否已上传到服务器


    public LinkageInfo() {
    }

    public LinkageInfo(Long id, String userid, String dispatchid, String item_id,
            String linkname, String complatetime, String icon, String status,
            String isUpload) {
        this.id = id;
        this.userid = userid;
        this.dispatchid = dispatchid;
        this.item_id = item_id;
        this.linkname = linkname;
        this.complatetime = complatetime;
        this.icon = icon;
        this.status = status;
        this.isUpload = isUpload;
    }

    public String getIsUpload() {
        return this.isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDispatchid() {
        return this.dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getComplatetime() {
        return complatetime;
    }

    public void setComplatetime(String complatetime) {
        this.complatetime = complatetime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
