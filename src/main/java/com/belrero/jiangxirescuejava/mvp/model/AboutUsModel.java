/*
 * Asks the server to check the app version, sending a body built from getMap() plus the inherited
 * user's ID under "userid", serialised by toJson and passed to the API call.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class AboutUsModel extends BaseModel<ApiService> {

    public Observable<BaseBean>  checkAppVersion(){
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.put("userid", user.getID());
        return apiService.checkAppVersion(toJson(mTreeMap));
    }
}
