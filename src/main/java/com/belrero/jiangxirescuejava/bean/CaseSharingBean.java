package com.belrero.jiangxirescuejava.bean;

/**
 * 案例分享列表项
 */
public class CaseSharingBean {
}
