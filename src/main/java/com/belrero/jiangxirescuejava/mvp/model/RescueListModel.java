/*
 * Builds requests for the rescue order list screen: each method puts its arguments into a TreeMap,
 * serializes it with the inherited toJson and returns the ApiService Observable, and the class
 * keeps no state of its own.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class RescueListModel extends BaseModel<ApiService> {

    // 获取救援工单列表
    public Observable<BaseEncryptBean> getRescueList(String status) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The status argument is sent under the key type.
        treeMap.put("type",status);
        return apiService.rescueAppWorkbenchList(toJson(treeMap));
    }

    // 根据ID获取工单详情
    public Observable<BaseEncryptBean> rescueAppWorkbenchInfo(String id) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("dispatchid",id);
        return apiService.rescueAppWorkbenchInfo(toJson(treeMap));
    }

    // 根据调度ID获取节点轨迹列表
    public Observable<BaseEncryptBean> rescueAppWorkbenchGetRescueTrack(String dispatchid) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.clear();
        treeMap.put("id", dispatchid);
        return apiService.rescueAppWorkbenchGetRescueTrack(toJson(treeMap));
    }

    public Observable<BaseEncryptBean> rescueAppCapitalObtainEvidencePage(String endTime,String startTime,int page,int size) {
        // page and size are sent as numbers, so the map is left raw
        TreeMap treeMap = new TreeMap<>();
        // All keys are Strings, so the raw map can still sort them; values are never compared,
        // which lets String values and autoboxed Integer page and size share one map.
        treeMap.put("endTime",endTime);
        treeMap.put("startTime",startTime);
        treeMap.put("page",page);
        treeMap.put("size",size);
        return apiService.rescueAppCapitalObtainEvidencePage(toJson(treeMap));
    }

}
