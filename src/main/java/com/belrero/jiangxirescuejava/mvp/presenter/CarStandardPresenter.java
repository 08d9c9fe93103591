/*
 * Uploads files and requests text-recognition data for an image URL, relaying each result to the
 * view. rescueAppUserFile goes through the plain oneOperation with a NetCallback and parses a
 * String result. rescueAppWorkbenchGetOCRInfo goes through oneOperationEncrypt with an
 * EncryptBeanCallback and parses an OcrBean. In both methods, the caller's type value is passed
 * back to the view so it can match the result to the request.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.belrero.jiangxirescuejava.bean.OcrBean;
import com.belrero.jiangxirescuejava.mvp.contract.CarStandardContract;
import com.belrero.jiangxirescuejava.mvp.model.CarStandardModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CarStandardPresenter extends BasePresenter<CarStandardModel, CarStandardContract.ICarStandardView> implements CarStandardContract.ICarStandardPresenter {
    @Override
    public void rescueAppUserFile(String type, Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean append) {
                // type is not sent with the upload; it only travels back through the view
                // callbacks.
                return model.rescueAppUserFile(fileType, multipartBody);
            }
        }, new NetCallback<BaseBean>("rescue/app/user/file") {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // If the result cannot be parsed as a String, the view gets the same failure
                // callback as for a network error, with e.toString() as the message.
                try {
                    String bean = baseBean.getResultBean(String.class);
                    view.onSuccessRescueAppUserFile(type, bean);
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
    public void rescueAppWorkbenchGetOCRInfo(String imgUrl, String type) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean append) {
                // Here type is both sent with the request and returned to the view together with
                // the parsed OcrBean.
                return model.rescueAppWorkbenchGetOCRInfo(imgUrl, type);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/OCR/info") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                // A parse error on the decoded data also goes to
                // onFailureRescueAppWorkbenchGetOCRInfo, so the view handles one failure path.
                try {
                    OcrBean bean = baseDataBean.getResultBean(OcrBean.class);
                    view.onSuccessRescueAppWorkbenchGetOCRInfo(bean, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onFailureRescueAppWorkbenchGetOCRInfo(e.toString());
                }
            }


            @Override
            public void onFailure(String msg) {
                view.onFailureRescueAppWorkbenchGetOCRInfo(msg);
            }


            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
