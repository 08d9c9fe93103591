/*
 * Declares a paged payment-record query filtered by time range, pay flag and search text, answered
 * by a RecordBean list or a failure message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.RecordBean;

import java.util.List;

/*工单记录*/
public interface WorRecordRecordContract {
    interface IWorRecordRecordPresenter {
        /**
         * End time comes first and start time fifth, so call sites must keep this order.
         */
        void rescueAppCapitalPaymentPage(String endTime, String ispay, int page, int size,
                                         String startTime, String search);
    }

    interface IWorRecordRecordView extends BaseView {

        void onFailure(String msg);

        void onSuccessList(List<RecordBean> list);
    }
}
