/*
 * Loads a past rescue's detail by dispatch id, reports a payment result and resets an order by
 * number; the two posting calls answer with a code and a message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.HistoryRescueBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;

public interface HistoryRescueDetailContract {
    interface IHistoryRescueDetailPresenter{
        void getHistoryRescueDetail(String dispatchid);
        /**
         * Sends the whole PayResultBean; its answer goes to paymentCallbackSuccess.
         */
        void paymentCallback(PayResultBean payResultBean);
        void resetToNotBulu(String orderno);
    }

    interface IHistoryRescueDetailView extends BaseView{
        void onHistoryRescueSuccess(HistoryRescueBean bean);
        void paymentCallbackSuccess(String code,String message);
        void resetToNotBuluSuccess(String code,String message);
        void onFailure(String message);
        void onPostPayMessageFaolure(String msg);
    }
}
