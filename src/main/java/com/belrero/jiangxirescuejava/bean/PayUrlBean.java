/*
 * Pairs a payData string with an order_no string; both are stored unchecked and are null until
 * set.
 */
package com.belrero.jiangxirescuejava.bean;

public class PayUrlBean {
	private String payData;
	private String order_no;
	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public String getPayData() {
		return payData;
	}
	public void setPayData(String payData) {
		this.payData = payData;
	}

}
