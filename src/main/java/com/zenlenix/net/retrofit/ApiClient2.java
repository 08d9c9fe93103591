package com.zenlenix.net.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * A second Retrofit on the same base URL for file uploads, with longer timeouts than ApiClient.
 */
public class ApiClient2 {

    private static final int TIMEOUT_SECONDS = 60;
    private static volatile Retrofit retrofit;

    public static Retrofit getInstance() {
        // Rebuilt when the base URL setting has changed, e.g. between tests.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(ApiClient.baseUrl())) {
            synchronized (ApiClient2.class) {
                if (retrofit == null || !retrofit.baseUrl().toString().equals(ApiClient.baseUrl())) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(new ApiClient.TokenInterceptor())
                            .build();
                    retrofit = ApiClient.build(client);
                }
            }
        }
        return retrofit;
    }
}
