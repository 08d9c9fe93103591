/*
 * Pairs a presenter that fetches a linkage list or saves linkage info with a view that receives
 * either result or an error message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.LinkageInfo;

import java.util.List;

public interface LinkageContract {

    interface ILinkagePresenter {
        void getLinkList();
        void saveLinkInfo();
    }

    interface ILinkageView extends BaseView {
        void onFailure(String msg);
        void onLinkSuccess(List<LinkageInfo> beans);
        void onSuccess(BaseDataBean data);

        /**
         * saveLinkInfo takes no arguments, and these four getters are the only request data the
         * contract declares.
         */
        String getID();
        String getDispatchid();
        String getComplatetime();
        String getUserID();
    }
}
