/*
 * Captures one payment result. onResult copies 26 string entries out of an Android Bundle into the
 * matching fields, using each field's own name as the key, and the getters expose them afterwards.
 * The two other fields, scene and berescuedid, are never read from the Bundle and are filled only
 * through their setters, so they can be set before or after onResult. Calling onResult again, or
 * after using the other setters, overwrites all 26 fields with the Bundle's current values.
 */
package com.belrero.jiangxirescuejava.bean;

import android.os.Bundle;

/**
 * 支付结果数据
 */
public class PayResultBean {
	/**
	 * resp_code and resp_msg are stored exactly as the Bundle gives them. No code here interprets
	 * them, so the caller decides whether the payment succeeded.
	 */
	private String resp_code;
	private String resp_msg;
	private String trans_code;
	private String caller_id;
	private String oper_id;
	/**
	 * ori_order_no and ori_mchnt_order_no sit beside order_no and mchnt_order_no as separate
	 * values, and nothing here links or compares them.
	 */
	private String ori_order_no;
	private String order_no;
	private String reserve;
	private String mchnt_name;
	private String mchnt_id;
	private String term_id;
	/**
	 * The amount is kept as text with no parsing. An empty string, which is the default when the
	 * key is absent, reaches callers unchanged and must be handled before any numeric use.
	 */
	private String trans_amt;
	private String card_no;
	private String card_type;
	private String issu_bank_id;
	private String issu_bank_name;
	private String acqu_bank_id;
	private String acqu_bank_name;
	private String mchnt_order_no;
	private String ref_no;
	private String trans_channel;
	private String trans_time;
	private String trans_status;
	private String status_description;
	private String ori_mchnt_order_no;
	/**
	 * Not read by onResult, so it stays null until setScene is called.
	 */
	private String scene;
	/**
	 * Not read by onResult, so it stays null until setBerescuedid is called.
	 */
	private String berescuedid;
	/**
	 * The key for this field is the mixed-case string onCallindex. Bundle keys are case-sensitive,
	 * so the sender must use exactly that spelling.
	 */
	private String onCallindex;

	/**
	 * A null bundle makes the first getString call throw NullPointerException before any field is
	 * set. With a bundle present, a missing key or a key mapped to null yields the default "", so
	 * all 26 fields are non-null afterwards. For example, a Bundle holding only resp_code leaves
	 * the other 25 fields as empty strings.
	 */
	public void onResult(Bundle bundle){
		resp_code=bundle.getString("resp_code", "");
		resp_msg=bundle.getString("resp_msg", "");
		trans_code=bundle.getString("trans_code", "");
		caller_id=bundle.getString("caller_id", "");
		oper_id=bundle.getString("oper_id", "");
		ori_order_no=bundle.getString("ori_order_no", "");
		order_no=bundle.getString("order_no", "");
		reserve=bundle.getString("reserve", "");
		mchnt_name=bundle.getString("mchnt_name", "");
		mchnt_id=bundle.getString("mchnt_id", "");
		term_id=bundle.getString("term_id", "");
		trans_amt=bundle.getString("trans_amt", "");
		card_no=bundle.getString("card_no", "");
		card_type=bundle.getString("card_type", "");
		issu_bank_id=bundle.getString("issu_bank_id", "");
		issu_bank_name=bundle.getString("issu_bank_name", "");
		acqu_bank_id=bundle.getString("acqu_bank_id", "");
		acqu_bank_name=bundle.getString("acqu_bank_name", "");
		mchnt_order_no=bundle.getString("mchnt_order_no", "");
		ref_no=bundle.getString("ref_no", "");
		trans_channel=bundle.getString("trans_channel", "");
		trans_time=bundle.getString("trans_time", "");
		trans_status=bundle.getString("trans_status", "");
		status_description=bundle.getString("status_description", "");
		ori_mchnt_order_no=bundle.getString("ori_mchnt_order_no", "");
		onCallindex=bundle.getString("onCallindex", "");
	}

