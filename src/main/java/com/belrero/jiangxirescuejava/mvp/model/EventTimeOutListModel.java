/*
 * Requests one page of overtime reports, building its body from a fresh TreeMap rather than
 * getMap(), so no user ID is attached.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class EventTimeOutListModel extends BaseModel<ApiService> {

    public Observable<BaseEncryptBean> overtimeReportList(String page) {

        // The body carries the page asked for and the current time in milliseconds.
        TreeMap<String, String> mTreeMap = new TreeMap<>();
        mTreeMap.put("page", page);
        // The time is read on every call, so two requests for the same page produce different
        // bodies.
        mTreeMap.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.rescueAppMoreGetOvertimeReportList(toJson(mTreeMap));
    }


}
