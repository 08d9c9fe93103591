/*
 * Requests the live list through the model, parses the result into LiveListBean items and hands
 * them to the view, passing the error text to the view on failure.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.LiveListBean;
import com.belrero.jiangxirescuejava.mvp.contract.LiveListContract;
import com.belrero.jiangxirescuejava.mvp.model.LiveListModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class LiveListPresenter extends BasePresenter<LiveListModel, LiveListContract.ILiveListView>
        implements LiveListContract.ILiveListPresenter {
    /**
     * No loading indicator is shown here, and onFinish is left empty to match.
     */
    @Override
    public void getLiveList() {
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.getLiveList();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The anonymous TypeToken subclass keeps the generic element type, which erasure
                // would otherwise lose, so getResultList knows to build LiveListBean elements.
                List<LiveListBean> liveListBeanList = bean.getResultList(new TypeToken<List<LiveListBean>>() {
                });
                view.onListSuccess(liveListBeanList);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
