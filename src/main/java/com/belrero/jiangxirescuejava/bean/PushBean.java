/*
 * Holds pushid, message and pushtype as public fields that are read and written directly.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 推送的数据对象
 */
public class PushBean {
	public String pushid;
	public String message;
	public String pushtype;

}
