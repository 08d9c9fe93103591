/*
 * Pairs an app-version check with a view that receives either an AppVersionBean or a failure
 * message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.AppVersionBean;

public interface AboutUsContract {
    interface IAboutUsPresenter {
        void checkAppVersion();
    }

    interface IAboutUsView extends BaseView {
        void onSuccess(AppVersionBean bean);
        void onFailure(String msg);
    }
}
