// Stand-in for the EasyHttp library (download callbacks), written from how this app calls it.
package com.hjq.http.listener;

import java.io.File;

/**
 * Download callbacks, all on the main thread: onStart, onProgress (0..100) while bytes arrive,
 * then onComplete or onError, and onEnd last in both cases.
 */
public interface OnDownloadListener {

    void onStart(File file);

    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}
