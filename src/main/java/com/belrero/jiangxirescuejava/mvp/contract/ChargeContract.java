package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

public interface ChargeContract {
    interface IChargePresenter{
        /**
         * All amounts and identifiers are passed as strings, including money.
         */
        void getPayUrl(String money,String orderNo,String scene,String berescuedid);
        void checkIsPay(String orderNo,String berescuedid,String scene);
    }
    interface IChargeView extends BaseView{
        /**
         * The view is given the pay URL together with the order number it was requested for.
         */
        void onSetPayUrl(String payUrl,String payNo);
        void onFailure();
        void onPayFailure(String msg);
        void onPaySuccess();
    }
}
