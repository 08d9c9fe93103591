/*
 * Declares a login request that takes no arguments; the view offers account and password through
 * getters and receives the login bean or an error message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.UserLoginBean;

public interface LoginContract {

    interface ILoginPresenter {
        void userLogin();
    }

    interface ILoginView extends BaseView {
        void onFailure(String msg);
        void onSuccess(UserLoginBean userLoginBean);

        String getAccount();
        String getPassword();
    }

}
