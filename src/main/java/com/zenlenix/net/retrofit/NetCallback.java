/*
 * Checks each response bean's status string and reports it to the subclass through onSuccess or
 * onFailure, with onFinish run from the terminal onError or onComplete. A status equal to "false"
 * counts as failure with the bean's own message; any other non-null status counts as success.
 * onError maps HTTP codes and common network and parsing exceptions to user-facing text. The two
 * constructors differ only in whether a url is set for the log lines.
 */
package com.zenlenix.net.retrofit;

import com.zenlenix.bean.BaseBean;
import com.zenlenix.utils.EmptyUtil;
import com.zenlenix.utils.LogUtil;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class NetCallback<M> implements Observer<M> {
    public abstract void onSuccess(M entity);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    private  final String URL_RESCUE_APP_USER_FILE = "rescue/app/user/file";
    private String url = "";
    public NetCallback(){
    }

    public NetCallback(String url) {
        this.url = url;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(M m) {
        boolean success = false;
        try {
            String data =  ((BaseBean)m).toString();
            LogUtil.d("接口返回：" + url + "," + data);
            BaseBean entity = (BaseBean) m;
            // A null status throws here and, like a response that is not a BaseBean and fails the
            // cast above, ends in onFailure with the server-error text.
            if (entity.getStatus().equals("false")) {
                onFailure(entity.getMsg());
            } else {
                success = true;
            }
        } catch (Exception e) {
            LogUtil.e("服务器异常，请稍后再试,json解析错误:" + e.toString());
            onFailure("服务器异常，请稍后再试");
        }
        // The subclass's onSuccess runs outside the first try, so its exceptions are logged
        // instead of being reported as a failure.
        if (success) {
            try {
                onSuccess(m);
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
            HttpException httpException = (HttpException) e;
            int status = httpException.code();
            String msg = httpException.getMessage();
            LogUtil.e("code:code:"+status);
            LogUtil.e("code:msg:"+msg);
            LogUtil.e("code:error:"+e.getMessage());
            // The message read from the exception is only logged: every branch overwrites it, and
            // the default gives any code other than 500, 502 or 404, say 401, the network-failure
            // text.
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
        LogUtil.e("msg:" + e.getMessage());
    }


    @Override
    public void onComplete() {
        onFinish();
    }
}
