/*
 * Covers training records: uploading a base64 picture, paging the list, fetching one record and
 * posting a new one. Each method adds the current user's id to the map from getMap() and
 * serializes it with toJson.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class TrainModel extends BaseModel<ApiService> {
    public Observable<BaseBean> uploadPic(String base64) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        // type is fixed to "4" for every picture sent through this method.
        treeMap.put("type", "4");
        treeMap.put("base64",base64);
        return apiService.uploadPic(toJson(treeMap));
    }

    public Observable<BaseBean> getCultivateList(String p) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        // Page size is fixed at "10"; the page number is passed through as the caller's string.
        treeMap.put("page",p);
        treeMap.put("size","10");
        return apiService.getCultivateList(toJson(treeMap));
    }

    public Observable<BaseBean> getCultivateDetail(String id) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        treeMap.put("id",id);
        return apiService.getCultivateDetail(toJson(treeMap));
    }

    public Observable<BaseBean> postCultivate(String uploadtime,String title,String content,String fileurls,String duration) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        // username comes from the user's getEmplName(), alongside the id from getID().
        treeMap.put("username",user.getEmplName());
        treeMap.put("uploadtime",uploadtime);
        treeMap.put("title",title);
        treeMap.put("content",content);
        treeMap.put("fileurls",fileurls);
        treeMap.put("duration",duration);
        return apiService.postCultivate(toJson(treeMap));
    }
}
