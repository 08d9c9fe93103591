/*
 * Asks the model for the app's version and hands the result to the view. oneOperation gets the
 * request from apply and reports the outcome through the NetCallback. On success the result is
 * parsed as an AppVersionBean; on failure the message string goes to the view.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.belrero.jiangxirescuejava.bean.AppVersionBean;
import com.belrero.jiangxirescuejava.mvp.contract.AboutUsContract;
import com.belrero.jiangxirescuejava.mvp.model.AboutUsModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class AboutUsPresenter extends BasePresenter<AboutUsModel, AboutUsContract.IAboutUsView>
        implements AboutUsContract.IAboutUsPresenter {

    @Override
    public void checkAppVersion() {
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean show) throws Exception {
                // The Boolean argument is not used, so the request depends only on the model.
                return model.checkAppVersion();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Passing the class lets getResultBean parse the raw result into an AppVersionBean
                // before the view receives it.
                AppVersionBean appVersionBean = baseBean.getResultBean(AppVersionBean.class);
                view.onSuccess(appVersionBean);
            }

            @Override
            public void onFailure(String f) {
                view.onFailure(f);
            }

            // Left empty, so no loading indicator is dismissed here, unlike in the address book
            // presenter.
            @Override
            public void onFinish() {

            }
        });
    }
}
