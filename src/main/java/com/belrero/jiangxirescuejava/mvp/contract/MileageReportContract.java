package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.MileageReportBean;

import java.util.List;

/**
 * Mileage report contract that lists back records for a rescue and saves a new one.
 */
public interface MileageReportContract {

    interface IMileageReportPresenter {
        void getBackList(String rescueId);
        void saveBackMile(String summary, String mileage);
    }

    interface IMileageReportView extends BaseView {
        void onFailure(String msg);
        void onSuccess(List<MileageReportBean> beans);
        /**
         * Echoes the summary and mileage that were saved, so the view can show them without
         * reloading.
         */
        void saveBackSuccess(String reservationSummary, String reservationMileage);
    }

}
