package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;

/**
 * Rating contract for site supervision scores, with photo uploads attached.
 */
public interface RatingContract {

    interface IRatingPresenter {
        /**
         * Ids, scores and member details are passed as strings, along with the appraisal text and
         * the picture urls.
         */
        void saveScore(String superviseid, String rescue_ids, String rescue_scores, String user_json, String appraise, String picurl);
        void getScoreDetail(String superviseid, boolean isRefresh);
        void uploadPic(String filePath);
    }

    interface IRatingView extends BaseView {
        void onFailure(String message);
        void onSuccess(String status, String msg);
        void onDetailSuccess(SiteSupervisionDetailBean bean);
        /**
         * Returns the uploaded image URL, which the view then keeps for later submission.
         */
        void uploadPicSuccess(String url);
    }

}
