/*
 * Pairs a paged overtime-report list request with a view that gets each page as a list of
 * OvertimeReportBean or a failure message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;

import java.util.List;

public interface EventTimeOutListContract {
    /**
     * Lists the overtime reports one page at a time.
     */
    interface IEventTimeOutListPresenter {
        /**
         * The page number is passed as a string.
         */
        void overtimeReportList(String page);
    }

    interface IEventTimeOutListView extends BaseView {
        void onSuccess(List<OvertimeReportBean> overtimeReportBeans);
        void onFailure(String msg);
    }
}
