/*
 * Sends media for the video screen: uploadFile posts a multipart part through a separate upload
 * service, and uploadPic sends a base64 picture through the shared ApiService.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.ApiClient2;
import com.belrero.jiangxirescuejava.net.ApiService;
import com.belrero.jiangxirescuejava.net.NetUploadService;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoModel extends BaseModel<ApiService> {
    /**
     * Created once per model instance from ApiClient2, not from the base model's apiService; only
     * uploadFile uses it.
     */
    NetUploadService service = ApiClient2.getInstance().create(NetUploadService.class);

    public Observable<BaseBean> uploadFile(Map<String, RequestBody> map, MultipartBody.Part part) {
        return service.uploadFile(map, part);
    }

    public Observable<BaseBean> uploadPic(String base64) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("type", "2");
        map.put("base64", base64);
        return apiService.uploadPic(toJson(map));
    }
}
