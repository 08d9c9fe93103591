/*
 * Describes one dispatch attachment awaiting upload: which dispatch it belongs to, whether it is a
 * picture or a video, its text, its local and server file locations, the operator, and two
 * separate upload flags. Every field except the Long id is a String, so flags and types are
 * compared as text such as "0" and "1". The class only carries state, and only the setters and
 * constructors change it.
 */
package com.zenlenix.dao;

/**
 * 待上传的调度文件(图片/视频)
 */
public class DispatchFileInfo {
    private Long id;
    private String dispatchid;//调度ID
    private String filetype;//0图片 其他视频
    private String title;
    private String content;
    private String fileurl;//服务器文件地址
    /**
     * One string holds every local path for this record, e.g. "a.jpg,b.jpg" for two files.
     */
    private String filePath;//本地文件路径(多个逗号隔开)
    private String operatid;
    private String operatname;
    /**
     * Stored as text; no time format is enforced here.
     */
    private String uploadtime;
    /**
     * Tracked apart from isfile_upload, so the record text can be marked sent ("1") while its
     * files are still pending ("0").
     */
    private String isupload;//信息是否已上传 0否 1是
    private String isfile_upload;//文件是否已上传 0否 1是

    public DispatchFileInfo() {
    }

    /**
     * Argument order follows field order; since eleven of the twelve parameters are Strings,
     * swapped arguments still compile.
     */
    public DispatchFileInfo(Long id, String dispatchid, String filetype, String title, String content, String fileurl, String filePath, String operatid, String operatname, String uploadtime, String isupload, String isfile_upload) {
        this.id = id;
        this.dispatchid = dispatchid;
        this.filetype = filetype;
        this.title = title;
        this.content = content;
        this.fileurl = fileurl;
        this.filePath = filePath;
        this.operatid = operatid;
        this.operatname = operatname;
        this.uploadtime = uploadtime;
        this.isupload = isupload;
        this.isfile_upload = isfile_upload;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDispatchid() {
        return this.dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getFiletype() {
        return this.filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileurl() {
        return this.fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOperatid() {
        return this.operatid;
    }

    public void setOperatid(String operatid) {
        this.operatid = operatid;
    }

    public String getOperatname() {
        return this.operatname;
    }

    public void setOperatname(String operatname) {
        this.operatname = operatname;
    }

    public String getUploadtime() {
        return this.uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    public String getIsupload() {
        return this.isupload;
    }

    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }

    public String getIsfile_upload() {
        return this.isfile_upload;
    }

    public void setIsfile_upload(String isfile_upload) {
        this.isfile_upload = isfile_upload;
    }
}
