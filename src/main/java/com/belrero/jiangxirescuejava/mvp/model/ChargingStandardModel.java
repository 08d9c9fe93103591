/*
 * Groups the charging-standard calls. It uploads files as multipart, fetches a constant by id, and
 * reads or saves a bookmark record keyed by car owner, dispatch id and type. The non-upload bodies
 * come from fresh TreeMaps, so none carries a user ID. The Observables are returned as the API
 * gives them.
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

public class ChargingStandardModel extends BaseModel<ApiService> {

    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> params, List<MultipartBody.Part> file){
        return apiService.rescueAppUserFile(params,file);
    }

    /**
     * Sends a body with the single key "id" and returns the encrypted response untouched.
     */
    public Observable<BaseEncryptBean> rescueGlobalListGetZnConstant(String id){

        TreeMap<String, String>  bodyMap = new TreeMap<>();
        bodyMap.put("id",id);


        return apiService.rescueGlobalListGetZnConstant(toJson(bodyMap));
    }

    /**
     * The read uses the same three keys as the save (car_owner, dispatchid, type), so a saved
     * record can be fetched again with those values.
     */
    public Observable<BaseEncryptBean> rescueAppWorkbenchGetBookMark(String car_owner, String dispatchid,String type){

        TreeMap<String, String>  bodyMap = new TreeMap<>();
        bodyMap.put("car_owner",car_owner);
        bodyMap.put("dispatchid",dispatchid);
        bodyMap.put("type",type);

        return apiService.rescueAppWorkbenchGetBookMark(toJson(bodyMap));
    }

    /**
     * The caller supplies all seven fields, including id and type. Nothing is defaulted, so a null
     * argument is stored as a null value in the map.
     */
    public Observable<BaseEncryptBean> rescueAppWorkbenchSaveBookMark(String car_owner, String dispatchid,
                                                                      String id, String other_img,
                                                                      String remark, String sign_img,
                                                                      String type){

        // TreeMap orders the keys alphabetically, from car_owner to type, whatever the insertion
        // order.
        TreeMap<String, String>  bodyMap = new TreeMap<>();
        bodyMap.put("car_owner",car_owner);
        bodyMap.put("dispatchid",dispatchid);
        bodyMap.put("id",id);
        bodyMap.put("other_img",other_img);
        bodyMap.put("remark",remark);
        bodyMap.put("sign_img",sign_img);
        bodyMap.put("type",type);

        return apiService.rescueAppWorkbenchSaveBookMark(toJson(bodyMap));
    }

}
