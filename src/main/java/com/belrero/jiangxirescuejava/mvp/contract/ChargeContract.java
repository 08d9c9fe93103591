package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

public interface ChargeContract {
    interface IChargePresenter{
        /**
         * All amounts and identifiers are passed as strings, including orderAmount.
         */
        void getPayUrl(String payType,String orderAmount,String orderNo,String name);
        void checkIsPay(String payType,String tradeNo,String orderNo);
    }
    interface IChargeView extends BaseView{
        /**
         * The view is given payType back along with the pay URL message.
         */
        void onSetPayUrl(String payType,String msg);
        void onFailure();
        void onPayFailure(String msg);
        void onPaySuccess();
    }
}
