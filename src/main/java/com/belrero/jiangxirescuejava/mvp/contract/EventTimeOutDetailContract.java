package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;

public interface EventTimeOutDetailContract {
    /**
     * Loads one overtime report and saves the reasons entered for it.
     */
    interface IEventTimeOutDetailPresenter {
        void overtimeReportDetail(String reportId);
        void saveOvertimeReason(String timeoutid);
    }

    interface IEventTimeOutDetailView extends BaseView {
        void onloadDetailSuccess(OvertimeReportBean bean);
        /**
         * timeoutid is returned so the view knows which record was saved.
         */
        void onPostSuccess(String timeoutid,String msg);
        void onFailure(String msg);

        /**
         * The four reason getters supply the text that saveOvertimeReason sends.
         */
        String getCctimeoutreason();
        String getDctimeoutreason();
        String getJstimeoutreason();
        String getQztimeoutreason();
    }
}
