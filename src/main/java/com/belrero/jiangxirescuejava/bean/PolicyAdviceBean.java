package com.belrero.jiangxirescuejava.bean;

/**
 * 政策咨询列表项
 */
public class PolicyAdviceBean {
}
