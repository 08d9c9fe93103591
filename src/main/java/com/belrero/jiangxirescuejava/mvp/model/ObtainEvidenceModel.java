/*
 * Requests the workbench rescue list, with the user ID from the JXApp singleton in a fresh
 * Object-valued TreeMap passed through toJson.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class ObtainEvidenceModel extends BaseModel<ApiService> {

    public Observable<BaseEncryptBean> getRescueList(){
        TreeMap<String,Object> params=new TreeMap<>();
        params.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        return apiService.rescueAppWorkbenchList(toJson(params));
    }
}
