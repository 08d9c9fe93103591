// Stand-in for the EasyHttp library (entry point), written from how this app calls it.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    /**
     * A download bound to the given lifecycle (may be null): it is cancelled, with no more
     * callbacks, when that lifecycle is destroyed.
     */
    public static DownloadRequest download(LifecycleOwner lifecycleOwner) {
        return new DownloadRequest(lifecycleOwner);
    }
}
