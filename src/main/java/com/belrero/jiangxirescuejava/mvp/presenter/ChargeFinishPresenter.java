/*
 * Drives the charge-finish screen through two server calls: uploading user files as a multipart
 * request, and saving a signature image for a rescue order. Each method gives a request function
 * and a callback to the base presenter's oneOperation or oneOperationEncrypt. The callback reports
 * to the view, shows failures as a warning toast and dismisses the loading indicator in onFinish.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.mvp.contract.ChargeFinishContract;
import com.belrero.jiangxirescuejava.mvp.model.ChargeFinishModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChargeFinishPresenter extends BasePresenter<ChargeFinishModel, ChargeFinishContract.ChargeFinishView> implements ChargeFinishContract.ChargeFinishPresenter {

    @Override
    public void rescueAppUserFile(final Map<String, RequestBody> fileType, final List<MultipartBody.Part> multipartBody) {
        view.showLoading("");
        // The multipart parts and field map go to the model unchanged, and the upload uses the
        // plain BaseBean callback rather than the encrypted one.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppUserFile(fileType, multipartBody);
            }
        }, new NetCallback<BaseBean>("rescue/app/user/file") {
            @Override
            public void onSuccess(BaseBean bean) {
                // The result is read as a single String, which the view receives as the uploaded
                // file's URL.
                String url = bean.getResultBean(String.class);
                view.onSuccess(url);
            }

            @Override
            public void onFailure(String msg) {
                Toasty.warning(mContext, msg).show();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void saveSignImg(final String img, final String berescuedid, final String order_no) {
        // Unlike the upload, this call uses the encrypted-response path. A successful save carries
        // no data to the view, only the saveSuccess notice.
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                // The image and both ids go to the model in the order this method receives them.
                return model.saveSignImg(img, berescuedid,order_no);
            }
        }, new EncryptBeanCallback("rescue/app/capital/save/sign/img") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                view.saveSuccess();
            }

            @Override
            public void onFailure(String msg) {
                Toasty.warning(mContext, msg).show();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
