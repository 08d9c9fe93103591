package com.belrero.jiangxirescuejava.bean;

/**
 * 版本检查结果(未读取任何字段)
 */
public class AppVersionBean {
}
