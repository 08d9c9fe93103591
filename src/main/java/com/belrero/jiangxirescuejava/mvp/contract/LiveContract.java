package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

/**
 * Live video control, where every action is keyed by a device serial number.
 */
public interface LiveContract {

    interface ILivePresenter {
        void startLive(String deviceSerial);
        void stopLive(String deviceSerial);
        void pauseLive(String deviceSerial);
    }

    interface ILiveView extends BaseView {
        void onFailure(String msg);
        /**
         * The type argument tells the view which of the start, stop or pause actions succeeded.
         */
        void onSuccess(String msg, String deviceSerial, String type);
    }

}
