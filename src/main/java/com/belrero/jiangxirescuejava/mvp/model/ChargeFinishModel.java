/*
 * Supports finishing a charge. It can upload files as multipart and save a signature image URL
 * against a rescued record and order number. The save body is built from a fresh TreeMap, so no
 * user ID is included.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChargeFinishModel extends BaseModel<ApiService> {

    public Observable<BaseEncryptBean> saveSignImg(String imgUrl,String id,String orderNo){

        TreeMap<String, String>  bodyMap = new TreeMap<>();
        bodyMap.put("berescuedid",id);
        bodyMap.put("order_no",orderNo);
        bodyMap.put("signImg",imgUrl);
        // type is fixed at "0" for every signature save; callers cannot choose it.
        bodyMap.put("type","0");


        return apiService.rescueAppCapitalSaveSignImg(toJson(bodyMap));
    }

    /**
     * Upload parts are forwarded unchanged and no user ID is added.
     */
    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> params, List<MultipartBody.Part> file){
        return apiService.rescueAppUserFile(params,file);
    }
}
