package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;

import java.util.List;

/**
 * Loads supervision detail and same-point cars, which come back through separate callbacks.
 */
public interface SiteSupervisionDetailContract {

    interface ISiteSupervisionDetailPresenter {
        /**
         * isPublishUnfinished is passed through to select which detail is loaded.
         */
        void getScoreDetail(String id, boolean isPublishUnfinished);
        void getSamePointCar();
    }

    interface ISiteSupervisionDetailView extends BaseView {
        void onFailure(String msg);
        void onDetailSuccess(SiteSupervisionDetailBean bean);
        void onSamePointCarSuccess(List<SamePointCarBean> list);

    }

}
