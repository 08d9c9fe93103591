/*
 * Sends the account and password for login as a JSON body and returns the ApiService Observable.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class LoginModel extends BaseModel<ApiService>{

    /**
     * 登录
     * @param account
     * @param password
     * @return
     */
    public Observable<BaseEncryptBean> userLogin(String account,String password){
        // Built from an empty TreeMap with only the two credentials, so no user object or getMap()
        // content is involved.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("username", account);
        params.put("password", password);
        return apiService.login(toJson(params));
    }
}
