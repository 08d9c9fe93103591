/*
 * Holds order_no, refundReason, mchRefundOrderNo and userid as unchecked Strings, each null until
 * set.
 */
package com.belrero.jiangxirescuejava.bean;

public class RefundBean {
	
	/**
	 * Uses snake_case like the order_no fields in PayUrlBean and PayResultBean, while the other
	 * three fields here are camelCase.
	 */
	private String order_no;
	private String refundReason;
	private String mchRefundOrderNo;
	private String userid;
	public String getMchRefundOrderNo() {
		return mchRefundOrderNo;
	}
	public void setMchRefundOrderNo(String mchRefundOrderNo) {
		this.mchRefundOrderNo = mchRefundOrderNo;
	}
	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public String getRefundReason() {
		return refundReason;
	}
	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	

}
