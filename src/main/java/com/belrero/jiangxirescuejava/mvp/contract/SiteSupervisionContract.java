/*
 * Declares one request for score list records by type with a refresh flag, and a view that
 * receives ScoreListInfo items or an error message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.dao.ScoreListInfo;

import java.util.List;

public interface SiteSupervisionContract {

    interface ISiteSupervisionPresenter {
        /**
         * Without needRefresh, type "0" lists are served from the local cache.
         */
        void getScoreList(String type, boolean needRefresh);
    }

    interface ISiteSupervisionView extends BaseView {
        void onFailure(String msg);
        void onSuccess(List<ScoreListInfo> infoList);
    }

}
