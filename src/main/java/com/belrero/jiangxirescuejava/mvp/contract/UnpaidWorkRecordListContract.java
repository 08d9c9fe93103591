/*
 * Declares a paged list query filtered by start time, end time and keyword, answered by a list of
 * UnpaidWorkRecordBean or a failure message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.UnpaidWorkRecordBean;

import java.util.List;

public interface UnpaidWorkRecordListContract {
    interface IUnpaidWorkRecordListPresenter {
        void getCcList(String starttime, String endtime, String keyword, int page);
    }

    interface IUnpaidWorkRecordListView extends BaseView {
        void onSuccess(List<UnpaidWorkRecordBean> data);

        void onFailure(String msg);
    }
}
