package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

/**
 * Covers the work status toggle and logout; both report back a work flag and a status text.
 */
public interface MineContract {

    interface IMinePresenter {
        void changeStatus(int type);
        void appUserLogout();
    }

    interface IMineView extends BaseView {
        void onFailure(String msg);
        void onSuccess(boolean isWork, String status);

        void logoutFailure(String msg);
        void logoutSuccess(boolean isWork, String status);
    }

}
