/*
 * Sends start, stop and pause commands for a live stream identified by id, all through the same
 * request shape. Every reply goes to the single view.onSuccess with the response status, the data
 * as text and a tag of "START", "STOP" or "PAUSE". The tag is what lets the view tell which
 * command answered. Each command shows the loading indicator first, but only the failure path
 * dismisses it here, so on success closing it is left to the view.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.belrero.jiangxirescuejava.mvp.contract.LiveContract;
import com.belrero.jiangxirescuejava.mvp.model.LiveModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LivePresenter extends BasePresenter<LiveModel, LiveContract.ILiveView>
        implements LiveContract.ILivePresenter {
    @Override
    public void startLive(String id) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.startLive(id);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The data object is passed on through toString, so the view receives its text
                // form rather than a parsed bean.
                view.onSuccess(bean.getStatus(), bean.getData().toString(), "START");
            }

            @Override
            public void onFailure(String errorMsg) {
                // The error text reaches the view before the indicator closes; onFinish is empty,
                // so this branch is the only place the indicator is closed.
                view.onFailure(errorMsg);
                view.dismissLoading();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void stopLive(String id) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.stopLive(id);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Same handling as startLive, except for the "STOP" tag.
                view.onSuccess(bean.getStatus(), bean.getData().toString(), "STOP");
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
                view.dismissLoading();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void pauseLive(String id) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.pauseLive(id);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Same handling as startLive, with the "PAUSE" tag.
                view.onSuccess(bean.getStatus(), bean.getData().toString(), "PAUSE");
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
                view.dismissLoading();
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
