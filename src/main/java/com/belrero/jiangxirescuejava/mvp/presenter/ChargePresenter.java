/*
 * Handles payment for a rescue charge: getPayUrl fetches payment data for the view, and checkIsPay
 * then polls the payment status until the server reports it paid. The polling state lives in
 * fields, so a new checkIsPay call cancels the previous loop before starting another. Results
 * reach the view through onSetPayUrl or onFailure for the URL, and through onPaySuccess or
 * onPayFailure for the status.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.text.TextUtils;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.utils.CipherTextUtil;
import com.belrero.jiangxirescuejava.bean.PayStateBean;
import com.belrero.jiangxirescuejava.bean.PayUrlBean;
import com.belrero.jiangxirescuejava.mvp.contract.ChargeContract;
import com.belrero.jiangxirescuejava.mvp.model.ChargeModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChargePresenter extends BasePresenter<ChargeModel, ChargeContract.IChargeView> implements ChargeContract.IChargePresenter {

    public Observable<BaseEncryptBean> observable;
    public DisposableObserver disposableObserver;
    /**
     * Counts each scheduled re-poll. checkIsPay does not reset it, so it keeps growing across
     * calls.
     */
    private int i = 0;
    /**
     * Set once a paid status arrives; the repeat handler reads it to stop scheduling more polls.
     */
    private boolean isPay = false;

    @Override
    public void getPayUrl(final String money, final String orderNo, final String scene, final String berescuedid) {
        /**
         * 获得支付地址
         */
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.getPayUrl(money, orderNo, scene, berescuedid);
            }
        }, new EncryptBeanCallback("rescue/app/capital/get/payQrCode") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                PayUrlBean payUrlBean = bean.getResultBean(PayUrlBean.class);
                // Empty or null pay data is treated as a failure, the same as a failed request.
                if(TextUtils.isEmpty(payUrlBean.getPayData())){
                    view.onFailure();
                }else{
                    view.onSetPayUrl(payUrlBean.getPayData(),orderNo);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void checkIsPay(String orderNo, String berescuedid, String scene) {
        //轮询支付状态，支付成功后停止
        if (disposableObserver != null) {
            disposableObserver.dispose();
        }
        // Cleared before the new loop starts, so a paid flag left over from an earlier order
        // cannot end this loop at once.
        isPay = false;
        observable = model.rescueAppCapitalGetPayStatus(orderNo, berescuedid, scene);
        disposableObserver = new DisposableObserver<BaseEncryptBean>() {
            @Override
            public void onNext(BaseEncryptBean bean) {
                try {
                    BaseDataBean baseBean = bean.getBaseBean(CipherTextUtil.desDecrypt(bean.getData()));
                    // A false status reports failure but leaves the observer subscribed, so
                    // polling goes on.
                    if (!baseBean.getStatus()) {
                        view.onPayFailure(baseBean.getMsg());
                        return;
                    }
                    PayStateBean payStateBean = baseBean.getResultBean(PayStateBean.class);
                    // Only this exact status code counts as paid; any other value waits for the
                    // next poll.
                    if (payStateBean.getPaystatus().equals("118010")) {
                        isPay = true;
                        // a poll already on its way must not report the payment again
                        dispose();
                        view.onPaySuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onPayFailure(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream, because repeatWhen resubscribes only after completion,
                // so polling stops here.
                view.onPayFailure(e.toString());
            }

            @Override
            public void onComplete() {

            }
        };
        // Each time a status request completes, the handler stops repeating if paid, or waits 1000
        // ms and resubscribes. That gives one request per second plus the request's own time.
        // Requests run on the io scheduler and results arrive on the Android main thread, where
        // the view is touched.
        observable.repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        if(isPay){
                            return Observable.empty();
                        }
                        i++;
                        return Observable.just(1).delay(1000, TimeUnit.MILLISECONDS);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver);
    }

}
