/*
 * Builds one request: a paged list of payment records filtered by time range, an ispay flag and a
 * search string, sent as JSON.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class WorRecordRecordModel extends BaseModel<ApiService> {
    public Observable<BaseEncryptBean> rescueAppCapitalPaymentPage(String endTime, String ispay, int page, int size, String startTime, String str) {
        // Unlike the other list models, size comes from the caller, and no user or team id is
        // added.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("endTime", endTime);
        map.put("ispay", ispay);
        map.put("page", page);
        map.put("size", size);
        map.put("startTime", startTime);
        map.put("str", str);
        return apiService.rescueAppCapitalPaymentPage(toJson(map));
    }
}
