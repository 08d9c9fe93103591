/*
 * Plain holder for one training item: id, title, content, file urls, creation and upload times,
 * uploader id and name, and a duration. Every value is a String with no parsing, defaults or
 * normalisation. uploadtime is declared between accessors, but it behaves like the other fields.
 */
package com.belrero.jiangxirescuejava.bean;

public class TrainBean {
    private String ID;
    private String title;
    private String content;
    /**
     * fileurls is one string. Any splitting into separate urls is left to the caller.
     */
    private String fileurls;
    private String created;
    private String uploadempID;
    private String uploadempName;
    /**
     * duration is kept as text, and this class applies no unit or numeric conversion.
     */
    private String duration;

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    /**
     * Declared after its accessors. Placement does not matter to Java, and it reads null until set
     * like every field here.
     */
    private String uploadtime;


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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileurls() {
        return fileurls;
    }

    public void setFileurls(String fileurls) {
        this.fileurls = fileurls;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUploadempID() {
        return uploadempID;
    }

    public void setUploadempID(String uploadempID) {
        this.uploadempID = uploadempID;
    }

    public String getUploadempName() {
        return uploadempName;
    }

    public void setUploadempName(String uploadempName) {
        this.uploadempName = uploadempName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
