/*
 * Holds one record as plain String properties: the ids ID and rescueno, the upload values
 * hasupload and hasuploadttext, dispatchmembernames, typename and place, and four groups of fields
 * with the prefixes cc, dc, qz and js. Each group has the same shape: a timeout flag, a
 * timeoutreason, and a bztime and sjtime pair. No field has an initializer, conversion or check,
 * so each value is null until its setter runs and is returned exactly as stored.
 */
package com.belrero.jiangxirescuejava.bean;

public class OvertimeReportBean {

	/**
	 * The name is upper-case, so its accessors are getID and setID rather than getId and setId.
	 */
	private String ID;
	private String rescueno;
	/**
	 * Independent of hasupload: setting one never updates the other, so both must be set if both
	 * are read.
	 */
	private String hasuploadttext;
	private String hasupload;
	private String dispatchmembernames;
	/**
	 * This is the first of four timeout flags (ccistimeout, dcistimeout, qzistimeout and
	 * jstimeout). Each is an independent String, so the caller decides how yes and no are written.
	 */
	private String ccistimeout;
	private String dcistimeout;
	private String qzistimeout;
	/**
	 * The js flag is named jstimeout, not jsistimeout, so its accessors are getJstimeout and
	 * setJstimeout.
	 */
	private String jstimeout;
	private String typename;
	private String place;
	/**
	 * The reason and the two times are stored as text. Nothing here parses the times or compares
	 * them to set ccistimeout.
	 */
	private String cctimeoutreason;
	private String ccbztime;
	private String ccsjtime;
	private String dctimeoutreason;
	private String dcbztime;
	private String dcsjtime;
	private String qztimeoutreason;
	private String qzbztime;
	private String qzsjtime;
	private String jstimeoutreason;
	private String jsbztime;
	private String jssjtime;
	
	public String getID() {
		return ID;
	}
	/**
	 * The parameter differs from the field only by case, so the assignment needs no this
	 * qualifier.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public String getRescueno() {
		return rescueno;
	}
	public void setRescueno(String rescueno) {
		this.rescueno = rescueno;
	}
	public String getHasuploadttext() {
		return hasuploadttext;
	}
	public void setHasuploadttext(String hasuploadttext) {
		this.hasuploadttext = hasuploadttext;
	}
	public String getHasupload() {
		return hasupload;
	}
	public void setHasupload(String hasupload) {
		this.hasupload = hasupload;
	}
	public String getCcistimeout() {
		return ccistimeout;
	}
	public void setCcistimeout(String ccistimeout) {
		this.ccistimeout = ccistimeout;
	}
	
	public String getDcistimeout() {
		return dcistimeout;
	}
	
	public String getQzistimeout() {
		return qzistimeout;
	}
	public void setQzistimeout(String qzistimeout) {
		this.qzistimeout = qzistimeout;
	}
	public void setDcistimeout(String dcistimeout) {
		this.dcistimeout = dcistimeout;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getDispatchmembernames() {
		return dispatchmembernames;
	}
	public void setDispatchmembernames(String dispatchmembernames) {
		this.dispatchmembernames = dispatchmembernames;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getCcbztime() {
		return ccbztime;
	}
	public void setCcbztime(String ccbztime) {
		this.ccbztime = ccbztime;
	}
	public String getCcsjtime() {
		return ccsjtime;
	}
	public void setCcsjtime(String ccsjtime) {
		this.ccsjtime = ccsjtime;
	}
	public String getCctimeoutreason() {
		return cctimeoutreason;
	}
	public void setCctimeoutreason(String cctimeoutreason) {
		this.cctimeoutreason = cctimeoutreason;
	}
	public String getDcbztime() {
		return dcbztime;
	}
	public void setDcbztime(String dcbztime) {
		this.dcbztime = dcbztime;
	}
	public String getDcsjtime() {
		return dcsjtime;
	}
	public void setDcsjtime(String dcsjtime) {
		this.dcsjtime = dcsjtime;
	}
	public String getDctimeoutreason() {
		return dctimeoutreason;
	}
	public void setDctimeoutreason(String dctimeoutreason) {
		this.dctimeoutreason = dctimeoutreason;
	}
	public String getQzbztime() {
		return qzbztime;
	}
	public void setQzbztime(String qzbztime) {
		this.qzbztime = qzbztime;
	}
	public String getQzsjtime() {
		return qzsjtime;
	}
	public void setQzsjtime(String qzsjtime) {
		this.qzsjtime = qzsjtime;
	}
	public String getQztimeoutreason() {
		return qztimeoutreason;
	}
	public void setQztimeoutreason(String qztimeoutreason) {
		this.qztimeoutreason = qztimeoutreason;
	}
	public String getJstimeout() {
		return jstimeout;
	}
	public void setJstimeout(String jstimeout) {
		this.jstimeout = jstimeout;
	}
	public String getJsbztime() {
		return jsbztime;
	}
	public void setJsbztime(String jsbztime) {
		this.jsbztime = jsbztime;
	}
	public String getJssjtime() {
		return jssjtime;
	}
	public void setJssjtime(String jssjtime) {
		this.jssjtime = jssjtime;
	}
	public String getJstimeoutreason() {
		return jstimeoutreason;
	}
	public void setJstimeoutreason(String jstimeoutreason) {
		this.jstimeoutreason = jstimeoutreason;
	}
	
}
