package com.belrero.jiangxirescuejava.bean;

/**
 * 视频上传结果(未读取任何字段)
 */
public class VideoBean {
}
