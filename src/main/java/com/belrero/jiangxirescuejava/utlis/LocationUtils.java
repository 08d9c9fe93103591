package com.belrero.jiangxirescuejava.utlis;

import com.amap.api.location.AMapLocation;
import com.belrero.jiangxirescuejava.bean.LocationBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns an AMap fix into the LocationBean the app posts.
 */
public class LocationUtils {

    /**
     * Returns null for a failed fix (error code other than 0). collectiontime is the fix time as
     * "yyyy-MM-dd HH:mm:ss", e.g. "2024-05-01 08:30:00".
     */
    public static LocationBean getLocationBean(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) {
            return null;
        }
        long time = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        LocationBean bean = new LocationBean();
        bean.setLongitude(String.valueOf(location.getLongitude()));
        bean.setLatitude(String.valueOf(location.getLatitude()));
        bean.setCollectiontime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time)));
        return bean;
    }
}
