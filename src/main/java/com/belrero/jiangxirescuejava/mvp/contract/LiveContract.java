package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

/**
 * Live video control, where every action is keyed by the id the live screen was opened with.
 */
public interface LiveContract {

    interface ILivePresenter {
        void startLive(String id);
        void stopLive(String id);
        void pauseLive(String id);
    }

    interface ILiveView extends BaseView {
        void onFailure(String msg);
        /**
         * suc is the reply status, msg the reply data, and tit tells the view which of the start,
         * stop or pause actions replied.
         */
        void onSuccess(String suc, String msg, String tit);
    }

}
