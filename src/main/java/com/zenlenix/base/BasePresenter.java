/*
 * Holds a presenter's model, view, context and greenDAO session, and runs one-shot requests whose
 * work happens on an IO thread and whose results reach the observer on the main thread. attachView
 * must run before putDisposable, since it creates the container that collects subscriptions, and
 * setLifecycle must run before the oneOperation methods, which otherwise do nothing. detachView
 * clears the view, context and lifecycle and disposes every collected subscription. The other
 * helpers wrap strings, images and files as OkHttp bodies and multipart parts.
 */
package com.zenlenix.base;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.dao.gen.DaoSession;
import com.zenlenix.utils.BitmapUtils;
import com.zenlenix.utils.FileUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BasePresenter<M extends BaseModel, V extends BaseView> {
    public Context mContext;
    public boolean hasNetWork = true;
    public DaoSession mDaoSession;
    /**
     * Scope for AutoDispose; while null, each oneOperation variant returns at once and its
     * observer is never called.
     */
    private LifecycleOwner lifecycle;
    public M model;
    public V view;
    private CompositeDisposable compositeDisposable;

    public void attachView(M model, V view) {
        this.view = view;
        this.model = model;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * After this runs, lifecycle is null, so later oneOperation calls are ignored until
     * setLifecycle is called again.
     */
    public void detachView() {
        this.view = null;
        mContext = null;
        lifecycle = null;
        onUnsubscribe();
    }

    private void onUnsubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Same pipeline as oneOperation below, for results typed as BaseEncryptBean instead of
     * BaseBean.
     */
    public <T extends BaseEncryptBean> void oneOperationEncrypt(boolean isRequestFlag,
                                                                Function<Boolean, ObservableSource<T>> function,
                                                                Observer<T> observer) {
        if (lifecycle == null) {
            return;
        }
        Observable.just(isRequestFlag)
                .subscribeOn(Schedulers.io())
                .filter(aBoolean -> aBoolean)
                .flatMap(function)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(observer);
    }

    public <T extends BaseBean> void oneOperation(boolean isRequestFlag,
                                                  Function<Boolean, ObservableSource<T>> function,
                                                  Observer<T> observer) {
        if (lifecycle == null) {
            return;
        }
        // The flag is emitted on an IO thread: if false, the filter drops it and the observer only
        // gets onComplete; if true, the function runs on that thread and its items are delivered
        // on the main thread. The subscription is disposed when the lifecycle reaches ON_DESTROY.
        Observable.just(isRequestFlag)
                .subscribeOn(Schedulers.io())
                .filter(aBoolean -> aBoolean)
                .flatMap(function)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(observer);
    }

    public <T extends BaseBean> void oneOperation(boolean isRequestFlag,
                                                  Function<Boolean, ObservableSource<T>> function,
                                                  Consumer<T> consumer,
                                                  Observer<T> observer) {
        if (lifecycle == null) {
            return;
        }
        Observable.just(isRequestFlag)
                .subscribeOn(Schedulers.io())
                .filter(aBoolean -> aBoolean)
                .flatMap(function)
                .doOnNext(consumer)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(observer);
    }

    /**
     * Null is ignored; compositeDisposable stays null until attachView has run.
     */
    public void putDisposable(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    //设置greenDao的sql管理器
    public void setDaoSession(DaoSession daoSession) {
        this.mDaoSession = daoSession;
    }

    public void setLifecycle(LifecycleOwner lifecycle) {
        this.lifecycle = lifecycle;
    }

    public RequestBody getRequestBody(String data) {
        return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), data);
    }

    public MultipartBody.Part getImgPart(String path) {
        // Returns null for a null or empty path; otherwise the image bytes go under form field
        // image with the fixed file name picture.
        if (path == null || TextUtils.isEmpty(path)) {
            return null;
        }
        byte[] bytes = BitmapUtils.getByteArrayFromBitmap(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), bytes);
        return MultipartBody.Part.createFormData("image", "picture", requestFile);
    }

    public MultipartBody.Part getFilePart(String path) {
        if (path == null || TextUtils.isEmpty(path)) {
            return null;
        }
        // Sends the raw file bytes under form field file, named by the last path segment, so
        // /sdcard/docs/a.pdf is sent as a.pdf.
        byte[] bytes = FileUtils.getBytes(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
        File file = new File(path);
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    /**
     * 检查是否设置了网络代理
     */
    private Boolean checkWifiProxy(Context context) {
        String host;
        int port;
        // On API 14 and later the proxy comes from the http.proxyHost and http.proxyPort system
        // properties; older versions ask android.net.Proxy.
        if (Build.VERSION.SDK_INT >= 14) {
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1 so it counts as no proxy below; a non-numeric port makes
            // parseInt throw NumberFormatException.
            if (TextUtils.isEmpty(portStr)) {
                portStr = "-1";
            }
            port = Integer.parseInt(Objects.requireNonNull(portStr));
        } else {
            host = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }
        if (TextUtils.isEmpty(host) || port == -1) {
            return false;
        }
        return true;
    }
}
