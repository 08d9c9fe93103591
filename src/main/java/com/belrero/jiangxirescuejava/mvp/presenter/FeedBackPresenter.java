/*
 * Drives the feedback screen: listing past feedback, uploading photos, and submitting new feedback
 * text with image URLs. Each call shows a loading indicator and hands a request function and
 * callback to the base presenter. The list and submit calls both signal onListFinish in onFinish.
 * The upload returns the uploaded URL to the view together with the feedback text.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.util.Log;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.FeedBackListBean;
import com.belrero.jiangxirescuejava.mvp.contract.FeedBackContract;
import com.belrero.jiangxirescuejava.mvp.model.FeedBackModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<FeedBackModel, FeedBackContract.IFeedBackView> implements FeedBackContract.IFeedBackPresenter{
    @Override
    public void getList() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.appUserFeedBackList();
            }
        }, new EncryptBeanCallback("rescue/app/user/feed/back/List") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                List<FeedBackListBean> list = bean.getResultList(new TypeToken<List<FeedBackListBean>>() {
                });
                // The list is parsed with a TypeToken, so Gson keeps the FeedBackListBean element
                // type.
                view.onListSuccess(list);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
                view.onListFinish();
            }
        });
    }
    @Override
    public void feedback(final String content, final String imageurls) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.appUserAddFeedBack(content,imageurls);
            }
        }, new EncryptBeanCallback("rescue/app/user/add/feed/back") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                // A successful submit passes only the server's message on.
                view.onSuccess(bean.getMsg());
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
                // Submitting feedback also calls onListFinish in onFinish, the same as loading the
                // list.
                view.onListFinish();
            }
        });
    }
    /**
     * Uploads the photo parts, then deletes the local files in photosList and hands content back
     * unchanged with the returned URL.
     */
    @Override
    public void rescueAppUserFile(final String content, final Map<String, RequestBody> fileType, final List<MultipartBody.Part> multipartBody, final List<String> photosList) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppUserFile(fileType, multipartBody);
            }
        }, new NetCallback<BaseBean>("rescue/app/user/file") {
            @Override
            public void onSuccess(BaseBean bean) {
                try {
                    String url = bean.getResultBean(String.class);
                    // Unlike the charging-standard upload, there is no size check here, but an
                    // empty list simply skips the loop. Failed deletes are only logged.
                    for (String imgUrl : photosList) {//删除本地图片
                        File file = new File(imgUrl);
                        Log.e("uploadphoto", "删除本地照片:" + imgUrl);
                        if (file.delete()) {
                            Log.e("uploadphoto", "删除完成");
                        } else {
                            Log.e("uploadphoto", "删除失败");
                        }
                    }
                    view.uploadPicSuccess(content, url);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onFailure(e.toString());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
