/*
 * Holds a single nullable Long id, set through the constructor or the setter.
 */
package com.zenlenix.dao;

/**
 * 设备信息
 */
public class DeviceInfo {
    private Long id;

    public DeviceInfo() {
    }

    public DeviceInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
