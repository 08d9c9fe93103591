package com.zenlenix.net.retrofit;

import android.content.Context;

import com.zenlenix.App;
import com.zenlenix.common.BaseConstant;
import com.zenlenix.dao.UserInfo;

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
 * The one Retrofit of the app's API. The base URL is the system property "jx.base.url" when set
 * (e.g. a local test server), else BaseConstant.BASE_URL.
 */
public class ApiClient {

    private static final int TIMEOUT_SECONDS = 15;
    private static volatile Retrofit retrofit;

    public static Retrofit getInstance(Context context) {
        // Rebuilt when the base URL setting has changed, e.g. between tests.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(ApiClient.baseUrl())) {
            synchronized (ApiClient.class) {
                if (retrofit == null || !retrofit.baseUrl().toString().equals(ApiClient.baseUrl())) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(new TokenInterceptor())
                            .build();
                    retrofit = build(client);
                }
            }
        }
        return retrofit;
    }

    static String baseUrl() {
        return System.getProperty("jx.base.url", BaseConstant.BASE_URL);
    }

    /**
     * Scalars first, so `@Body String` bodies go out as they are; Gson reads the responses.
     */
    static Retrofit build(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Adds header "token" with the token of the stored user (the first UserInfo row), if any.
     */
    static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = null;
            if (App.mDaoSession != null) {
                UserInfo userInfo = App.mDaoSession.getUserInfoDao().queryBuilder().limit(1).unique();
                if (userInfo != null) {
                    token = userInfo.getToken();
                }
            }
            if (token != null) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }
}
