package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class SiteSupervisionModel extends BaseModel<ApiService> {

    public Observable<BaseBean> getScoreList(String page) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        // The page argument is sent under the key "type".
        treeMap.put("type", page);
        return apiService.getScoreList(toJson(treeMap));
    }
}
