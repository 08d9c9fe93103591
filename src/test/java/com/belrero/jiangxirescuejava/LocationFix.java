package com.belrero.jiangxirescuejava;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.belrero.jiangxirescuejava.aidlachieve.location.LocationService;

import org.robolectric.util.ReflectionHelpers;

import standin.start.Host;

/**
 * The phone's part of the vehicle location in tests: under Robolectric the AMap SDK gets no fix,
 * so the host hands one to the running LocationService's listener, as the SDK would on a device.
 */
final class LocationFix {

    private LocationFix() {
    }

    static void deliver(double latitude, double longitude) {
        LocationService service = Host.service(LocationService.class);
        if (service == null) {
            throw new IllegalStateException("the location service is not running");
        }
        AMapLocationListener listener = ReflectionHelpers.getField(service, "locationListener");
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        listener.onLocationChanged(fix);
        Host.idle();
    }
}
