/*
 * Loads an overtime report by id and saves its overtime reasons.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;

public interface EventTimeOutDetailContract {
    interface IEventTimeOutDetailPresenter {
        void overtimeReportDetail(String id);
        /**
         * Only the id is passed; the four timeout reasons are read from the view's getters, and
         * the reply arrives through onPostSuccess.
         */
        void saveOvertimeReason(String id);
    }

    interface IEventTimeOutDetailView extends BaseView {
        void onloadDetailSuccess(OvertimeReportBean bean);
        /**
         * The reply status comes with the server's message.
         */
        void onPostSuccess(String status,String message);
        void onFailure(String errorMessage);

        String getCctimeoutreason();
        String getDctimeoutreason();
        String getJstimeoutreason();
        String getQztimeoutreason();
    }
}
