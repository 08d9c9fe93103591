/*
 * Covers personnel transfers: a paged list, a detail by id, a point list and a submission. Each of
 * these four has its own success callback on the view, and all share one error callback.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.PersonnelTransfer;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferBean;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferListBean;
import com.belrero.jiangxirescuejava.bean.PointBean;

import java.util.List;

public interface PersonnelTransferListContract {

    interface IPersonnelTransferListPresenter {
        void getPersonnelTransferList(String page);
        void getPersonnelTransferDetail(String id);
        void getPointList();
        /**
         * postPersonnelTransfer takes no arguments; getPersonnelTransfer on the view is the only
         * source of a transfer record this contract declares.
         */
        void postPersonnelTransfer();
    }

    interface IPersonnelTransferListView extends BaseView {
        void onFailure(String message);
        void onListSuccess(List<PersonnelTransferListBean> beans);
        void onDetailSuccess(PersonnelTransferBean data);
        void onPointSuccess(List<PointBean> beans);
        void onPostSuccess(String status, String msg);

        PersonnelTransfer getPersonnelTransfer();
    }

}
