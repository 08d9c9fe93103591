// Stand-in for the Aliyun live-push SDK (the pusher), written from how this app calls it.
package com.alivc.live.pusher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;

/**
 * The pusher without camera or network: it keeps its state (inited, previewing, pushing, paused,
 * url, camera, flash, zoom...) and calls the registered listeners, on the main thread, where a
 * real pusher would report the same steps. No frames are captured or sent. Calls on a pusher that
 * was not inited or was destroyed throw IllegalStateException.
 */
public class AlivcLivePusher {

    /** zoom steps of the modelled camera: 0 (none) to MAX_ZOOM */
    private static final int MAX_ZOOM = 10;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Context mContext;
    private AlivcLivePushConfig mConfig;
    private boolean mInited;
    private boolean mDestroyed;
    private boolean mPreviewing;
    private boolean mPushing;
    private boolean mPaused;
    private String mPushUrl;

    private AlivcLivePushCameraTypeEnum mCameraType;
    private AlivcResolutionEnum mResolution;
    private AlivcQualityModeEnum mQualityMode;
    private AlivcPreviewOrientationEnum mOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    private boolean mAutoFocus;
    private boolean mFlash;
    private int mZoom;
    private float mFocusX;
    private float mFocusY;
    /**
     * Nothing in this stub ever assigns mLastError, so getLastError always returns null here,
     * while the SDK returns the last error it hit.
     */
    private AlivcLivePushError mLastError;

    private AlivcLivePushCustomDetect mCustomDetect;
    private AlivcLivePushCustomFilter mCustomFilter;
    private boolean mCustomCreated;
    private AlivcLivePushInfoListener mInfoListener;
    /**
     * This stub stores the error listener but never calls it, so onSystemError and onSDKError
     * never fire here; the SDK reports its failures through them.
     */
    private AlivcLivePushErrorListener mErrorListener;
    private AlivcLivePushNetworkListener mNetworkListener;

    /** Asks for a new url when the auth_key expiry of the current one is reached. */
    private final Runnable mAuthOverdue = new Runnable() {
        @Override
        public void run() {
            String url;
            synchronized (AlivcLivePusher.this) {
                if (!mPushing || mNetworkListener == null) {
                    return;
                }
            }
            url = mNetworkListener.onPushURLAuthenticationOverdue(AlivcLivePusher.this);
            synchronized (AlivcLivePusher.this) {
                if (mPushing && url != null && !url.isEmpty()) {
                    mPushUrl = url;
                    scheduleAuthCheck(false);
                }
            }
        }
    };

    public synchronized void init(Context context, AlivcLivePushConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        if (mInited && !mDestroyed) {
            throw new IllegalStateException("already inited");
        }
        mContext = context;
        mConfig = config;
        mCameraType = config.getCameraType();
        mInited = true;
        mDestroyed = false;
    }

    private void checkInited() {
        if (!mInited || mDestroyed) {
            throw new IllegalStateException("pusher not inited or destroyed");
        }
    }

    public synchronized void setCustomDetect(AlivcLivePushCustomDetect detect) {
        mCustomDetect = detect;
    }

    public synchronized void setCustomFilter(AlivcLivePushCustomFilter filter) {
        mCustomFilter = filter;
    }

