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
         * When true, the presenter loads the next page instead of starting over.
         */
        void getRescueList(boolean isMore);
    }

    interface IObtainEvidenceView extends BaseView {
        void onFailure(String msg);
        void onSuccess(List<RescueListInfo> list);
    }

}
