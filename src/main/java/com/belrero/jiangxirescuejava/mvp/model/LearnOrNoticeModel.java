/*
 * Fetches learning-area or notice items a page at a time, and the detail of one notice, by filling
 * a getMap() TreeMap with the user ID and request keys, serialising it with toJson and returning
 * the ApiService Observable.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class LearnOrNoticeModel extends BaseModel<ApiService> {

    /**
     * 获取学习园地或通知公告
     * @param type
     * @param page
     * @return
     */
    public Observable<BaseBean> getNoticeList(String type, String page){
        TreeMap<String,String> params = getMap();
        params.put("userid",user.getID());
        params.put("type",type);
        params.put("page",page);
        // Page size is fixed at 10; page is sent exactly as the caller's string, so any page
        // numbering is decided by the caller and the server.
        params.put("size","10");
        return apiService.getNoticeList(toJson(params));
    }

    /**
     * 通知公告详情
     * @param id
     * @return
     */
    public Observable<BaseBean> getNoticeDetail(String id){
        TreeMap<String,String> params=getMap();
        params.put("userid",user.getID());
        params.put("id",id);
        return apiService.getNoticeDetail(toJson(params));
    }
}
