package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

public interface ForgetPwdContract {
    interface IForgetPwdPresenter {
        /**
         * Changes the password; the old password is sent along with the new one.
         */
        void changePassword(String oldpassword, String newpassword);
    }

    interface IForgetPwdView extends BaseView {
        /**
         * isSuccess tells the view whether the change succeeded; msg is the server's message.
         */
        void onSuccess(boolean isSuccess,String msg);
        void onFailure(String msg);
    }
}
