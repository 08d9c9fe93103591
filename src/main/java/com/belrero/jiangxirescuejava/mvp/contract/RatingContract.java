package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;

/**
 * Rating contract for site supervision scores, with photo uploads attached.
 */
public interface RatingContract {

    interface IRatingPresenter {
        /**
         * Each score is passed as a string, one per category, along with a free-text remark.
         */
        void saveScore(String id, String siteScore, String processScore, String orgScore, String lawScore, String remark);
        void getScoreDetail(String id, boolean isPublishUnfinished);
        void uploadPic(String path);
    }

    interface IRatingView extends BaseView {
        void onFailure(String msg);
        void onSuccess(String score, String rescueId);
        void onDetailSuccess(SiteSupervisionDetailBean bean);
        /**
         * Returns the uploaded image URL, which the view then keeps for later submission.
         */
        void uploadPicSuccess(String url);
    }

}
