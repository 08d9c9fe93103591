package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.UnpaidWorkRecordBean;

import java.util.List;

public interface UnpaidWorkRecordListContract {
    /**
     * The page argument is an int page number; the other filters are strings.
     */
    interface IUnpaidWorkRecordListPresenter {
        void getCcList(String capitalstatus, String searchreason, String rescueId, int page);
    }

    /**
     * A failed load arrives as onFailure with a message instead of an empty list.
     */
    interface IUnpaidWorkRecordListView extends BaseView {
        void onSuccess(List<UnpaidWorkRecordBean> resultList);

        void onFailure(String msg);
    }
}
