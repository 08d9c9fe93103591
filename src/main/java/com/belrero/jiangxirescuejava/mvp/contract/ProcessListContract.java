/*
 * Pairs a request for the track records of one dispatch with a view that receives the list; no
 * failure callback is declared here.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.dao.RescueTrackInfo;

import java.util.List;

public interface ProcessListContract {

    interface IProcessListPresenter {
        void getRescueTrack(String dispatchId);
    }

    interface IProcessListView extends BaseView {
        void onRescueTrackSuccess(List<RescueTrackInfo> result);
        void loadData();
    }

}
