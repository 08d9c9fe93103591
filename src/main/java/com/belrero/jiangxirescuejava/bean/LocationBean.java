/*
 * One position fix: longitude, latitude and the time it was collected, all Strings.
 */
package com.belrero.jiangxirescuejava.bean;

import java.io.Serializable;

/**
 * 定位信息
 */
public class LocationBean implements Serializable {
    /**
     * Every field is a String, so the whole bean serializes, which LocationService needs to put it
     * in an Intent extra.
     */
    private String longitude;
    private String latitude;
    private String collectiontime;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCollectiontime() {
        return collectiontime;
    }

    public void setCollectiontime(String collectiontime) {
        this.collectiontime = collectiontime;
    }
}
