package com.belrero.jiangxirescuejava.aidlachieve;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.GsonBuilder;
import com.zenlenix.App;
import com.zenlenix.common.BaseConstant;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.utils.BitmapUtils;
import com.zenlenix.utils.MD5Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Network and helper access for UploadService. The service may run in its own process, so it builds
 * its own Retrofit here instead of using the app's shared client; the base URL and converters are
 * the same as ApiClient's.
 */
public class MultiProcess {

    private Retrofit retrofit;

    /**
     * Built once per instance. The scalars converter comes before Gson, so the @Body String bodies
     * are sent as they are; Gson reads the replies.
     */
    public Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        // The signed-in user's token, read from the table this process shares.
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            UserInfo user = App.mDaoSession == null ? null
                                    : App.mDaoSession.getUserInfoDao().queryBuilder().limit(1).unique();
                            Request request = chain.request();
                            if (user != null && user.getToken() != null) {
                                request = request.newBuilder().header("token", user.getToken()).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("jx.base.url", BaseConstant.BASE_URL))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().disableHtmlEscaping().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public String getSaltMD5(String text) {
        return MD5Util.getSaltMD5(text);
    }

    public Bitmap getBitmapFormUri(Context context, Uri uri) {
        return BitmapUtils.getBitmapFormUri(context, uri);
    }

    public String bitmapToBase64(Bitmap bitmap) {
        return BitmapUtils.bitmapToBase64(bitmap);
    }
}
