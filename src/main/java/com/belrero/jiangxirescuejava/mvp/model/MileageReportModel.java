/*
 * Lists return-to-post reports a page at a time and saves the mileage reported for one dispatch.
 * Both methods add the user ID to a getMap() TreeMap, serialise it with toJson and return the
 * ApiService Observable.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class MileageReportModel extends BaseModel<ApiService> {

    /**
     * 获取返岗上报列表
     * @param page
     */
    public Observable<BaseBean> getBackList(String page){
        TreeMap<String,String> params=getMap();
        params.put("userid",user.getID());
        params.put("page",page);
        // Page size is fixed at 10, and page is passed through as the caller's string.
        params.put("size","10");
        return apiService.getBackList(toJson(params));
    }

    /**
     * 保存上报里程
     * @param mile
     * @param dispatchid
     * @return
     */
    public Observable<BaseBean> saveBackMile(String mile,String dispatchid){
        TreeMap<String,String> params=getMap();
        params.put("userid",user.getID());
        // The mileage is sent as the caller's string, so no number format is checked here.
        params.put("mile",mile);
        params.put("dispatchid",dispatchid);
        return apiService.saveBackMile(toJson(params));
    }
}
