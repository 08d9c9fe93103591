/*
 * Fetches a supervision score detail and the same-point vehicle list, each body built on the
 * inherited getMap() with the user's id from the inherited user field.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class SiteSupervisionDetailModel extends BaseModel<ApiService> {

    public Observable<BaseBean> getScoreDetail(String id) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        treeMap.put("superviseid", id);
        return apiService.getScoreDetail(toJson(treeMap));
    }

    public Observable<BaseBean> getSamePointCar() {
        TreeMap<String,String> treeMap = getMap();
        // Only this method clears the map, so its body holds userid alone.
        treeMap.clear();
        treeMap.put("userid", user.getID());
        return apiService.getSamePointCar(toJson(treeMap));
    }
}
