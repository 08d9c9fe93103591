/*
 * Starts, stops and pauses a live broadcast for one record ID. Each method sends the same three
 * keys (user ID, employee name, id) from a getMap() TreeMap, serialised with toJson. The only
 * difference between them is which ApiService endpoint gets the body, so the caller's choice of
 * method picks the action.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class LiveModel extends BaseModel<ApiService> {

    /**
     * 开始直播
     * @param id
     * @return
     */
    public Observable<BaseBean> startLive(String id) {
        // Apart from the endpoint, the body is identical in startLive, stopLive and pauseLive.
        TreeMap<String,String> params=getMap();
        params.put("userid",user.getID());
        params.put("username",user.getEmplName());
        params.put("id",id);
        return apiService.startLive(toJson(params));
    }

    /**
     * 结束直录播
     * @param id
     * @return
     */
    public Observable<BaseBean> stopLive(String id) {
        TreeMap<String,String> params=getMap();
        params.put("userid",user.getID());
        params.put("username",user.getEmplName());
        params.put("id",id);
        return apiService.stopLive(toJson(params));
    }

    /**
     * 暂停直播
     * @param id
     * @return
     */
    public Observable<BaseBean> pauseLive(String id) {
        TreeMap<String,String> params=getMap();
        params.put("userid",user.getID());
        params.put("username",user.getEmplName());
        params.put("id",id);
        return apiService.pauseLive(toJson(params));
    }
}
