/*
 * Sends a password change request for the forgot-password screen and relays the outcome to the
 * view. changePassword shows a loading indicator, hands oneOperationEncrypt a factory that asks
 * the model for the request, and receives the reply in an EncryptBeanCallback. Success passes the
 * status and message, failure passes the error text, and onFinish hides the indicator.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.belrero.jiangxirescuejava.mvp.contract.ForgetPwdContract;
import com.belrero.jiangxirescuejava.mvp.model.ForgetPwdModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdModel, ForgetPwdContract.IForgetPwdView> implements ForgetPwdContract.IForgetPwdPresenter {

    @Override
    public void changePassword(final String oldpassword,final String newpassword) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // The Boolean argument is not used; the old and new passwords come from the
                // captured final parameters.
                return model.changePassword(oldpassword, newpassword);
            }
        }, new EncryptBeanCallback("rescue/app/user/upPassword") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                view.onSuccess(bean.getStatus(),bean.getMsg());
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
