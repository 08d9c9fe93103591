/*
 * Pairs a live list request that takes no arguments with a view that receives the list of live
 * entries or an error message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.LiveListBean;

import java.util.List;

public interface LiveListContract {

    interface ILiveListPresenter {
        void getLiveList();
    }

    interface ILiveListView extends BaseView {
        void onFailure(String msg);
        void onListSuccess(List<LiveListBean> list);
    }

}
