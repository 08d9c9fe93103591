/*
 * Builds the requests behind vehicle reports: listing reports a page at a time, loading the
 * choices for a new report (cars at the same point, reasons, places), submitting one, viewing one
 * and marking it finished. Every method starts from getMap(), adds the inherited user's id and
 * sends the toJson result.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import android.text.TextUtils;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.bean.NonDispatchedVehicles;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class VehicleReportListModel extends BaseModel<ApiService> {
    public Observable<BaseBean> getVehicleReportList(String page) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        // Page size is fixed at "10"; page stays a string, unlike the Integer pages used by the
        // work pool models.
        map.put("size", "10");
        map.put("page", page);
        return apiService.getVehicleReportList(toJson(map));
    }

    public Observable<BaseBean> getSamePointCar() {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        return apiService.getSamePointCar(toJson(map));
    }

    public Observable<BaseBean> getCarReason() {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        return apiService.getCarReason(toJson(map));
    }

    public Observable<BaseBean> getPlaceList() {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        return apiService.getPlaceList(toJson(map));
    }

    public Observable<BaseBean> postVehicleReport(NonDispatchedVehicles tempData) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("username", user.getEmplName());
        map.put("vehicleid", tempData.getVehicleid());
        map.put("vehicleplate", tempData.getVehicleplate());
        map.put("ccreason", tempData.getCcreason());
        map.put("remark", tempData.getRemark());
        map.put("usetime", tempData.getUsetime());
        String toplaceid = tempData.getToplaceid();
        String otherplace = tempData.getOtherplace();
        // Exactly one destination key is sent: toplaceid when it is set, otherwise otherplace.
        // TextUtils.isEmpty counts both null and "" as empty, so a toplaceid of "" with otherplace
        // "Depot" sends only otherplace.
        if (TextUtils.isEmpty(toplaceid)) {
            map.put("otherplace", otherplace);
        } else {
            map.put("toplaceid", toplaceid);
        }
        return apiService.postVehicleReport(toJson(map));
    }

    public Observable<BaseBean> getVehiclesReportDetail(String id) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("id", id);
        return apiService.getVehiclesReportDetail(toJson(map));
    }

    /**
     * Marks report id as finished at the given time, which is passed through as a string.
     */
    public Observable<BaseBean> postVehiclesReportFinish(String id, String time) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("id", id);
        map.put("time", time);
        return apiService.postVehiclesReportFinish(toJson(map));
    }
}
