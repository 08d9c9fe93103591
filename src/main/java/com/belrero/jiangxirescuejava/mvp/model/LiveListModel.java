/*
 * Requests the live-stream list for the current user ID and returns the ApiService Observable.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class LiveListModel extends BaseModel<ApiService> {

    /**
     * 获取直播列表
     * @return
     */
    public Observable<BaseBean> getLiveList(){
        TreeMap<String,String> params=getMap();
        params.put("userid",user.getID());
        return apiService.getLiveList(toJson(params));
    }
}
