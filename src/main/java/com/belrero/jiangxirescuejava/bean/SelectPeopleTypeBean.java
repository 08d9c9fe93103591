package com.belrero.jiangxirescuejava.bean;

/**
 * 人员分类(未读取任何字段)
 */
public class SelectPeopleTypeBean {
}
