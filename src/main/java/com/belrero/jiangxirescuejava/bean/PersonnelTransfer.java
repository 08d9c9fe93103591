/*
 * Carries a remark, a movetime and two point ids, oldpointid and newpointid, as unchecked Strings.
 * Nothing here verifies that the ids differ or that movetime is a valid time.
 */
package com.belrero.jiangxirescuejava.bean;

public class PersonnelTransfer {

	private String remark;
	private String movetime;
	private String oldpointid;
	private String newpointid;
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getMovetime() {
		return movetime;
	}
	public void setMovetime(String movetime) {
		this.movetime = movetime;
	}
	public String getOldpointid() {
		return oldpointid;
	}
	public void setOldpointid(String oldpointid) {
		this.oldpointid = oldpointid;
	}
	public String getNewpointid() {
		return newpointid;
	}
	public void setNewpointid(String newpointid) {
		this.newpointid = newpointid;
	}
	
}
