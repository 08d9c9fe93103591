/*
 * Lazily builds an ApiService proxy through ApiClient on first call and caches it in a static
 * field for later calls.
 */
package com.belrero.jiangxirescuejava.net;

import android.content.Context;

import com.zenlenix.net.retrofit.ApiClient;

public class ApiServiceFactory {

    private static ApiService apiService;

    public static ApiService getApiServiceInstance(Context context) {
        // Only the first call's context is used; later calls ignore it and return the cached
        // proxy.
        if (apiService == null) {
            apiService = ApiClient.getInstance(context).create(ApiService.class);
        }
        return apiService;
    }
}
