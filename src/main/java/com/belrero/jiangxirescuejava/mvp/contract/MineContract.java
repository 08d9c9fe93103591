package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

/**
 * Covers the work status toggle and logout; both report back the reply status and the server's
 * message.
 */
public interface MineContract {

    interface IMinePresenter {
        void changeStatus(int status);
        void appUserLogout();
    }

    interface IMineView extends BaseView {
        void onFailure(String error);
        void onSuccess(boolean result, String msg);

        void logoutFailure(String msg);
        void logoutSuccess(boolean result, String msg);
    }

}
