/*
 * Changes on-duty status and logs out. Both use a fresh TreeMap instead of getMap(), and the user
 * ID is taken from the JXApp singleton's user info rather than the inherited user object.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class MineModel extends BaseModel<ApiService> {

    /**
     * 上班下班状态变更
     * @param status
     * @return
     */
    public Observable<BaseEncryptBean> changeStatus(int status){
        // The map holds Object values, so status goes into toJson as an Integer rather than a
        // string, unlike most bodies in this package.
        TreeMap<String,Object> params=new TreeMap<>();
        params.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        params.put("status", status);
        return apiService.appUserUpStatus(toJson(params));
    }

    /**
     * 退出登录
     * @return
     */
    public Observable<BaseEncryptBean> appUserLogout(){
        TreeMap<String, String> params = new TreeMap<>();
        // Logout sends only the current time in milliseconds as a string.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.appUserLogout(toJson(params));
    }
}
