package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

/**
 * Refund contract for a payment order, with a separate check of payment status.
 */
public interface RefundContract {

    interface IRefundPresenter {
        void requestRefund(String userId, String ZfbOrderNo, String CHPH, String remark);
        void checkPlay(String goodsId, String tradeNo, String FWGSMC);
    }

    interface IRefundView extends BaseView {
        /**
         * The request callbacks and the refund callbacks are separate pairs and must not be mixed
         * up.
         */
        void requestSuccess();
        void requestFail(String msg);

        void showDialog(String msg);

        void hideDialog();

        void onRefundSuccess();

        void onRefundFail(String msg);

    }

}
