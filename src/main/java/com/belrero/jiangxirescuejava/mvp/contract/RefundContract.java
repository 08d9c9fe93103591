/*
 * Pairs requestRefund and checkPlay, which both take orderNo and berescuedid, with a view that has
 * two success and failure pairs plus showDialog and hideDialog.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

public interface RefundContract {

    interface IRefundPresenter {
        void requestRefund(String paymoney, String orderNo, String berescuedid, String remake);
        void checkPlay(String orderNo, String berescuedid, String type);
    }

    interface IRefundView extends BaseView {
        void requestSuccess();
        void requestFail(String msg);

        void showDialog(String msg);

        void hideDialog();

        void onRefundSuccess();

        void onRefundFail(String msg);

    }

}
