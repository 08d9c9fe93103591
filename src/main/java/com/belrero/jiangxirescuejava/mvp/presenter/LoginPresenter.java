/*
 * Logs a user in with the account and password taken from the view, after checking that neither is
 * empty. The check is evaluated as the first argument to oneOperationEncrypt, so its warning
 * toasts appear before any request is built. Its result is the flag the base class receives. A
 * successful reply is parsed into a UserLoginBean for the view.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.bean.UserLoginBean;
import com.belrero.jiangxirescuejava.mvp.contract.LoginContract;
import com.belrero.jiangxirescuejava.mvp.model.LoginModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LoginPresenter extends BasePresenter<LoginModel, LoginContract.ILoginView> implements
        LoginContract.ILoginPresenter {
    @Override
    public void userLogin() {
        // The indicator is shown before checkText runs, so it is already up when validation fails.
        view.showLoading("login...");
        oneOperationEncrypt(checkText(), new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.userLogin(view.getAccount(), view.getPassword());
            }
        }, new EncryptBeanCallback("rescue/app/user/login") {

            @Override
            public void onSuccess(BaseDataBean baseBean) {

                UserLoginBean userLoginBean = baseBean.getResultBean(UserLoginBean.class);
                view.onSuccess(userLoginBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Checks the account before the password, so with both empty only the account warning is
     * shown. Each warning is a long toast.
     */
    private boolean checkText() {

        if (TextUtils.isEmpty(view.getAccount())) {
            Toasty.warning(mContext, "请输入账号", Toast.LENGTH_LONG, true).show();
            return false;
        }

        if (TextUtils.isEmpty(view.getPassword())) {
            Toasty.warning(mContext, "请输入密码", Toast.LENGTH_LONG, true).show();
            return false;
        }

        return true;
    }
}
