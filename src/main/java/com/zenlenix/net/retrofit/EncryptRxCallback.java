/*
 * Delivers a response bean, or an error text, to the subclass through the single onNormal
 * callback, whose boolean says whether the call failed. The received flag, reset in onSubscribe
 * and set in onNext, keeps onFinish to one call per stream: onNext and onError call it directly,
 * and onComplete calls it only when no item arrived. Subclasses may override onFinish, which does
 * nothing by default.
 */
package com.zenlenix.net.retrofit;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.utils.EmptyUtil;
import com.zenlenix.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 加密Retrofit数据接收类
 */

public abstract class EncryptRxCallback<M> implements Observer<M> {
    private boolean received;

    public abstract void onNormal(M m, String msg, boolean error);

    @Override
    public void onSubscribe(Disposable disposable) {
        received = false;
    }

    @Override
    public void onNext(M data) {
        received = true;
        // delivered is set just before each onNormal call. The catch can then tell a failure while
        // reading the bean, such as a cast or status error, which still gets one error callback
        // with the raw data, from an exception thrown inside onNormal, which is only logged so
        // onNormal is never called twice.
        boolean delivered = false;
        try {
            if (!((BaseDataBean) data).getStatus()) {
                String msg = ((BaseDataBean) data).getMsg();
                delivered = true;
                onNormal(null, msg, true);
            } else {
                delivered = true;
                onNormal(data, "", false);
            }
        } catch (Exception e) {
            if (delivered) {
                e.printStackTrace();
                LogUtil.e("error:" + e.getMessage());
            } else {
                onNormal(data, "", true);
            }
        }
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int status = httpException.code();
            String msg = "网络连接失败，请稍后再试";
            LogUtil.e("error:"+e.getMessage());
            switch (status) {
                case 500: {
                    msg = "服务器异常，请稍后再试";
                    break;
                }
                case 502: {
                    msg = "服务器异常，请稍后再试";
                    break;
                }
                case 404: {
                    msg = "服务器异常，请稍后再试";
                    break;
                }
            }
            onNormal(null, msg, true);
        } else if (e instanceof UnknownHostException) {
            onNormal(null, "网络连接失败，请稍后再试", true);
        } else if (e instanceof ConnectException) {
            onNormal(null, "网络状态异常，请稍后再试", true);
        } else {
            onNormal(null, EmptyUtil.checkString(e.getMessage(), "网络连接失败，请稍后再试"), true);
        }
        onFinish();
    }

    @Override
    public void onComplete() {
        if (!received) {
            onFinish();
        }
    }

    public void onFinish() {
    }
}
