/*
 * Forwards a multipart upload to ApiService.rescueAppUserFile unchanged; no user ID or other field
 * is added here.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CarNextStandardModel extends BaseModel<ApiService> {

    /**
     * params and file go to the API as they are, so the caller must build every RequestBody and
     * Part.
     */
    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> params, List<MultipartBody.Part> file){
        return apiService.rescueAppUserFile(params,file);
    }

}
