/*
 * Holds one live-stream list entry as eight String fields with plain getters and setters. Nothing
 * is parsed or validated, so created stays text and unset fields read as null.
 */
package com.belrero.jiangxirescuejava.bean;

public class LiveListBean{
    /**
     * "livestatus": "0",
     "livestatusname": "连接中",
     "ID": "C9E12CF2DB7A4BB822897BFB11634863",
     "title": "福建客运直播测试",
     "remark": "",
     "created": "2018-12-29 12:38:23",
     "rescueno": "20181029-00033"
     */

    private String livestatus;
    /**
     * livestatus and livestatusname are set independently; changing one never updates the other.
     */
    private String livestatusname;
    private String ID;
    private String title;
    private String remark;
    private String created;
    /**
     * rescueno is stored only as text; this class does not link it to any rescue object.
     */
    private String rescueno;
    /**
     * playurl starts null and is not filled from any other field.
     */
    private String playurl;


    public String getLivestatus() {
        return livestatus;
    }

    public void setLivestatus(String livestatus) {
        this.livestatus = livestatus;
    }

    public String getLivestatusname() {
        return livestatusname;
    }

    public void setLivestatusname(String livestatusname) {
        this.livestatusname = livestatusname;
    }

    /**
     * Same ID naming as in LinkageBean: the JavaBeans property name stays ID.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getRescueno() {
        return rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }
}
