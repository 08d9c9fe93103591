package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;

import java.util.List;

public interface EventTimeOutListContract {
    /**
     * Lists the overtime reports of one order.
     */
    interface IEventTimeOutListPresenter {
        void overtimeReportList(String orderNo);
    }

    interface IEventTimeOutListView extends BaseView {
        void onSuccess(List<OvertimeReportBean> list);
        void onFailure(String msg);
    }
}
