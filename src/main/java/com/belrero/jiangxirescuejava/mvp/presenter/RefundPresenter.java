/*
 * Presenter for refunds, where requestRefund asks the server to refund an order and checkPlay
 * polls the payment state until it reports the refund. During polling the observer sets the
 * isRefund flag and the repeatWhen handler reads it to decide whether to ask again. The current
 * Observable and DisposableObserver sit in public fields, so a new checkPlay call can dispose the
 * previous poll first.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.utils.CipherTextUtil;
import com.belrero.jiangxirescuejava.bean.PayStateBean;
import com.belrero.jiangxirescuejava.mvp.contract.RefundContract;
import com.belrero.jiangxirescuejava.mvp.model.RefundModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RefundPresenter extends BasePresenter<RefundModel,RefundContract.IRefundView> implements RefundContract.IRefundPresenter {

    public Observable<BaseEncryptBean> observable;
    /**
     * onNext sets this to true once the refund is confirmed, and nothing in this class sets it
     * back, so later checkPlay calls make a single request without repeating.
     */
    private boolean isRefund = false;


    public DisposableObserver disposableObserver;

    @Override
    public void checkPlay(String orderNo, String berescuedid, String type) {

            if (disposableObserver != null) {
                disposableObserver.dispose();
            }
            observable =  model.checkPay(orderNo, berescuedid, type);

            disposableObserver = new DisposableObserver<BaseEncryptBean>() {

                @Override
                public void onNext(BaseEncryptBean BaseEncrypt) {
                    //请求成功
                    try {
                        // The data is passed through CipherTextUtil.desDecrypt, then parsed into a
                        // PayStateBean.
                        PayStateBean bean = BaseEncrypt.getBaseBean(CipherTextUtil.desDecrypt(BaseEncrypt.getData())).getResultBean(PayStateBean.class);
                        // Only this one paystatus code reports success; any other code leaves
                        // isRefund false, so the request repeats. A parse error or null status
                        // lands in the catch and is only printed, which also keeps polling.
                        if (bean.getPaystatus().equals("118020")) {
                            isRefund = true;
                            view.hideDialog();
                            view.onRefundSuccess();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // repeatWhen resubscribes only after completion, so an error ends polling and
                    // its message reaches the view.
                    view.hideDialog();
                    view.onRefundFail(e.getMessage());
                }

                @Override
                public void onComplete() {
                    view.hideDialog();

                }
            };

            //根据条件轮询
            //如果还没退款成功，2秒请求一次退款状态
            //退款成功，就不在轮询了
            observable.repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {

                @Override
                public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {

                    return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Object o) throws Exception {
                            // Each time a request completes, this emits 1 after 2000 ms while not
                            // refunded, which resubscribes and sends the request again. Once
                            // refunded it returns empty, so no further request is made.
                            if (!isRefund) {

                                return Observable.just(1).delay(2000, TimeUnit.MILLISECONDS);
                            } else {

                                return Observable.empty();
                            }
                        }
                    });
                }
            }).subscribeOn(Schedulers.io())//在IO线程进行网络请求
                    .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                    .subscribe(disposableObserver);

    }

    @Override
    public void requestRefund(String paymoney, String orderNo, String berescuedid, String remake) {
        view.showDialog("退款中...");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.getRefund(berescuedid,paymoney,orderNo,berescuedid,remake);
            }
        }, new EncryptBeanCallback("rescue/app/capital/reFund") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {

                // Success only notifies the view; the dialog shown above is left to the view, and
                // onFinish does nothing.
                view.requestSuccess();
            }

            @Override
            public void onFailure(String msg) {

                view.requestFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
