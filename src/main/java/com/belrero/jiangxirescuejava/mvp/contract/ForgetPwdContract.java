package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

public interface ForgetPwdContract {
    interface IForgetPwdPresenter {
        /**
         * The same request serves both forgetting and changing a password.
         */
        void changePassword(String phone, String pwd);
    }

    interface IForgetPwdView extends BaseView {
        /**
         * forgetOrChange tells the view which of the two flows succeeded.
         */
        void onSuccess(boolean forgetOrChange,String msg);
        void onFailure(String msg);
    }
}
