/*
 * Loads a page of unpaid work records, filtered by start time, end time and keyword, through
 * oneOperationEncrypt with an EncryptBeanCallback. The parsed list goes to the view, and failures
 * go to view.onFailure.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.UnpaidWorkRecordBean;
import com.belrero.jiangxirescuejava.mvp.contract.UnpaidWorkRecordListContract;
import com.belrero.jiangxirescuejava.mvp.model.UnpaidWorkRecordListModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class UnpaidWorkRecordListPresenter extends BasePresenter<UnpaidWorkRecordListModel, UnpaidWorkRecordListContract.IUnpaidWorkRecordListView>
        implements UnpaidWorkRecordListContract.IUnpaidWorkRecordListPresenter {
    /**
     * The callback is built with this list's route string. onSuccess parses the data into
     * UnpaidWorkRecordBean items through a TypeToken. onFinish calls dismissLoading even though
     * this method calls no showLoading.
     */
    @Override
    public void getCcList(String starttime, String endtime, String keyword, int page) {
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.getCcList(starttime, endtime, keyword, page);
            }
        }, new EncryptBeanCallback("rescue/app/more/get/ccList") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                List<UnpaidWorkRecordBean> arrayList = baseBean.getResultList(new TypeToken<List<UnpaidWorkRecordBean>>() {
                });
                view.onSuccess(arrayList);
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
