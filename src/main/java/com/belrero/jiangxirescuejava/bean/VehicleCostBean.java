package com.belrero.jiangxirescuejava.bean;

/**
 * 车辆费用列表项
 */
public class VehicleCostBean {
}
