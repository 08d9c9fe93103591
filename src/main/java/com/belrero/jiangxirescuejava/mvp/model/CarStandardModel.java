/*
 * Serves two server calls: a multipart file upload passed through unchanged, and an OCR request
 * for an uploaded image URL and a type.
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

public class CarStandardModel extends BaseModel<ApiService> {

    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> params, List<MultipartBody.Part> file){
        return apiService.rescueAppUserFile(params,file);
    }

    public Observable<BaseEncryptBean> rescueAppWorkbenchGetOCRInfo(String imgUrl,String type){

        // A fresh TreeMap is used instead of getMap(), so the OCR body holds only imgUrl and type,
        // with no userid.
        TreeMap<String, String>  bodyMap = new TreeMap<>();
        bodyMap.put("imgUrl",imgUrl);
        bodyMap.put("type",type);

        return apiService.rescueAppWorkbenchGetOCRInfo(toJson(bodyMap));
    }

}
