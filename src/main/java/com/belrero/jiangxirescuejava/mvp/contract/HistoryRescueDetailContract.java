package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.HistoryRescueBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;

public interface HistoryRescueDetailContract {
    interface IHistoryRescueDetailPresenter{
        /**
         * Loads the detail of a past rescue order.
         */
        void getHistoryRescueDetail(String orderno);
        /**
         * Reports a payment result; success and failure come back through dedicated callbacks.
         */
        void paymentCallback(PayResultBean bean);
        void resetToNotBulu(String orderno);
    }

    interface IHistoryRescueDetailView extends BaseView{
        void onHistoryRescueSuccess(HistoryRescueBean bean);
        void paymentCallbackSuccess(String msg,String orderNo);
        void resetToNotBuluSuccess(String msg,String orderNo);
        void onFailure(String msg);
        /**
         * Failure of paymentCallback only, apart from the general onFailure.
         */
        void onPostPayMessageFaolure(String msg);
    }
}