	/**
	 * Returns null unless setScene has been called, since onResult never touches scene.
	 */
	public String getScene() {
		return scene;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}
	public String getBerescuedid() {
		return berescuedid;
	}

	public void setBerescuedid(String berescuedid) {
		this.berescuedid = berescuedid;
	}

	/**
	 * Returns null before onResult runs, and an empty string afterwards if the Bundle had no
	 * resp_code.
	 */
	public String getResp_code() {
		return resp_code;
	}

	public void setResp_code(String resp_code) {
		this.resp_code = resp_code;
	}

	public String getResp_msg() {
		return resp_msg;
	}

	public void setResp_msg(String resp_msg) {
		this.resp_msg = resp_msg;
	}

	public String getTrans_code() {
		return trans_code;
	}

	public void setTrans_code(String trans_code) {
		this.trans_code = trans_code;
	}

	public String getCaller_id() {
		return caller_id;
	}

	public void setCaller_id(String caller_id) {
		this.caller_id = caller_id;
	}

	public String getOper_id() {
		return oper_id;
	}

	public void setOper_id(String oper_id) {
		this.oper_id = oper_id;
	}

	public String getOri_order_no() {
		return ori_order_no;
	}

	public void setOri_order_no(String ori_order_no) {
		this.ori_order_no = ori_order_no;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getMchnt_name() {
		return mchnt_name;
	}

	public void setMchnt_name(String mchnt_name) {
		this.mchnt_name = mchnt_name;
	}

	public String getMchnt_id() {
		return mchnt_id;
	}

	public void setMchnt_id(String mchnt_id) {
		this.mchnt_id = mchnt_id;
	}

	public String getTerm_id() {
		return term_id;
	}

	public void setTerm_id(String term_id) {
		this.term_id = term_id;
	}

	public String getTrans_amt() {
		return trans_amt;
	}

	public void setTrans_amt(String trans_amt) {
		this.trans_amt = trans_amt;
	}

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getCard_type() {
		return card_type;
	}

	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}

	public String getIssu_bank_id() {
		return issu_bank_id;
	}

	public void setIssu_bank_id(String issu_bank_id) {
		this.issu_bank_id = issu_bank_id;
	}

	public String getIssu_bank_name() {
		return issu_bank_name;
	}

	public void setIssu_bank_name(String issu_bank_name) {
		this.issu_bank_name = issu_bank_name;
	}

	public String getAcqu_bank_id() {
		return acqu_bank_id;
	}

	public void setAcqu_bank_id(String acqu_bank_id) {
		this.acqu_bank_id = acqu_bank_id;
	}

	public String getAcqu_bank_name() {
		return acqu_bank_name;
	}

	public void setAcqu_bank_name(String acqu_bank_name) {
		this.acqu_bank_name = acqu_bank_name;
	}

	public String getMchnt_order_no() {
		return mchnt_order_no;
	}

	public void setMchnt_order_no(String mchnt_order_no) {
		this.mchnt_order_no = mchnt_order_no;
	}

	public String getRef_no() {
		return ref_no;
	}

	public void setRef_no(String ref_no) {
		this.ref_no = ref_no;
	}

	public String getTrans_channel() {
		return trans_channel;
	}

	public void setTrans_channel(String trans_channel) {
		this.trans_channel = trans_channel;
	}

	public String getTrans_time() {
		return trans_time;
	}

	public void setTrans_time(String trans_time) {
		this.trans_time = trans_time;
	}

	public String getTrans_status() {
		return trans_status;
	}

	public void setTrans_status(String trans_status) {
		this.trans_status = trans_status;
	}

	public String getStatus_description() {
		return status_description;
	}

	public void setStatus_description(String status_description) {
		this.status_description = status_description;
	}

	public String getOri_mchnt_order_no() {
		return ori_mchnt_order_no;
	}

	public void setOri_mchnt_order_no(String ori_mchnt_order_no) {
		this.ori_mchnt_order_no = ori_mchnt_order_no;
	}

	public String getOnCallindex() {
		return onCallindex;
	}

	public void setOnCallindex(String onCallindex) {
		this.onCallindex = onCallindex;
	}
}
