package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.MileageReportBean;

import java.util.List;

/**
 * Mileage report contract that lists back records page by page and saves a new one.
 */
public interface MileageReportContract {

    interface IMileageReportPresenter {
        void getBackList(String page);
        void saveBackMile(String mile, String dispatchid);
    }

    interface IMileageReportView extends BaseView {
        void onFailure(String error);
        void onSuccess(List<MileageReportBean> beans);
        /**
         * Reports the status of the save together with the server's message.
         */
        void saveBackSuccess(String result, String msg);
    }

}
