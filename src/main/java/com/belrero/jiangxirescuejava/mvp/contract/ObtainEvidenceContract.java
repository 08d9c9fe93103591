package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.dao.RescueListInfo;

import java.util.List;

/**
 * Lists rescues for evidence capture.
 */
public interface ObtainEvidenceContract {

    interface IObtainEvidencePresenter {
        /**
         * When true, the presenter starts over instead of loading the next page.
         */
        void getRescueList(boolean isRefresh);
    }

    interface IObtainEvidenceView extends BaseView {
        void onFailure(String msg);
        void onSuccess(List<RescueListInfo> list);
    }

}
