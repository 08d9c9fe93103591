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

public class ChargingStandardModel extends BaseModel<ApiService> {

    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> params, List<MultipartBody.Part> file){
        return apiService.rescueAppUserFile(params,file);
    }

    public Observable<BaseEncryptBean> rescueGlobalListGetZnConstant(String strStandard){

        TreeMap<String, String>  bodyMap = new TreeMap<>();
        // The standard value is sent under the key "id".
        bodyMap.put("id",strStandard);


        return apiService.rescueGlobalListGetZnConstant(toJson(bodyMap));
    }

    public Observable<BaseEncryptBean> rescueAppWorkbenchGetBookMark(String carplate_no, String id,String type){

        // carplate_no is sent as car_owner and id as dispatchid.
        TreeMap<String, String>  bodyMap = new TreeMap<>();
        bodyMap.put("car_owner",carplate_no);
        bodyMap.put("dispatchid",id);
        bodyMap.put("type",type);

        return apiService.rescueAppWorkbenchGetBookMark(toJson(bodyMap));
    }

    public Observable<BaseEncryptBean> rescueAppWorkbenchSaveBookMark(String carplate_no, String id,
                                                                      String fieldJson, String imgurls,
                                                                      String remarks, String ImgStrings,
                                                                      String type){

        // Parameter names differ from the server keys: fieldJson goes out as id, imgurls as
        // other_img, and ImgStrings as sign_img.
        TreeMap<String, String>  bodyMap = new TreeMap<>();
        bodyMap.put("car_owner",carplate_no);
        bodyMap.put("dispatchid",id);
        bodyMap.put("id",fieldJson);
        bodyMap.put("other_img",imgurls);
        bodyMap.put("remark",remarks);
        bodyMap.put("sign_img",ImgStrings);
        bodyMap.put("type",type);

        return apiService.rescueAppWorkbenchSaveBookMark(toJson(bodyMap));
    }

}
