/*
 * Requests the score list of the given type for the current user, adding userid and type to the
 * map from the inherited getMap() before serializing it with toJson.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class SiteSupervisionModel extends BaseModel<ApiService> {

    public Observable<BaseBean> getScoreList(String type) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        treeMap.put("type", type);
        return apiService.getScoreList(toJson(treeMap));
    }
}
