/*
 * Drives the rescue detail screen: it fetches one historical rescue, reports a POS payment result,
 * resets an order, and starts a refund on the payment component. The detail fetch goes through
 * oneOperationEncrypt with an EncryptBeanCallback that receives a BaseDataBean. The payment report
 * and the reset use oneOperation with a NetCallback over a plain BaseBean. Each network method
 * shows a loading indicator first and dismisses it in onFinish, and each request returns its
 * result to the view through its own method.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.belrero.jiangxirescuejava.bean.HistoryRescueBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.common.POSPay;
import com.belrero.jiangxirescuejava.mvp.contract.HistoryRescueDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.HistoryRescueDetailModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HistoryRescueDetailPresenter extends BasePresenter<HistoryRescueDetailModel, HistoryRescueDetailContract.IHistoryRescueDetailView> implements HistoryRescueDetailContract.IHistoryRescueDetailPresenter {


    @Override
    public void getHistoryRescueDetail(final String dispatchid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.getHistoryRescueDetail(dispatchid);
            }
        }, new EncryptBeanCallback("rescue/app/more/history/rescue/info") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                HistoryRescueBean result = bean.getResultBean(HistoryRescueBean.class);
                view.onHistoryRescueSuccess(result);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void paymentCallback(final PayResultBean payResultBean) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.paymentCallback(payResultBean);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Success passes the status together with the data field converted by toString,
                // not the message.
                view.paymentCallbackSuccess(bean.getStatus(), bean.getData().toString());
            }

            @Override
            public void onFailure(String message) {
                // Failure goes to a view method of its own instead of the shared onFailure.
                view.onPostPayMessageFaolure(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void resetToNotBulu(final String orderno) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.resetToNotBulu(orderno);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // As in paymentCallback, the data field's text is passed instead of the message,
                // but failure here uses the shared onFailure.
                view.resetToNotBuluSuccess(bean.getStatus(), bean.getData().toString());
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * 拉起支付组件退款
     */
    public void onCallRefundComponent(String paytype, String orderNo, String amount) {
        // No network call is made: a new POSPay is created for each call and given the presenter's
        // mContext with the payment type, order number and amount.
        POSPay pos = new POSPay();
        pos.onCallRefundComponent(mContext, paytype, orderNo, amount);
    }
}
