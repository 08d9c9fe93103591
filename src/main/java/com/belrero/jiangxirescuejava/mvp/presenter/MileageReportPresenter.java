/*
 * Presenter for the mileage report screen that sends the return-list and save-mileage requests to
 * the model through the base class's oneOperation helper. Each method gives oneOperation a
 * function that builds the request from the model and ignores its Boolean argument. It also gives
 * a NetCallback whose onSuccess, onFailure and onFinish hand the result to matching view methods.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.MileageReportBean;
import com.belrero.jiangxirescuejava.mvp.contract.MileageReportContract;
import com.belrero.jiangxirescuejava.mvp.model.MileageReportModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class MileageReportPresenter extends BasePresenter<MileageReportModel, MileageReportContract.IMileageReportView> implements MileageReportContract.IMileageReportPresenter {

    @Override
    public void getBackList(String page) {
        // No showLoading comes before this list request, yet onFinish still calls dismissLoading.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getBackList(page);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The anonymous TypeToken subclass keeps the element type MileageReportBean at
                // runtime, so getResultList can build a typed list.
                List<MileageReportBean> list = baseBean.getResultList(new TypeToken<List<MileageReportBean>>() {
                });
                view.onSuccess(list);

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

    /**
     * 返程 签退回勤
     *
     * @param mile 里程
     */
    @Override
    public void saveBackMile(String mile, String dispatchid) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.saveBackMile(mile, dispatchid);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // toString is called on getData(), so a success response must carry non-null data;
                // the status and that text go to saveBackSuccess unchanged.
                view.saveBackSuccess(baseBean.getStatus(), baseBean.getData().toString());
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
