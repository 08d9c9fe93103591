/*
 * Groups the main screen's requests (user info by id, price items, rescue nodes and an app version
 * check) with a view that receives user info, configuration records, version data or an error
 * message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.dao.RescueConfigureInfo;
import com.belrero.jiangxirescuejava.bean.UserAppNoListBean;
import com.belrero.jiangxirescuejava.bean.UserInfoBean;

import java.util.List;

public interface MainContract {

    interface IMainPresenter {
        void appUserInfo(String userId);

        void getPriceItem();

        void getRescueNode();

        void checkAppVersion();
    }

    interface IMainView extends BaseView {
        void onFailure(String msg);

        /**
         * User info failures have their own callback, separate from the general onFailure.
         */
        void userInfoFailure(String msg);

        void userInfoSuccess(UserInfoBean userInfoBean);

        void loadConfigureSuccess(List<RescueConfigureInfo> configureInfoList);

        void onVersionSuccess(UserAppNoListBean userAppNoListBean);
    }

}
