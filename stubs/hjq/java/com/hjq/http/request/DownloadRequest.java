// Stand-in for the EasyHttp library (download request), written from how this app calls it.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a URL with OkHttp into a file on a background thread and reports to the listener on the
 * main thread.
 */
public final class DownloadRequest {

    private static OkHttpClient sClient;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LifecycleOwner mLifecycleOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;
    private Call mCall;

    private final LifecycleEventObserver mObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY && mCall != null) {
                mCall.cancel();
            }
        }
    };

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * This stub builds its own default OkHttpClient on first use, while EasyHttp takes the client
     * from its global EasyConfig, which must be initialised before any request is made.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public DownloadRequest start() {
        dispatch(new Runnable() {
            @Override
            public void run() {
                mListener.onStart(mFile);
            }
        });
        Request request;
        try {
            request = new Request.Builder().url(mUrl).method(mMethod.name(), null).build();
        } catch (RuntimeException e) {
            // e.g. a null or malformed url
            fail(e);
            return this;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(mObserver);
        }
        mCall = client().newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(response);
                } catch (IOException e) {
                    fail(e);
                    return;
                } finally {
                    response.close();
                }
                dispatch(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onComplete(mFile);
                        end();
                    }
                });
            }
        });
        return this;
    }

    private void save(Response response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        File parent = mFile.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        progress(progress);
                    }
                }
            }
        }
        // Without a known length no progress could be reported while reading.
        if (lastProgress == -1) {
            progress(100);
        }
    }

    private void progress(final int progress) {
        dispatch(new Runnable() {
            @Override
            public void run() {
                mListener.onProgress(mFile, progress);
            }
        });
    }

    private void fail(final Exception e) {
        dispatch(new Runnable() {
            @Override
            public void run() {
                mListener.onError(mFile, e);
                end();
            }
        });
    }

    private void end() {
        mListener.onEnd(mFile);
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mObserver);
        }
    }

    /** Runs on the main thread, unless the bound lifecycle has been destroyed by then. */
    private void dispatch(final Runnable runnable) {
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                if (mListener == null || (mLifecycleOwner != null
                        && mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)) {
                    return;
                }
                runnable.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            mHandler.post(guarded);
        }
    }
}
