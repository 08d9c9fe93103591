/*
 * Builds the requests for vehicle transfers between points: the paged list, one transfer's detail,
 * the vehicle and point choices for a new transfer, and the submission. Each method starts from
 * getMap(), adds the inherited user's id and returns the toJson result as a BaseBean Observable.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransfer;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class VehicleTransferListModel extends BaseModel<ApiService> {
    public Observable<BaseBean> getVehiclesTransferList(String page) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("page", page);
        // Page size is fixed at "10" and page is sent as the caller's string.
        map.put("size", "10");
        return apiService.getVehiclesTransferList(toJson(map));
    }

    public Observable<BaseBean> getVehiclesTransferDetail(String id) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("id", id);
        return apiService.getVehiclesTransferDetail(toJson(map));
    }

    public Observable<BaseBean> getVehicleList() {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        return apiService.getVehicleList(toJson(map));
    }

    public Observable<BaseBean> getVehiclePointList() {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        return apiService.getVehiclePointList(toJson(map));
    }

    public Observable<BaseBean> postVehiclesTransfer(VehiclesTransfer vehiclesTransfer) {
        // The old and new point ids are sent as given, with no check here that they differ, and
        // user.getEmplName() is added alongside the user id.
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("username", user.getEmplName());
        map.put("remark", vehiclesTransfer.getRemark());
        map.put("movetime", vehiclesTransfer.getMovetime());
        map.put("oldpointid", vehiclesTransfer.getOldpointid());
        map.put("newpointid", vehiclesTransfer.getNewpointid());
        map.put("vehicleid", vehiclesTransfer.getVehicleid());
        return apiService.postVehiclesTransfer(toJson(map));
    }
}
