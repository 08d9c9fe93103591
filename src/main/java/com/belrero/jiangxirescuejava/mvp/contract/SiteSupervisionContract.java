package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.dao.ScoreListInfo;

import java.util.List;

/**
 * Loads the list of supervision scores.
 */
public interface SiteSupervisionContract {

    interface ISiteSupervisionPresenter {
        /**
         * When reload is true, the list starts over instead of adding more pages.
         */
        void getScoreList(String status, boolean reload);
    }

    interface ISiteSupervisionView extends BaseView {
        void onFailure(String msg);
        void onSuccess(List<ScoreListInfo> infoList);
    }

}
