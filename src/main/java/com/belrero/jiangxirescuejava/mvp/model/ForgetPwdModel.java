/*
 * Changes the password: sends the user ID from JXApp's user info with the old and new passwords to
 * the update-password call.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class ForgetPwdModel extends BaseModel<ApiService> {

    public Observable<BaseEncryptBean> changePassword(String oldpassword, String newpassword) {
        TreeMap<String, String> mTreeMap = new TreeMap<>();
        // The map holds three keys, which TreeMap orders newpassword, oldpassword, userid.
        mTreeMap.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        mTreeMap.put("newpassword", newpassword);
        mTreeMap.put("oldpassword", oldpassword);
        return apiService.appUserUpPassword(toJson(mTreeMap));
    }

}
