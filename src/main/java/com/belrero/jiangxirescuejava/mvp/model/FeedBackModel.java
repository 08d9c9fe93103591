/*
 * Offers two routes for feedback. One pair lists and adds feedback with fresh TreeMaps and returns
 * encrypted responses. feedback sends through getMap() with the user field's ID and employee name.
 * A pass-through multipart upload supplies files.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackModel extends BaseModel<ApiService> {

    //获取意见反馈列表
    public Observable<BaseEncryptBean> appUserFeedBackList() {
        // The user ID here comes from JXApp's stored user info, not from the inherited user field.
        TreeMap<String, String> mTreeMap = new TreeMap<>();
        mTreeMap.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        return apiService.appUserFeedBackList(toJson(mTreeMap));
    }

    //提交意见反馈
    public Observable<BaseEncryptBean> appUserAddFeedBack(String content,String strImageUrls) {
        // The add body holds only content and imageurls, with no user identifier.
        TreeMap<String, String> mTreeMap = new TreeMap<>();
        mTreeMap.put("content", content);
        mTreeMap.put("imageurls", strImageUrls);
        return apiService.appUserAddFeedBack(toJson(mTreeMap));
    }

    public Observable<BaseBean> feedback(String content, String strImageUrls) {
        TreeMap<String, String> mTreeMap = getMap();
        // Clearing drops prior entries so the body holds just these four keys.
        mTreeMap.clear();
        mTreeMap.put("userid", user.getID());
        mTreeMap.put("empName", user.getEmplName());
        mTreeMap.put("content", content);
        mTreeMap.put("imageurls", strImageUrls);
        return apiService.feedback(toJson(mTreeMap));
    }

    /**
     * Uploads are forwarded unchanged and no user fields are added.
     */
    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> params, List<MultipartBody.Part> file){
        return apiService.rescueAppUserFile(params,file);
    }

}
