/*
 * Receives an encrypted response, decrypts and parses it, and routes the outcome to the subclass
 * through onSuccess, onFailure and onFinish. onNext turns the payload into a BaseDataBean and
 * picks success or failure by its status. onError maps transport and parsing exceptions to
 * user-facing text. The url from the constructor only feeds log lines. onFinish runs on the
 * terminal onError or onComplete, never from onNext.
 */
package com.zenlenix.net.retrofit;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.utils.CipherTextUtil;
import com.zenlenix.utils.EmptyUtil;
import com.zenlenix.utils.LogUtil;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 加密Retrofit数据接收类
 *
 */
public abstract class EncryptBeanCallback implements Observer<BaseEncryptBean> {
    public abstract void onSuccess(BaseDataBean entity);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    private String url = "";

    public EncryptBeanCallback(String url) {
        this.url = url;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEncryptBean m) {
        BaseDataBean success = null;
        try {
            // Decryption, parsing and the status check share one try, so a failed decrypt, a parse
            // error or a null entity all end in onFailure with the server-error text rather than
            // escaping to the stream.
            String data = CipherTextUtil.desDecrypt(m.getData());
            LogUtil.d("接口返回：" + url + "," + data);
            BaseDataBean entity = m.getBaseBean(data);
            if (entity.getStatus()) {
                success = entity;
            } else {
                onFailure(entity.getMsg());
            }
        } catch (Exception e) {
            LogUtil.e("服务器异常，请稍后再试,json解析错误:" + e.toString());
            onFailure("服务器异常，请稍后再试");
        }
        // onSuccess is called outside the first try so that an exception thrown by the subclass is
        // only logged and never turned into a second, onFailure, callback.
        if (success != null) {
            try {
                onSuccess(success);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("onSuccess error:" + url + "," + e.toString());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            String msg = "网络连接失败，请稍后再试";
            // With no default branch, codes other than 500, 502 and 404 keep the preset
            // network-failure text; a 503, for example, reports that text.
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
            onFailure(msg);
        } else if (e instanceof UnknownHostException) {
            onFailure("网络连接失败，请稍后再试");
        } else if (e instanceof ConnectException) {
            onFailure("网络状态异常，请稍后再试");
        } else if (e instanceof JsonSyntaxException) {
            onFailure("未知错误，请稍后再试");
        } else if (e instanceof NullPointerException) {
            onFailure("程序异常，稍后自动重启");
        } else {
            onFailure(EmptyUtil.checkString(e.getMessage(), "网络连接失败，请稍后再试"));
        }
        onFinish();
        LogUtil.e("接口返回：" + url + "," + e.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