    public synchronized void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        mInfoListener = listener;
    }

    public synchronized void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        mErrorListener = listener;
    }

    public synchronized void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        mNetworkListener = listener;
    }

    public synchronized void startPreview(SurfaceView surfaceView) {
        checkInited();
        if (surfaceView == null) {
            throw new IllegalArgumentException("surfaceView is null");
        }
        if (mPreviewing) {
            return;
        }
        mPreviewing = true;
        // The hooks are made when frames start to flow, that is with the preview.
        if (!mCustomCreated) {
            mCustomCreated = true;
            // The hooks are created here but their per-frame methods (customDetectProcess,
            // customFilterProcess) are never called in this stub, since no frames flow; the SDK
            // calls them for each captured frame.
            if (mCustomDetect != null) {
                mCustomDetect.customDetectCreate();
            }
            if (mCustomFilter != null) {
                mCustomFilter.customFilterCreate();
            }
        }
        postInfo(new InfoCall() {
            @Override
            public void call(AlivcLivePushInfoListener l) {
                l.onPreviewStarted(AlivcLivePusher.this);
                // onFirstFramePreviewed is posted right after onPreviewStarted with no camera
                // frame behind it, while the SDK reports it only once the first captured frame is
                // shown.
                l.onFirstFramePreviewed(AlivcLivePusher.this);
            }
        });
    }

    public void startPreviewAysnc(SurfaceView surfaceView) {
        startPreview(surfaceView);
    }

    public synchronized void setAutoFocus(boolean autoFocus) {
        checkInited();
        mAutoFocus = autoFocus;
    }

    /** x and y are fractions (0..1) of the preview size. Needs a running preview. */
    public synchronized void focusCameraAtAdjustedPoint(float x, float y, boolean autoFocus) {
        checkInited();
        if (!mPreviewing) {
            throw new IllegalStateException("preview not started");
        }
        mFocusX = x;
        mFocusY = y;
        mAutoFocus = autoFocus;
    }

    public synchronized boolean isCameraSupportAutoFocus() {
        checkInited();
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }

    public synchronized int getMaxZoom() {
        checkInited();
        if (!mPreviewing) {
            throw new IllegalStateException("preview not started");
        }
        // The maximum is always 10 in this stub, whatever the device, while the SDK reports the
        // maximum zoom of the open camera.
        return MAX_ZOOM;
    }

    public synchronized void setZoom(int zoom) {
        checkInited();
        if (!mPreviewing) {
            throw new IllegalStateException("preview not started");
        }
        mZoom = Math.max(0, Math.min(zoom, MAX_ZOOM));
    }

    public synchronized void startPushAysnc(String url) {
        checkInited();
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("push url is empty");
        }
        if (mPushing) {
            throw new IllegalStateException("already pushing");
        }
        mPushUrl = url;
        mPushing = true;
        mPaused = false;
        postInfo(new InfoCall() {
            @Override
            public void call(AlivcLivePushInfoListener l) {
                l.onPushStarted(AlivcLivePusher.this);
                // onFirstAVFramePushed follows onPushStarted at once without any connection being
                // made, while the SDK reports it only after the first audio/video frame has
                // actually been sent.
                l.onFirstAVFramePushed(AlivcLivePusher.this);
            }
        });
        scheduleAuthCheck(true);
    }

    /**
     * A url signed with "auth_key=<expiry seconds>-..." is valid until that time; then the network
     * listener is asked for a new one. The first check also catches a url that is already stale.
     */
    private void scheduleAuthCheck(boolean first) {
        mHandler.removeCallbacks(mAuthOverdue);
        int start = mPushUrl.indexOf("auth_key=");
        if (start < 0) {
            return;
        }
        start += "auth_key=".length();
        int end = mPushUrl.indexOf('-', start);
        long expiry;
        try {
            expiry = Long.parseLong(end < 0 ? mPushUrl.substring(start) : mPushUrl.substring(start, end)) * 1000;
        } catch (NumberFormatException e) {
            return;
        }
        long delay = expiry - System.currentTimeMillis();
        if (delay > 0 || first) {
            mHandler.postDelayed(mAuthOverdue, Math.max(delay, 0));
        }
    }

    public synchronized void stopPush() {
        checkInited();
        if (!mPushing) {
            throw new IllegalStateException("not pushing");
        }
        mPushing = false;
        mPaused = false;
        mHandler.removeCallbacks(mAuthOverdue);
        postInfo(new InfoCall() {
            @Override
            public void call(AlivcLivePushInfoListener l) {
                l.onPushStoped(AlivcLivePusher.this);
            }
        });
    }

    /** Reconnects to url, or to the current url when url is empty. */
    public synchronized void reconnectPushAsync(String url) {
        checkInited();
        if (!mPushing) {
            throw new IllegalStateException("not pushing");
        }
        if (url != null && !url.isEmpty()) {
            mPushUrl = url;
        }
        final AlivcLivePushNetworkListener listener = mNetworkListener;
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onReconnectStart(AlivcLivePusher.this);
                    // A reconnect always succeeds in this stub, so onReconnectFail is never
                    // called, while the SDK reports a failed reconnect through that method.
                    listener.onReconnectSucceed(AlivcLivePusher.this);
                }
            });
        }
    }

    public synchronized void pause() {
        checkInited();
        if (mPaused) {
            return;
        }
        mPaused = true;
        if (mPushing) {
            postInfo(new InfoCall() {
                @Override
                public void call(AlivcLivePushInfoListener l) {
                    l.onPushPauesed(AlivcLivePusher.this);
                }
            });
        }
    }

    public synchronized void resumeAsync() {
        checkInited();
        if (!mPaused) {
            return;
        }
        mPaused = false;
        if (mPushing) {
            postInfo(new InfoCall() {
                @Override
                public void call(AlivcLivePushInfoListener l) {
                    l.onPushResumed(AlivcLivePusher.this);
                }
            });
        }
    }

    public synchronized boolean isPushing() {
        return mPushing;
    }

    /** Whether data is going out now: pushing and not paused. */
    public synchronized boolean isNetworkPushing() {
        checkInited();
        return mPushing && !mPaused;
    }

    /** The last error reported to the error listener, or null when none was. */
    public synchronized AlivcLivePushError getLastError() {
        return mLastError;
    }

    public synchronized void setFlash(boolean flash) {
        checkInited();
        mFlash = flash;
    }

    public synchronized void switchCamera() {
        checkInited();
        mCameraType = mCameraType == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT
                ? AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK : AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;
        // The flash belongs to the camera that was left.
        mFlash = false;
    }

    public synchronized void setPreviewOrientation(AlivcPreviewOrientationEnum orientation) {
        checkInited();
        mOrientation = orientation;
    }

    public synchronized void changeResolution(AlivcResolutionEnum resolution) {
        checkInited();
        mResolution = resolution;
    }

    public synchronized void setQualityMode(AlivcQualityModeEnum qualityMode) {
        checkInited();
        mQualityMode = qualityMode;
    }

    /** Removes the dynamic add-ons of the given type; this pusher never has any. */
    public synchronized void removeDynamicsAddons(int type) {
        checkInited();
    }

    /** Frames from the app (external stream); nothing is sent, so they are dropped. */
    public synchronized void inputStreamVideoData(byte[] data, int width, int height, int stride, int size,
                                                  long pts, int rotation) {
        checkInited();
    }

    public synchronized void inputStreamAudioData(byte[] data, int size, int sampleRate, int channels, long pts) {
        checkInited();
    }

    /** Stops push and preview (reporting both) and releases the hooks; the pusher is unusable after. */
    public synchronized void destroy() {
        if (mDestroyed || !mInited) {
            return;
        }
        mHandler.removeCallbacks(mAuthOverdue);
        final boolean wasPushing = mPushing;
        final boolean wasPreviewing = mPreviewing;
        mPushing = false;
        mPreviewing = false;
        mPaused = false;
        postInfo(new InfoCall() {
            @Override
            public void call(AlivcLivePushInfoListener l) {
                if (wasPushing) {
                    l.onPushStoped(AlivcLivePusher.this);
                }
                if (wasPreviewing) {
                    l.onPreviewStoped(AlivcLivePusher.this);
                }
            }
        });
        if (mCustomCreated) {
            mCustomCreated = false;
            if (mCustomDetect != null) {
                mCustomDetect.customDetectDestroy();
            }
            if (mCustomFilter != null) {
                mCustomFilter.customFilterDestroy();
            }
        }
        mDestroyed = true;
    }

    private interface InfoCall {
        void call(AlivcLivePushInfoListener listener);
    }

    private void postInfo(final InfoCall call) {
        final AlivcLivePushInfoListener listener = mInfoListener;
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                call.call(listener);
            }
        });
    }
}
