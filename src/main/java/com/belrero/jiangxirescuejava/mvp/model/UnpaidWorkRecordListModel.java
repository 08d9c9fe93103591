/*
 * Builds the paged search for unpaid work records: the time range, a text filter and the page go
 * into a sorted map with the logged-in user's id, and the toJson result is sent.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class UnpaidWorkRecordListModel extends BaseModel<ApiService> {
    public Observable<BaseEncryptBean> getCcList(String startTime, String endTime,
                                                 String content, int page) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("content", content);
        map.put("endTime", endTime);
        map.put("page", page);
        // Page size is fixed at 10 and, like page, is put as an Integer rather than a string.
        map.put("size", 10);
        map.put("startTime", startTime);
        map.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        return apiService.rescueAppMoreGetCcList(toJson(map));
    }
}
