/*
 * Reads and saves linked rescue events: both methods add string keys to a getMap() TreeMap, pass
 * it through toJson and return the ApiService Observable, with no user ID added.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class LinkageModel extends BaseModel<ApiService>{

    /**
     * 获取关联事件
     * @param id
     * @return
     */
    public Observable<BaseEncryptBean> rescueAppWorkbenchGetLinkList(String id){
        TreeMap<String, String> params = getMap();
        params.put("id", id);
        return apiService.rescueAppWorkbenchGetLinkList(toJson(params));
    }

    /**
     * 保存关联事件
     * @param id
     * @param dispatchid
     * @param complaiTime
     * @return
     */
    public Observable<BaseEncryptBean> rescueAppWorkbenchSaveLinkInfo(String id, String dispatchid, String complaiTime){
        TreeMap<String, String> params = getMap();
        // The wire key is spelled complatetime and gets the complaiTime argument as is; the
        // TreeMap sorts it ahead of dispatchid and id anyway.
        params.put("complatetime", complaiTime);
        params.put("dispatchid", dispatchid);
        params.put("id", id);
        return apiService.rescueAppWorkbenchSaveLinkInfo(toJson(params));
    }
}
