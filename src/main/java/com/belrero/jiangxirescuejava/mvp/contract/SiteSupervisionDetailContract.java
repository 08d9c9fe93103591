/*
 * Pairs a supervision detail request and a same-point car lookup with a view that receives the
 * detail bean, the car list or an error message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;

import java.util.List;

public interface SiteSupervisionDetailContract {

    interface ISiteSupervisionDetailPresenter {
        /**
         * Without isneedrefresh, the detail cached in the local database is shown.
         */
        void getScoreDetail(String superviseid, boolean isneedrefresh);
        /**
         * Takes no arguments, like the request of the same name in the rescue detail contract.
         */
        void getSamePointCar();
    }

    interface ISiteSupervisionDetailView extends BaseView {
        void onFailure(String msg);
        void onDetailSuccess(SiteSupervisionDetailBean siteSupervisionDetailBean);
        void onSamePointCarSuccess(List<SamePointCarBean> data);

    }

}
