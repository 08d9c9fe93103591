/*
 * Backs the service standard screen: it uploads files through a multipart call, fetches a constant
 * by id, and reads and saves bookmark records keyed by car owner, dispatch and type. The JSON
 * calls each fill a new TreeMap and serialize it with the inherited toJson, while the upload
 * passes its map and parts to ApiService unchanged.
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

public class ServiceStandardModel extends BaseModel<ApiService> {
    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> map, List<MultipartBody.Part> parts) {
        return apiService.rescueAppUserFile(map, parts);
    }

    public Observable<BaseEncryptBean> rescueGlobalListGetZnConstant(  String id) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        return apiService.rescueGlobalListGetZnConstant(toJson(treeMap));
    }

    // 获取书签数据
    public Observable<BaseEncryptBean> rescueAppWorkbenchGetBookMark(String car_owner,String dispatchid,String type) {
        // Reading takes the same car_owner, dispatchid and type keys that the save below sends,
        // which adds id, other_img, sign_img and remark.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("car_owner", car_owner);
        treeMap.put("dispatchid", dispatchid);
        treeMap.put("type", type);
        return apiService.rescueAppWorkbenchGetBookMark(toJson(treeMap));
    }
    // 保存书签数据
    public Observable<BaseEncryptBean> rescueAppWorkbenchSaveBookMark(String car_owner,String dispatchid,String id,String other_img,String remark,String sign_img,String type) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("car_owner", car_owner);
        treeMap.put("dispatchid", dispatchid);
        treeMap.put("id", id);
        treeMap.put("other_img", other_img);
        treeMap.put("remark", remark);
        treeMap.put("sign_img", sign_img);
        treeMap.put("type", type);
        return apiService.rescueAppWorkbenchSaveBookMark(toJson(treeMap));
    }
}
