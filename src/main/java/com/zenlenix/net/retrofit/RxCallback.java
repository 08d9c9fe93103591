/*
 * Passes each response bean to the subclass's onNormal callback, flagging failure when the bean's
 * status string equals "error", and maps stream errors to user-facing text with the error flag
 * set. onFinish, empty unless overridden, runs on onError and onComplete but not in onNext.
 */
package com.zenlenix.net.retrofit;

import com.zenlenix.bean.BaseBean;
import com.zenlenix.utils.EmptyUtil;
import com.zenlenix.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Retrofit数据接收类
 */

public abstract class RxCallback<M> implements Observer<M> {
    public abstract void onNormal(M m, String msg, boolean error);

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(M data) {
        // The status is read in its own try: a bean that is not a BaseBean or has a null status
        // gets one error callback with the raw data and an empty message, and the method returns
        // so onNormal is not called again.
        boolean failed;
        try {
            failed = ((BaseBean) data).getStatus().equals("error");
        } catch (Exception e) {
            onNormal(data, "", true);
            return;
        }
        // Exceptions from here, including those thrown inside the subclass's onNormal, are only
        // logged, so each item yields at most one onNormal call.
        try {
            if (failed) {
                onNormal(null, ((BaseBean) data).getMsg(), true);
            } else {
                onNormal(data, "", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("error:" + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int status = httpException.code();
            String msg = httpException.getMessage();
            LogUtil.e("code:code:"+status);
            LogUtil.e("code:msg:"+msg);
            LogUtil.e("code:error:"+e.getMessage());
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
                default: {
                    msg = "网络连接失败，请稍后再试";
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
        onFinish();
    }

    public void onFinish() {
    }
}
