/*
 * Sends service-standard data for a dispatch: it uploads user files as multipart parts, and it
 * reads and saves a bookmark record tied to a car owner, dispatch and type. The upload goes
 * through oneOperation with a plain NetCallback<BaseBean>, while both bookmark calls go through
 * oneOperationEncrypt with an EncryptBeanCallback, so the two paths receive results as different
 * bean types. Each request here shows the loading view first and hides it in onFinish, and reports
 * results through its own success and failure methods on the view.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.util.Log;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.belrero.jiangxirescuejava.mvp.contract.ServiceStandardContract;
import com.belrero.jiangxirescuejava.mvp.model.ServiceStandardModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ServiceStandardPresenter extends BasePresenter<ServiceStandardModel, ServiceStandardContract.IServiceStandardView> implements ServiceStandardContract.IServiceStandardPresenter {

    @Override
    public void rescueGlobalListGetZnConstant(String json) {
    }

    @Override
    public void rescueAppUserFile(Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody, List<String> photosList) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean b) throws Exception {
                return model.rescueAppUserFile(fileType, multipartBody);
            }
        }, new NetCallback<BaseBean>("rescue/app/user/file") {
            @Override
            public void onSuccess(BaseBean baseEncryptBean) {
                try {
                    // The upload result is read as a plain String; if that parse throws, the catch
                    // below reports a failure and no photos are deleted, since deletion comes
                    // after it.
                    String resultBean = baseEncryptBean.getResultBean(String.class);
                    // Remove the uploaded photos from local storage
                    if(photosList.size()>0){
                        for (String path : photosList) {
                            File deleteFile=new File(path);
                            Log.e("uploadphoto","删除本地照片:"+path);
                            // A file that cannot be deleted is only logged; the loop moves on to
                            // the next path and the upload still counts as a success.
                            if(deleteFile.delete()){
                                Log.e("uploadphoto","删除完成");
                            }else{
                                Log.e("uploadphoto","删除失败");
                            }
                        }
                    }
                    // The view hears of success only after every listed path has been tried.
                    view.onSuccessRescueAppUserFile(resultBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onFailureRescueAppUserFile(e.toString());
                }

            }

            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppUserFile(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppWorkbenchGetBookMark(String car_owner, String dispatchid, String type) {
        view.showLoading("");

        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean b) throws Exception {
                return model.rescueAppWorkbenchGetBookMark(car_owner, dispatchid, type);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/book/mark") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                // The whole BaseDataBean is passed on unparsed, leaving the view to read the
                // bookmark fields from it.
                view.onSuccessRescueAppWorkbenchGetBookMark(baseDataBean);
            }

            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppWorkbenchGetBookMark(message);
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
            public ObservableSource<BaseEncryptBean> apply(Boolean b) throws Exception {
                return model.rescueAppWorkbenchSaveBookMark(car_owner, dispatchid, id, other_img, remark, sign_img, type);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/save/book/mark") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                view.onSuccessRescueAppWorkbenchSaveBookMark(baseDataBean);
            }

            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppWorkbenchSaveBookMark(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
