/*
 * Requests one page of historical rescue records, filtered by a start date, an end date and a
 * search text, for the user in JXApp's user info.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class HistoricalModel extends BaseModel<ApiService> {

    public Observable<BaseEncryptBean> getAllDispatchList(String page,String startDate, String endDate,String address) {

        TreeMap<String, String> mTreeMap = new TreeMap<>();
        // The address argument is sent under the key "content".
        mTreeMap.put("content", address);
        mTreeMap.put("endTime", endDate);
        mTreeMap.put("page", page);
        // The page size is fixed at "10". For example, page "2" asks for the second block of ten.
        mTreeMap.put("size", "10");
        mTreeMap.put("startTime", startDate);
        mTreeMap.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        return apiService.rescueAppMoreHistoryRescueList(toJson(mTreeMap));
    }

}
