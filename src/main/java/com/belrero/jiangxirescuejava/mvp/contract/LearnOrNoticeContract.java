/*
 * Pairs a presenter that asks for one notice detail by id, or for a page of notices by type, with
 * a view that receives the detail, the list or an error string.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeBean;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeDetailBean;

import java.util.List;

public interface LearnOrNoticeContract {

    interface ILearnOrNoticePresenter {
        void getNoticeDetail(String id);
        void getNoticeList(String type, String page);
    }

    interface ILearnOrNoticeView extends BaseView {
        void onFailure(String error);
        void onDetailSuccess(LearnOrNoticeDetailBean data);
        void onListSuccess(List<LearnOrNoticeBean> list);
    }

}
