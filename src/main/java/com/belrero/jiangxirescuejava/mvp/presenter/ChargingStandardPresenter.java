/*
 * Backs the charging-standard screen with four server calls: uploading photos, fetching a constant
 * list by id, and reading and saving a book mark for a dispatch. Each method shows a loading
 * indicator, passes a request function and a callback to the base presenter, and dismisses the
 * indicator in onFinish. The upload uses the plain response callback and the other three use the
 * encrypted one. Their results go to the view as the response bean, and failures as the message.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.util.Log;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.belrero.jiangxirescuejava.mvp.contract.ChargingStandardContract;
import com.belrero.jiangxirescuejava.mvp.model.ChargingStandardModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChargingStandardPresenter extends BasePresenter<ChargingStandardModel, ChargingStandardContract.IChargingStandardView> implements ChargingStandardContract.IChargingStandardPresenter {

    /**
     * Uploads the photo parts, and deletes the local files named in photosList only after a
     * successful upload. If the upload fails, the local files are kept.
     */
    @Override
    public void rescueAppUserFile(final Map<String, RequestBody> fileType, final List<MultipartBody.Part> multipartBody, final List<String> photosList) {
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
                    // The URL is parsed before any file is touched, so a parse error leaves every
                    // local photo in place.
                    String url = bean.getResultBean(String.class);

                    // An empty list skips deletion. A failed delete is only logged and stops
                    // neither the loop nor the success report.
                    if (photosList.size() > 0) {
                        for (String imgUrl : photosList) {//删除本地图片
                            File file = new File(imgUrl);
                            Log.e("uploadphoto", "删除本地照片:" + imgUrl);
                            if (file.delete()) {
                                Log.e("uploadphoto", "删除完成");
                            } else {
                                Log.e("uploadphoto", "删除失败");
                            }
                        }
                    }

                    view.onSuccessRescueAppUserFile(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onFailureRescueAppUserFile(e.toString());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onFailureRescueAppUserFile(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });

    }

    @Override
    public void rescueGlobalListGetZnConstant(final String id) {
        view.showLoading("");
        // Only the id is sent, and the response bean is passed to the view unparsed.
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueGlobalListGetZnConstant(id);
            }
        }, new EncryptBeanCallback("rescue/global/list/get/zn/constant") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                view.onSuccessRescueGlobalListGetZnConstant(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailureRescueGlobalListGetZnConstant(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });

    }

    @Override
    public void rescueAppWorkbenchGetBookMark(final String car_owner, final String dispatchid, final String type) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchGetBookMark(car_owner, dispatchid, type);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/book/mark") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                // car_owner from the request is passed back to the view alongside the response
                // bean.
                view.onSuccessRescueAppWorkbenchGetBookMark(bean,car_owner);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailureRescueAppWorkbenchGetBookMark(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppWorkbenchSaveBookMark(final String car_owner, final String dispatchid, final String id, final String other_img, final String remark, final String sign_img, final String type) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                // All seven values are forwarded as given, in parameter order; nothing here checks
                // them for empty.
                return model.rescueAppWorkbenchSaveBookMark(car_owner, dispatchid, id, other_img, remark, sign_img, type);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/save/book/mark") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                view.onSuccessRescueAppWorkbenchSaveBookMark(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailureRescueAppWorkbenchSaveBookMark(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
