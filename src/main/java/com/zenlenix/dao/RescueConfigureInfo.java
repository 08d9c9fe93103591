/*
 * Holds one node-reporting configuration entry: a Long id plus eighteen text fields, among them
 * the need* switches, the photo count, the timeout values and the track code and name. Values come
 * in through the full constructor or the setters and go out through the getters without any
 * conversion, so numeric and flag fields must be parsed by whoever reads them.
 */
package com.zenlenix.dao;

/**
 * @ClassName RescueConfigureInfo
 * @Description 节点上报配置
 */
public class RescueConfigureInfo {
    private String created;
    /**
     * id is a boxed Long, so it stays null on an object built with the no-argument constructor
     * until setId is called, and unboxing it before then throws NullPointerException.
     */
    private Long id;
    private String isglobal;
    private String modifyed;
    /**
     * The six need* fields are strings rather than booleans, so a check has to compare their text
     * with equals instead of reading them as true or false.
     */
    private String needcongestion;
    private String needempty;
    private String needestimatetime;
    private String needphoto;
    private String needstartmiles;
    private String needtext;
    private String noderemark;
    /**
     * photocount is text, and Integer.parseInt on it throws NumberFormatException for a null,
     * empty or non-numeric value, so a reader has to handle those cases.
     */
    private String photocount;
    private String platformid;
    /**
     * sort is a String, so comparing it as text puts "10" before "9"; parse it to a number first
     * when numeric order is needed.
     */
    private String sort;
    private String timenode;
    /**
     * timeout and timeoutnode are independent fields, and no link between them is enforced here.
     */
    private String timeout;
    private String timeoutnode;
    private String trackcode;
    private String trackname;

    /**
     * Arguments follow the field order, with id second. The other eighteen are all Strings, so two
     * swapped arguments compile and land in the wrong fields.
     */
    public RescueConfigureInfo(String created, Long id, String isglobal,
                               String modifyed, String needcongestion, String needempty,
                               String needestimatetime, String needphoto, String needstartmiles,
                               String needtext, String noderemark, String photocount,
                               String platformid, String sort, String timenode, String timeout,
                               String timeoutnode, String trackcode, String trackname) {
        this.created = created;
        this.id = id;
        this.isglobal = isglobal;
        this.modifyed = modifyed;
        this.needcongestion = needcongestion;
        this.needempty = needempty;
        this.needestimatetime = needestimatetime;
        this.needphoto = needphoto;
        this.needstartmiles = needstartmiles;
        this.needtext = needtext;
        this.noderemark = noderemark;
        this.photocount = photocount;
        this.platformid = platformid;
        this.sort = sort;
        this.timenode = timenode;
        this.timeout = timeout;
        this.timeoutnode = timeoutnode;
        this.trackcode = trackcode;
        this.trackname = trackname;
    }

    /**
     * Leaves every field, id included, null.
     */
    public RescueConfigureInfo() {
    }

    public String getCreated() {
        return this.created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * setId also accepts null, which leaves the object with no id again.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getIsglobal() {
        return this.isglobal;
    }

    public void setIsglobal(String isglobal) {
        this.isglobal = isglobal;
    }

    public String getModifyed() {
        return this.modifyed;
    }

    public void setModifyed(String modifyed) {
        this.modifyed = modifyed;
    }

    public String getNeedcongestion() {
        return this.needcongestion;
    }

    public void setNeedcongestion(String needcongestion) {
        this.needcongestion = needcongestion;
    }

    public String getNeedempty() {
        return this.needempty;
    }

    public void setNeedempty(String needempty) {
        this.needempty = needempty;
    }

    public String getNeedestimatetime() {
        return this.needestimatetime;
    }

    public void setNeedestimatetime(String needestimatetime) {
        this.needestimatetime = needestimatetime;
    }

    public String getNeedphoto() {
        return this.needphoto;
    }

    public void setNeedphoto(String needphoto) {
        this.needphoto = needphoto;
    }

    public String getNeedstartmiles() {
        return this.needstartmiles;
    }

    public void setNeedstartmiles(String needstartmiles) {
        this.needstartmiles = needstartmiles;
    }

    public String getNeedtext() {
        return this.needtext;
    }

    public void setNeedtext(String needtext) {
        this.needtext = needtext;
    }

    public String getNoderemark() {
        return this.noderemark;
    }

    public void setNoderemark(String noderemark) {
        this.noderemark = noderemark;
    }

    public String getPhotocount() {
        return this.photocount;
    }

    public void setPhotocount(String photocount) {
        this.photocount = photocount;
    }

    public String getPlatformid() {
        return this.platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getSort() {
        return this.sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTimenode() {
        return this.timenode;
    }

    public void setTimenode(String timenode) {
        this.timenode = timenode;
    }

    public String getTimeout() {
        return this.timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getTimeoutnode() {
        return this.timeoutnode;
    }

    public void setTimeoutnode(String timeoutnode) {
        this.timeoutnode = timeoutnode;
    }

    public String getTrackcode() {
        return this.trackcode;
    }

    public void setTrackcode(String trackcode) {
        this.trackcode = trackcode;
    }

    public String getTrackname() {
        return this.trackname;
    }

    public void setTrackname(String trackname) {
        this.trackname = trackname;
    }
}
