/*
 * Presenter for the user's own page that changes the user's status and logs the user out through
 * the base class's oneOperationEncrypt helper. Both methods show loading first and supply a
 * function that builds the request from the model. Each also passes an EncryptBeanCallback built
 * with that endpoint's path string, whose onFinish hides the loading indicator.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.belrero.jiangxirescuejava.mvp.contract.MineContract;
import com.belrero.jiangxirescuejava.mvp.model.MineModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * @功能概要: 我的presenter
 */
public class MinePresenter extends BasePresenter<MineModel, MineContract.IMineView> implements MineContract.IMinePresenter {


    /**
     * 改变用户状态
     *
     * @param status 状态
     */
    @Override
    public void changeStatus(int status) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.changeStatus(status);
            }
        }, new EncryptBeanCallback("rescue/app/user/upStatus") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {

                // toString is called on getData(), so this path needs non-null data; the status
                // and that text go to the view's onSuccess.
                view.onSuccess(dataBean.getStatus(), dataBean.getData().toString());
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
     * 退出登录
     */
    @Override
    public void appUserLogout() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.appUserLogout();
            }
        }, new EncryptBeanCallback("rescue/app/user/logout") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {

                view.logoutSuccess(dataBean.getStatus(), dataBean.getData().toString());
            }

            @Override
            public void onFailure(String msg) {
                // Logout failures go to logoutFailure rather than the general onFailure used by
                // changeStatus, so the view can treat the two apart.
                view.logoutFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

}
