/*
 * Loads one page of historical rescue dispatches, filtered by a start and end time and a keyword,
 * and gives the parsed list to the view. getAllDispatchList hands the model's request to
 * oneOperationEncrypt, and the EncryptBeanCallback turns the reply into HistoricalBean objects.
 * Failures reach the view as a message, and onFinish hides the loading indicator.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.HistoricalBean;
import com.belrero.jiangxirescuejava.mvp.contract.HistoricalContract;
import com.belrero.jiangxirescuejava.mvp.model.HistoricalModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class HistoricalPresenter extends BasePresenter<HistoricalModel, HistoricalContract.IHistoricalView> implements HistoricalContract.IHistoricalPresenter {

    @Override
    public void getAllDispatchList(final String page,final String starttime,final String endtime, final String keyword) {
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.getAllDispatchList(page,starttime,endtime, keyword);
            }
        }, new EncryptBeanCallback("rescue/app/more/history/rescue/list") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                // The anonymous TypeToken subclass keeps the generic type List<HistoricalBean>,
                // which a plain class literal would lose to erasure, so getResultList can build
                // typed elements.
                List<HistoricalBean> result = bean.getResultList(new TypeToken<List<HistoricalBean>>() {
                });
                view.onSuccess(result);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
