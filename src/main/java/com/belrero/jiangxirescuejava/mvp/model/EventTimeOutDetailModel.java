/*
 * Loads one overtime report by id and saves the four overtime reasons for it. Loading uses a fresh
 * map with only the id. Saving starts from getMap() and adds the user ID.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class EventTimeOutDetailModel extends BaseModel<ApiService> {

    public Observable<BaseEncryptBean> overtimeReportDetail(String id) {

        // A fresh map means the detail body carries only "id", with no userid.
        TreeMap<String, String> mTreeMap = new TreeMap<>();
        mTreeMap.put("id", id);
        return apiService.rescueAppMoreGetOvertimeReportInfo(toJson(mTreeMap));
    }

    public Observable<BaseBean> saveOvertimeReason(String id,String cctimeoutreason,String dctimeoutreason,String qztimeoutreason,String jstimeoutreason) {
        // The four reason strings go in as given, with no empty check, unlike the remark in
        // buildWork. Entries already in the map from getMap() are kept.
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.put("userid", user.getID());
        mTreeMap.put("id", id);
        mTreeMap.put("cctimeoutreason", cctimeoutreason);
        mTreeMap.put("dctimeoutreason", dctimeoutreason);
        mTreeMap.put("qztimeoutreason", qztimeoutreason);
        mTreeMap.put("jstimeoutreason", jstimeoutreason);
        return apiService.saveOvertimeReason(toJson(mTreeMap));
    }

}
