/*
 * Uploads media for the video screen. uploadFile sends one file as multipart together with a
 * userid and a fixed type field. uploadPhoto sends a string of comma-separated paths and deletes
 * those local files once the server accepts it. Both go through the inherited oneOperation helper
 * and pass the loosely typed response data through Gson before handing it to the view.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.util.Log;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.Gson;
import com.belrero.jiangxirescuejava.bean.VideoBean;
import com.belrero.jiangxirescuejava.mvp.contract.VideoContract;
import com.belrero.jiangxirescuejava.mvp.model.VideoModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoPresenter extends BasePresenter<VideoModel, VideoContract.IVideoView> implements VideoContract.IVideoPresenter {
    @Override
    public void uploadFile(String id, String file) {
        view.showLoading("正在提交...");
        // The text parts are built here, before the request; only the file part is built inside
        // apply when the request runs. The type field is always "0" for this upload.
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        map.put("userid", getRequestBody(id));
        map.put("type", getRequestBody("0"));
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.uploadFile(map, getFilePart(file));
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Serialising getData() back to JSON and parsing it as VideoBean turns whatever
                // Gson produced for the untyped data field into a typed object.
                Gson gson = new Gson();
                String data = gson.toJson(baseBean.getData());
                VideoBean videoBean = gson.fromJson(data, VideoBean.class);
                view.onPostSuccess(videoBean);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                view.onFailure(info);
            }
        });
    }

    @Override
    public void uploadPhoto(String base64) {
        view.showLoading("正在提交...");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.uploadPic(base64);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

                Gson gson = new Gson();
                String data = gson.toJson(baseBean.getData());

                // The parameter is treated as comma-separated local file paths, so "a.jpg,b.jpg"
                // deletes two files. Deletion runs only in onSuccess, so after a failure the files
                // stay, and a failed delete is only logged.
                String[] split = base64.split(",");
                for (String file : split) {
                    File f = new File(file);
                    Log.e("uploadphoto", "删除本地照片:" + file);
                    if (f.delete()) {
                        Log.e("uploadphoto", "删除完成");
                    } else {
                        Log.e("uploadphoto", "删除失败");
                    }
                }
                // The view receives the response data as a JSON string, not a parsed bean.
                view.onPostPicSuccess(data);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                view.onFailure(info);
            }
        });
    }
}
