/*
 * Holds one record as twelve String properties with plain getters and setters. These are the ids
 * dispatchid, rescueno and berescuedid, vehicle and owner details, created, the dispatched members
 * and vehicle, and the three status values isbulu, ispay and paystatusname. Nothing is computed or
 * validated, and each field is null until set.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 施救信息备案的数据对象
 */
public class RecordBean {
	private String dispatchid;			// 派遣单id
	private String rescueno;
	private String berescuedid;
	private String berescuedvehicleplate;
	private String berescuedvehowner;
	private String carownphone;
	/**
	 * created is kept as text; nothing here parses it or orders records by it.
	 */
	private String created;
	private String dispatchmembernames;
	private String dispatchvehiclename;
	
	/**
	 * isbulu is a plain String, so the caller sets whatever value marks it.
	 */
	private String isbulu;   
	
	/**
	 * ispay and paystatusname are stored independently, so they can hold values that disagree
	 * unless the caller sets both together.
	 */
	private String ispay;
	
	private String paystatusname;
	
	
	
	
	
	public String getDispatchid() {
		return dispatchid;
	}
	public void setDispatchid(String dispatchid) {
		this.dispatchid = dispatchid;
	}
	public String getBerescuedid() {
		return berescuedid;
	}
	public void setBerescuedid(String berescuedid) {
		this.berescuedid = berescuedid;
	}
	public String getBerescuedvehicleplate() {
		return berescuedvehicleplate;
	}
	public void setBerescuedvehicleplate(String berescuedvehicleplate) {
		this.berescuedvehicleplate = berescuedvehicleplate;
	}
	public String getBerescuedvehowner() {
		return berescuedvehowner;
	}
	public void setBerescuedvehowner(String berescuedvehowner) {
		this.berescuedvehowner = berescuedvehowner;
	}
	public String getCreated() {
		return created;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	public String getDispatchmembernames() {
		return dispatchmembernames;
	}
	public void setDispatchmembernames(String dispatchmembernames) {
		this.dispatchmembernames = dispatchmembernames;
	}
	public String getDispatchvehiclename() {
		return dispatchvehiclename;
	}
	public void setDispatchvehiclename(String dispatchvehiclename) {
		this.dispatchvehiclename = dispatchvehiclename;
	}
	public String getIsbulu() {
		return isbulu;
	}
	public void setIsbulu(String isbulu) {
		this.isbulu = isbulu;
	}
	public String getIspay() {
		return ispay;
	}
	public void setIspay(String ispay) {
		this.ispay = ispay;
	}
	public String getPaystatusname() {
		return paystatusname;
	}
	public void setPaystatusname(String paystatusname) {
		this.paystatusname = paystatusname;
	}
	public String getRescueno() {
		return rescueno;
	}
	public void setRescueno(String rescueno) {
		this.rescueno = rescueno;
	}
	public String getCarownphone() {
		return carownphone;
	}
	public void setCarownphone(String carownphone) {
		this.carownphone = carownphone;
	}
}
