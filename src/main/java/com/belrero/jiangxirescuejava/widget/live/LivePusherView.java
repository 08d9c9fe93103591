/*
 * A SurfaceView that shows the camera preview for a live-stream pusher and drives that pusher.
 * init builds the push config (720p, back camera, autofocus, a logo watermark) and creates the
 * pusher. It also registers this view as the pusher's face-detect and beauty-filter hook and as
 * its info, error and network listener. The surface callbacks start the preview, and startPush can
 * sign the push URL with an MD5 auth_key query before pushing asynchronously. Touch input drives
 * tap-to-focus and pinch zoom, and host lifecycle calls pause, resume, poll every two seconds and
 * tear down. Optional worker threads loop a YUV file and a PCM file into the pusher, and network
 * failures reconnect with a freshly signed URL.
 */
package com.belrero.jiangxirescuejava.widget.live;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.detect.TaoFaceFilter;
import com.alivc.live.filter.TaoBeautyFilter;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePushStatsInfo;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.alivc.live.pusher.WaterMarkInfo;
import com.zenlenix.utils.LogUtil;
import com.belrero.jiangxirescuejava.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements Runnable so that the view itself can be posted to mHandler as the repeating
 * push-state poll. It implements the custom detect and filter interfaces so that the SDK calls
 * back into it for each frame.
 */
public class LivePusherView extends SurfaceView implements SurfaceHolder.Callback, AlivcLivePushCustomDetect, AlivcLivePushCustomFilter, Runnable {

    private Context mContext;


    private AlivcLivePushConfig mAlivcLivePushConfig;
    /**
     * Volatile because the YUV and PCM worker threads read it. Those threads copy it into a local
     * before each use, so when onDestroy sets it to null their loops break instead of calling into
     * a destroyed pusher.
     */
    private volatile AlivcLivePusher mAlivcLivePusher = null;
    private String mPushUrl = null;
    private AlivcLivePushStatsInfo alivcLivePushStatsInfo = null;
    /**
     * Chooses startPreviewAysnc over startPreview in surfaceCreated. Changing it after the first
     * surface creation has no effect.
     */
    private boolean mAsync = true;

    /**
     * Set only through mStateListener. When true, onResume skips resumeAsync, so a push paused
     * with setPause(false) stays paused across an activity resume.
     */
    private boolean isPause = false;
    private boolean mAudioOnly = false;
    private boolean mVideoOnly = false;

    /**
     * Loop conditions for the YUV and PCM feeder threads. Clearing a flag ends its thread at the
     * next loop check, not at once.
     */
    private volatile boolean videoThreadOn = false;
    private volatile boolean audioThreadOn = false;

    /**
     * Holds an AlivcPreviewOrientationEnum ordinal, not an ActivityInfo constant.
     */
    public int mOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal();

    /**
     * Moves UNINITED to CREATED on the first surfaceCreated, to CHANGED on every surfaceChanged,
     * and to DESTROYED on surfaceDestroyed. A later surfaceCreated moves DESTROYED to RECREATED.
     */
    private SurfaceStatus mSurfaceStatus = SurfaceStatus.UNINITED;
    /**
     * Starts at 0 and changes only when switchCamera flips it. It matches the real camera only if
     * every switch goes through that method.
     */
    private int mCameraId = 0;

    /**
     * startPush starts the PCM feeder only when mMixMain is true and mMixExtern is false.
     */
    private boolean mMixExtern = false;
    private boolean mMixMain = false;


    /**
     * Cached result of the last pusher query: init, isPushing2 and the two-second poll in run each
     * overwrite it.
     */
    private boolean isPushing = false;

    /**
     * Gates only the focus call in onTouchEvent. The single-tap focus in mGestureDetector ignores
     * it.
     */
    private boolean canFocus = true;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view, normally the main thread.
     */
    private Handler mHandler = new Handler();
    private GestureDetector mDetector;

    private ScaleGestureDetector mScaleDetector;

    private TaoBeautyFilter taoBeautyFilter;
    private TaoFaceFilter taoFaceFilter;


    /**
     * 暂停推流状态接口
     */
    public interface PauseState
    {
        public void updatePause(boolean state);
    }

    private GestureDetector.OnGestureListener mGestureDetector = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Before layout the width or height is zero, and the ratios below would divide by it,
            // so the tap is consumed without focusing.
            if (getWidth() <= 0 || getHeight() <= 0) {
                return true;
            }
            // Focus takes coordinates normalised to 0..1. A tap at (360, 640) on a 720x1280 view
            // gives (0.5, 0.5).
            float xRatio = e.getX() / getWidth();
            float yRatio = e.getY() / getHeight();
            try {
                // 摄像头支持聚焦，则聚焦
                mAlivcLivePusher.focusCameraAtAdjustedPoint(xRatio, yRatio, true);
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int verticalMinDistance = 50;
            int minVelocity = 0;
            // Right to left
            if (e1 != null && e2 != null && (e1.getX() - e2.getX() > verticalMinDistance) && (Math.abs(velocityX) > minVelocity)) {
                //向左
            }
            // Left to right
            else if (e1 != null && e2 != null && (e2.getX() - e1.getX() > verticalMinDistance) && (Math.abs(velocityX) > minVelocity)) {
                //向右
            }

            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
    };

    //推流暂停状态接口
    private PauseState mStateListener = new PauseState()
    {
        @Override
        public void updatePause(boolean result)
        {
            // The only writer of isPause. setPause and stopPush reach it through this listener.
            isPause = result;
        }
    };

    private ScaleGestureDetector.OnScaleGestureListener mScaleGestureDetector = new ScaleGestureDetector.OnScaleGestureListener() {

        /**
         * Responds to scaling events for a gesture in progress.
         * Reported by pointer motion.
         * @param detector The detector reporting the event - use this to
         *          retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         *        as handled. If an event was not handled, the detector
         *        will continue to accumulate movement until an event is
         *        handled. This can be useful if an application, for example,
         *        only wants to update scaling factors if the change is
         *        greater than 0.01.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // 当触屏的时候两个手指被按下时会触发此方法
            if (detector.getScaleFactor() > 1.0f) {
                // Each scale event with a growing span adds 0.5 and each shrinking event subtracts
                // 2. From 1.0, two spread events give 2.0 and zoom 2, and one pinch event then
                // drops it back to 1.0.
                scaleFactor+=0.5;
            } else {
                scaleFactor-=2f;
            }

            // Keeps the zoom at 1 or higher, because subtracting 2 can take it below 1.
            if (scaleFactor <= 1.0f) {
                scaleFactor = 1.0f;
            }

            //不超过最大缩放倍数
            try {
                // Caps the zoom at the pusher's maximum. setZoom receives the value truncated to
                // an int, so 1.5 still zooms at 1.
                if (scaleFactor >= mAlivcLivePusher.getMaxZoom()) {
                    scaleFactor = mAlivcLivePusher.getMaxZoom();
                }
                mAlivcLivePusher.setZoom((int)scaleFactor);
            } catch (IllegalStateException e) {
                //不支持缩放
            }

            // Returning false tells the detector this event was not consumed.
            return false;
        }

        /**
         * Responds to the beginning of a scaling gesture. Reported by
         * new pointers going down.
         * @param detector The detector reporting the event - use this to
         *          retrieve extended info about event state.
         * @return Whether or not the detector should continue recognizing
         *         this gesture. For example, if a gesture is beginning
         *         with a focal point outside of a region where it makes
         *         sense, onScaleBegin() may return false to ignore the
         *         rest of the gesture.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        /**
         * Responds to the end of a scale gesture. Reported by existing
         * pointers going up.
         *
         * @param detector The detector reporting the event.
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };

    /**
     * While empty, getAuthString leaves the push URL unsigned.
     */
    private String mPrivacyKey = "";
    /**
     * Argument order is expiry time in seconds, two zero fields, then the lowercase MD5 hex of the
     * mMd5String result.
     */
    private String mAuthString = "?auth_key=%1$d-%2$d-%3$d-%4$s";
    /**
     * The MD5 input is the URL path, the expiry seconds, two zeros and the privacy key, joined by
     * dashes.
     */
    private String mMd5String = "%1$s-%2$d-%3$d-%4$d-%5$s";
    /**
     * The last URL built by getAuthString. It is overwritten on every call.
     */
    private String mTempUrl = null;

    /**
     * Callbacks to the host: an expired push-URL notice and the message text of SDK or system
     * errors.
     */
    public interface OnLivePushListener{
        void onPushURLAuthenticationOverdue();

        void onSDKOrSystemError(String msg);
    }

    private OnLivePushListener livePushListener;

    public void setLivePushListener(OnLivePushListener listener){
        this.livePushListener = listener;
    }

    /**
     * Offset in milliseconds added to the current time to set the auth expiry. When signing, it
     * must parse as an int, or Integer.valueOf throws NumberFormatException.
     */
    private String mAuthTime = "";

    /**
     * Current zoom accumulator. It is not reset between pinch gestures, so each gesture continues
     * from the last zoom.
     */
    private float scaleFactor = 1.0f;

    public LivePusherView(Context context) {
        this(context, null);
    }

    public LivePusherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructors only build the view. init(Context) must run before any other method,
     * because the pusher, config, detectors and surface callback are all set up there.
     */
    public LivePusherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {
        // Must be set before initLivePushConfig, because addWaterMark and create write the logo
        // under mContext's files directory.
        mContext = context;

        this.setFocusable(true);
        // Registering here means the surface callbacks, and with them the preview start, happen
        // only after init.
        getHolder().addCallback(this);

        mAlivcLivePushConfig = new AlivcLivePushConfig();
        // The config, watermark included, is complete before pusher.init receives it.
        initLivePushConfig();
        mAlivcLivePusher = new AlivcLivePusher();
        // Init failures are only printed. The calls below still run on the same pusher object.
        try {
            mAlivcLivePusher.init(mContext, mAlivcLivePushConfig);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // 设置自定义检测回调
        mAlivcLivePusher.setCustomDetect(this);
        // 设置自定义滤镜回调
        mAlivcLivePusher.setCustomFilter(this);

        mScaleDetector = new ScaleGestureDetector(mContext, mScaleGestureDetector);
        mDetector = new GestureDetector(mContext, mGestureDetector);

        mAlivcLivePusher.setLivePushInfoListener(mPushInfoListener);
        mAlivcLivePusher.setLivePushErrorListener(mPushErrorListener);
        mAlivcLivePusher.setLivePushNetworkListener(mPushNetworkListener);

        // Sets the flag from the new pusher's state before any push has been started here.
        isPushing = mAlivcLivePusher.isPushing();

    }



    /**
     * Fixes the starting settings. setResolution and setSharpness can change resolution and
     * quality mode later on the running pusher.
     */
    private void initLivePushConfig() {
        // 设置分辨率
        mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_720P);
        // 画质优先
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        //设置传感器控制对焦
        mAlivcLivePushConfig.setFocusBySensor(true);
        //设置开启自动对焦
        mAlivcLivePushConfig.setAutoFocus(true);
        //不推纯视频流
        mAlivcLivePushConfig.setVideoOnly(false);
        //美颜功能默认关闭
        mAlivcLivePushConfig.setBeautyOn(false);
        // 设置缩放模式
        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT);
        // 设置前后置摄像头
        mAlivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);

        // Adds the watermark only when create managed to write the logo file.
        addWaterMark();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation starts the preview. A surface recreated after DESTROYED is only
        // marked RECREATED, and the preview is not started again here.
        if (mSurfaceStatus == SurfaceStatus.UNINITED) {
            mSurfaceStatus = SurfaceStatus.CREATED;

            if (mAlivcLivePusher != null) {
                try {
                    if (mAsync) {
                        mAlivcLivePusher.startPreviewAysnc(this);
                    } else {
                        mAlivcLivePusher.startPreview(this);
                    }
                    // Autofocus is set after the preview start, whichever start mode mAsync
                    // picked.
                    mAlivcLivePusher.setAutoFocus(true);

                    // The YUV feeder starts only when the config reports an external main stream.
                    // initLivePushConfig does not set that option.
                    if (mAlivcLivePushConfig.isExternMainStream()) {
                        startYUV(mContext);
                    }

                } catch (IllegalArgumentException e) {
                    // Preview start failures are swallowed. The view keeps status CREATED either
                    // way, so this path is not retried.
                    e.toString();
                } catch (IllegalStateException e) {

                }
            }
        } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
            mSurfaceStatus = SurfaceStatus.RECREATED;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceStatus = SurfaceStatus.CHANGED;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceStatus = SurfaceStatus.DESTROYED;
    }


    /**
     * The URL is re-signed at call time from the current mPushUrl, mPrivacyKey and mAuthTime, so
     * those setters must run first.
     */
    public void startPush(){
        // 设置推流URL
        String url = getAuthString(mAuthTime);
        mAlivcLivePusher.startPushAysnc(url);

        // Starts the PCM feeder only for main-stream mixing without external mixing. It is not
        // started when mMixExtern is true.
        if (!mMixExtern && mMixMain) {
            startPCM(mContext);
        }
    }

    public void stopPush() {
        try {
            mAlivcLivePusher.stopPush();

            // Stops only the PCM feeder. The YUV feeder keeps running until onDestroy.
            stopPcm();

            // Clears isPause, so the next onResume will resume the pusher.
            if (null != mStateListener) {
                mStateListener.updatePause(false);
            }
        } catch (Exception ex) {
            LogUtil.e("stop-error:" + ex.getMessage());
        }
    }

    /**
     * Reconnects with a freshly signed URL. Any failure is silently ignored.
     */
    public void reconnectPushAsync() {
        try {
            mAlivcLivePusher.reconnectPushAsync(getAuthString(mAuthTime));
        } catch (Exception e) {

        }

    }

    /**
     * A true argument resumes and a false argument pauses, and isPause is set to the opposite of
     * the argument. For example, setPause(false) pauses and sets isPause to true.
     */
    public void setPause(boolean result) {
        if (result){
            mAlivcLivePusher.resumeAsync();
        }else{
            mAlivcLivePusher.pause();
        }

        if (null != mStateListener) {
            mStateListener.updatePause(!result);
        }
    }

    /**
     * Returns false and leaves the pusher untouched when mCameraId marks the front camera.
     * Otherwise it sets the flash and returns true.
     */
    public boolean setFlash(boolean result) {
        if (mCameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId()) {
            return false;
        } else {
            mAlivcLivePusher.setFlash(result);
            return true;
        }
    }

    /**
     * Flips the local camera id before asking the pusher to switch. Returns true when the back
     * camera is now in use, judged by mCameraId.
     */
    public  boolean switchCamera() {
        if (mCameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId()) {
            mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();
        } else {
            mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
        }
        mAlivcLivePusher.switchCamera();

        return mCameraId != AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
    }


    public void onResume(){
        // Starts the two-second polling loop in run.
        mHandler.post(this);
        if (mAlivcLivePusher != null) {
            try {
                // A push paused through setPause(false) is left paused.
                if (!isPause){
                    mAlivcLivePusher.resumeAsync();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    public void onPause(){
        // Removes any pending poll, which ends the loop that run keeps reposting.
        mHandler.removeCallbacks(this);
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Once this returns, mAlivcLivePusher is null, so public methods that use it without a null
     * check, such as startPush and setFlash, throw NullPointerException.
     */
    public void onDestroy() {

        mHandler.removeCallbacks(this);

        // Clearing both flags lets the feeder threads leave their loops. Setting the pusher to
        // null below also makes them break at their local null check.
        videoThreadOn = false;
        audioThreadOn = false;

        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.destroy();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        mDetector = null;
        mScaleDetector = null;
        mAlivcLivePushConfig = null;
        mAlivcLivePusher = null;
        alivcLivePushStatsInfo = null;
    }

    /**
     * 固定旋转
     * @param orientation
     */
    public void setOrientation(int orientation) {
        // mContext must be an Activity, or the cast throws ClassCastException. An ordinal that
        // matches none of the three cases is stored, but the requested orientation is left
        // unchanged.
        mOrientation = orientation;
        if(mOrientation == AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal()){
            ((Activity)mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if(mOrientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.ordinal()) {
            ((Activity)mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if(mOrientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.ordinal()) {
            ((Activity)mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /**
     * 根据系统旋转角度，选择预览界面的旋转角度
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Maps display rotation to preview orientation. ROTATION_180 matches no case and keeps the
        // portrait default.
        int screenOrientation = ((Activity)mContext).getWindowManager().getDefaultDisplay().getRotation();
        AlivcPreviewOrientationEnum mPushrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
        switch (screenOrientation) {
            case Surface.ROTATION_0:
                mPushrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
                break;
            case Surface.ROTATION_90:
                mPushrientation = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT;
                break;
            case Surface.ROTATION_270:
                mPushrientation = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT;
                break;
        }
        // Orientation errors are swallowed, so the preview may keep its old orientation.
        if(mAlivcLivePusher!=null){
            try {
                mAlivcLivePusher.setPreviewOrientation(mPushrientation);
            } catch (IllegalStateException e) {
            }
        }
    }

    public boolean isPushing2(){
        // Reads the volatile field once, so that a null set by onDestroy between the check and the
        // call cannot cause a NullPointerException.
        AlivcLivePusher pusher = mAlivcLivePusher;
        isPushing = pusher != null && pusher.isPushing();

        return isPushing;
    }

    /**
     * Position 0, 1 and 2 select 720p, 540p and 480p. Any other value falls back to 720p.
     */
    public void setResolution(int position){
        AlivcResolutionEnum mResolution = AlivcResolutionEnum.RESOLUTION_720P;
        switch (position) {
            case 0:
                mResolution = AlivcResolutionEnum.RESOLUTION_720P;
                break;
            case 1:
                mResolution = AlivcResolutionEnum.RESOLUTION_540P;
                break;
            case 2:
                mResolution = AlivcResolutionEnum.RESOLUTION_480P;
                break;
            default:
                break;
        }


        mAlivcLivePusher.changeResolution(mResolution);
    }

    /**
     * Index 0 selects resolution-first and 1 selects fluency-first. Any other value falls back to
     * resolution-first.
     */
    public void setSharpness(int indexBojing){
        AlivcQualityModeEnum mQualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
        switch (indexBojing) {
            case 0:
                mQualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
                break;
            case 1:
                mQualityMode = AlivcQualityModeEnum.QM_FLUENCY_FIRST;
                break;
            default:
                break;
        }

        mAlivcLivePusher.setQualityMode(mQualityMode);
    }



    public void addWaterMark() {
        // create always returns the path, even when writing failed, so the existence check is what
        // decides whether a watermark is added.
        String icon = create();
        File file = new File(icon);
        boolean isExit = file.exists();
        if (isExit) {
            // Only mWaterMarkPath from this object is passed to the config.
            WaterMarkInfo waterMarkInfo = new WaterMarkInfo();
            waterMarkInfo.mWaterMarkCoordX = 592;
            waterMarkInfo.mWaterMarkCoordY = 70;
            waterMarkInfo.mWaterMarkHeight = 60;
            waterMarkInfo.mWaterMarkWidth = 60;
            waterMarkInfo.mWaterMarkPath = icon;
            // 添加水印
            mAlivcLivePushConfig.addWaterMark(waterMarkInfo.mWaterMarkPath,0.75f,0.05f,0.2f);
        }
    }

    public String create() {
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_icon_144)).getBitmap();
        // A fixed name in the app's private files directory, overwritten on every call.
        String mFileName = mContext.getFilesDir() + File.separator + "image_logo.png";
        try {
            // Any failure while writing is swallowed. If an older copy of the file exists, the
            // caller then uses that one.
            OutputStream os = new FileOutputStream(mFileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
        } catch (Exception e) {

        }
        return mFileName;
    }

    /**
     * 删除所有的动态资源，mask特效
     */
    public void removeAllWaterMark(int type) {
        // Passes the type through to the pusher unchanged.
        mAlivcLivePusher.removeDynamicsAddons(type);
    }

    @Override
    public void customDetectCreate() {
        // A new face filter is built each time the SDK calls create.
        taoFaceFilter = new TaoFaceFilter(mContext);
        taoFaceFilter.customDetectCreate();
    }

    @Override
    public long customDetectProcess(long l, int i, int i1, int i2, int i3, long l1) {
        // Before create or after a failed create, 0 is returned for the frame.
        if (taoFaceFilter != null) {
            return taoFaceFilter.customDetectProcess(l,i,i1,i2,i3,l1);
        }

        return 0;
    }

    @Override
    public void customDetectDestroy() {
        // Unlike customFilterDestroy, this leaves the field set after destroying the filter.
        if (taoFaceFilter != null) {
            taoFaceFilter.customDetectDestroy();
        }
    }

    @Override
    public void customFilterCreate() {
        taoBeautyFilter = new TaoBeautyFilter();
        taoBeautyFilter.customFilterCreate();
    }

    @Override
    public void customFilterUpdateParam(float v, float v1, float v2, float v3, float v4, float v5, float v6) {
        if (taoBeautyFilter != null) {
            taoBeautyFilter.customFilterUpdateParam(v,v1,v2,v3,v4,v5,v6);
        }
    }

    @Override
    public void customFilterSwitch(boolean result) {
        if (taoBeautyFilter != null) {
            taoBeautyFilter.customFilterSwitch(result);
        }
    }

    @Override
    public int customFilterProcess(int srcTextureId, int width, int height, long extra) {
        // Before customFilterCreate, or after customFilterDestroy, the source texture id is
        // returned, so frames pass through unfiltered.
        if (taoBeautyFilter != null) {
            return taoBeautyFilter.customFilterProcess(srcTextureId, width, height, extra);
        }
        return srcTextureId;
    }

    @Override
    public void customFilterDestroy() {
        if (taoBeautyFilter != null) {
            taoBeautyFilter.customFilterDestroy();
        }
        // Set to null after destroy, so that later process calls pass frames through.
        taoBeautyFilter = null;
    }

    /**
     * 点击预览区域自动对焦
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 多个手指同时滑动
        if (event.getPointerCount() >= 2) {
            // Events with two or more pointers go only to the scale detector, and single-pointer
            // events go only to the tap detector.
            if (mScaleDetector != null) {
                mScaleDetector.onTouchEvent(event);
            }
        } else if (event.getPointerCount() == 1) {
            if (mDetector != null) {
                mDetector.onTouchEvent(event);
            }
        }

        // Every first touch also focuses, gated by canFocus, apart from the single-tap focus in
        // mGestureDetector. There is no zero-size guard here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX() / getWidth();
            float y = event.getY() / getHeight();
            try {
                if (canFocus){
                    mAlivcLivePusher.focusCameraAtAdjustedPoint(x, y, true);
                    mAlivcLivePusher.isCameraSupportAutoFocus();
                }


            } catch (IllegalStateException e) {

            }
        }
        // The view's default handling still decides the return value.
        return super.onTouchEvent(event);
    }



    /**
     * Feeds looped raw YUV frames from external storage as the external main stream. The ctx
     * argument is not used.
     */
    public void startYUV(Context ctx) {
        ThreadFactory threadFactory = new ThreadFactory() {
            private AtomicInteger atoInteger = new AtomicInteger(0);
            public Thread newThread(Runnable r)
            {
                Thread thread = new Thread(r);
                thread.setName("LivePushActivity-readYUV-Thread" + atoInteger.getAndIncrement());
                return thread;
            }
        };

        // One worker thread per call. Calling shutdown after execute lets the queued task run to
        // the end and then lets the thread exit.
        ScheduledThreadPoolExecutor m1 = new ScheduledThreadPoolExecutor(1, threadFactory);

        videoThreadOn = true;
        m1.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Feeding starts only after this one-second wait.
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                try {
                    // The thread ends with a printed IOException if this file is missing or cannot
                    // be read.
                    File srcFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator
                                          + "alivc_resource/capture0.yuv");

                    InputStream ins = new FileInputStream(srcFile);
                    // 一帧 720x1280 的 YUV420 数据
                    byte[] buffer = new byte[720 * 1280 * 3 / 2];
                    // One read is meant to fill one frame of 720*1280*3/2 = 1,382,400 bytes.
                    int readnum = ins.read(buffer);

                    while (readnum > 0 && videoThreadOn) {
                        AlivcLivePusher pusher = mAlivcLivePusher;
                        if (pusher == null) {
                            break;
                        }
                        // Arguments: width 720, height 1280, stride 720, frame size in bytes, and
                        // a timestamp in microseconds taken from nanoTime/1000.
                        pusher.inputStreamVideoData(buffer, 720, 1280, 720, 720 * 1280 * 3 / 2, System.nanoTime() / 1000, 0);
                        try {
                            // The 40 ms sleep paces output at no more than about 25 frames per
                            // second, because each push adds time on top.
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        readnum = ins.read(buffer);
                        // At end of file the stream is reopened, so the clip repeats until the
                        // loop flag clears or the pusher is gone.
                        if (readnum <= 0) {
                            ins.close();
                            ins = new FileInputStream(srcFile);
                            readnum = ins.read(buffer);
                        }
                    }
                    ins.close();

                    videoThreadOn = false;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        m1.shutdown();
    }

    /**
     * Feeds looped 44.1 kHz PCM from a fixed sdcard path as audio. The ctx argument is not used.
     */
    private void startPCM(Context ctx) {
        ThreadFactory threadFactory = new ThreadFactory() {
            private AtomicInteger atoInteger = new AtomicInteger(0);
            public Thread newThread(Runnable r)
            {
                Thread thread = new Thread(r);
                thread.setName("LivePushActivity-readPCM-Thread" + atoInteger.getAndIncrement());
                return thread;
            }
        };

        ScheduledThreadPoolExecutor m1 = new ScheduledThreadPoolExecutor(1, threadFactory);

        audioThreadOn = true;
        m1.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loop runs only after this one-second wait.
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // interAudioTime marks when feeding began, and the throttle below measures elapsed
                // time from it.
                long currentTime = System.nanoTime() / 1000;
                long interAudioTime = currentTime;

                try {
                    File srcFile = new File("/sdcard/alivc_resource/441.pcm");
                    InputStream ins = new FileInputStream(srcFile);
                    // Reads in 2048-byte chunks, and every pass pushes whatever count the last
                    // read returned.
                    byte[] buffer = new byte[2048];
                    int readnum = ins.read(buffer, 0, 2048);
                    int totalReadnum = 0;
                    long  timeStamp = currentTime;
                    while (readnum > 0 && audioThreadOn) {
                        AlivcLivePusher pusher = mAlivcLivePusher;
                        if (pusher == null) {
                            break;
                        }
                        currentTime = System.nanoTime() / 1000;
                        timeStamp = currentTime;
                        // Sample rate 44100 and one channel are fixed here. The timestamp is the
                        // time of sending in microseconds.
                        pusher.inputStreamAudioData(buffer, readnum, 44100, 1, timeStamp);

                        // With 2 bytes per sample, 20480 bytes sent equals 20480*1000000/88200 =
                        // 232199 microseconds of audio. If less than 182199 microseconds (that
                        // figure minus 50 ms) have elapsed, the thread sleeps 45 ms.
                        totalReadnum += readnum;
                        // 已送入的音频时长超前实际时间 50ms 以上时等待
                        if (totalReadnum * 1000000L / (2 * 44100) - 50000L > currentTime - interAudioTime) {
                            try {
                                Thread.sleep(45);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        readnum = ins.read(buffer);
                        // A short read is treated as end of file, so a final partial chunk is
                        // dropped and the file restarts from the beginning.
                        if (readnum < 2048) {
                            ins.close();
                            ins = new FileInputStream(srcFile);
                            readnum = ins.read(buffer);
                        }
                        try {
                            // A 3 ms pause between chunks, even when no throttling is needed.
                            Thread.sleep(3);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    ins.close();
                    audioThreadOn = false;

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        m1.shutdown();
    }

    AlivcLivePushInfoListener mPushInfoListener = new AlivcLivePushInfoListener() {
        @Override
        public void onPreviewStarted(AlivcLivePusher pusher) {
        }

        @Override
        public void onPreviewStoped(AlivcLivePusher pusher) {
        }

        @Override
        public void onPushStarted(AlivcLivePusher pusher) {
        }

        @Override
        public void onFirstFramePreviewed(AlivcLivePusher pusher) {

        }

        @Override
        public void onFirstAVFramePushed(AlivcLivePusher pusher) {

        }

        @Override
        public void onPushPauesed(AlivcLivePusher pusher) {
        }

        @Override
        public void onPushResumed(AlivcLivePusher pusher) {
        }

        @Override
        public void onPushStoped(AlivcLivePusher pusher) {
        }

        @Override
        public void onPushRestarted(AlivcLivePusher pusher) {
        }

        @Override
        public void onAdjustBitRate(AlivcLivePusher pusher, int currentBitRate, int targetBitRate) {
        }

        @Override
        public void onAdjustFps(AlivcLivePusher pusher, int currentFps, int targetFps) {
        }

        @Override
        public void onDropFrame(AlivcLivePusher pusher, int countBefore, int countAfter) {
        }
    };

    /**
     * Builds the push URL. With both the auth time and the privacy key set, it appends the signed
     * query. Otherwise it returns mPushUrl unchanged, and null if no URL was set.
     */
    private String getAuthString(String mAuthTime) {
        if (!(mAuthTime.isEmpty()) && !(mPrivacyKey.isEmpty())) {
            long currtime = System.currentTimeMillis();
            // Example: a current time of 1,000,000 ms plus an auth time of "3600000" gives
            // 4,600,000 ms, and integer division turns that into 4600 seconds.
            currtime = currtime + Integer.valueOf(mAuthTime);
            currtime = currtime / 1000;
            // With the path "/app/stream", the MD5 input becomes "/app/stream-4600-0-0-" followed
            // by the privacy key.
            String md5String = String.format(mMd5String, getUri(mPushUrl), currtime, 0, 0, mPrivacyKey);
            String md5ValueString = String.format(mAuthString, currtime, 0, 0, getMD5(md5String));
            // Appends the query directly, so mPushUrl must not already contain a '?' query.
            mTempUrl = mPushUrl + md5ValueString;
        } else {
            mTempUrl = mPushUrl;
        }
        return mTempUrl;
    }

    private String getUri(String url) {
        String tem = url.substring(7);
        String uri = "";
        if (!(tem.isEmpty())) {
            uri = tem.substring(tem.indexOf("/"));
        }
        return uri;
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes. It returns null if MD5 or
     * UTF-8 is unavailable.
     */
    private String getMD5(String value) {
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads single-digit bytes so that every byte takes two characters, for example 0x0A
            // becomes "0a".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }


    /**
     * The polling task posted by onResume. It refreshes isPushing from network push state and
     * reposts itself every 2000 ms until onPause or onDestroy removes it.
     */
    @Override
    public void run() {
        // 获取此时的推流状态
        if (mAlivcLivePusher != null) {
            try {
                // If the pusher rejects the query, isPushing keeps its previous value.
                isPushing = mAlivcLivePusher.isNetworkPushing();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            mAlivcLivePusher.getLastError();
        }

        // Reposts even when the pusher is null, so the loop continues until its callbacks are
        // removed.
        mHandler.postDelayed(this,2000);
    }

    //定义弹出短Toast提示的方法
    private void showToastShort (final String msg) {
        // A null message shows nothing.
        if (msg == null) {
            return;
        }

        // Posts to the main looper, so this can be called from SDK callback threads.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

    }

    /**
     * 网络监听器
     */
    AlivcLivePushNetworkListener mPushNetworkListener = new AlivcLivePushNetworkListener() {
        @Override
        public void onNetworkPoor(AlivcLivePusher pusher) {
            // 网络较差
        }
        @Override
        public void onNetworkRecovery(AlivcLivePusher pusher) {
        }
        @Override
        public void onReconnectStart(AlivcLivePusher pusher) {
            // 重连开始
        }
        @Override
        public void onReconnectFail(AlivcLivePusher pusher) {
            // Reconnect failure, send timeout, connect failure and connection loss all retry with
            // a freshly signed URL. Exceptions are swallowed, and the field is read directly
            // rather than through the pusher argument.
            try {
                mAlivcLivePusher.reconnectPushAsync(getAuthString(mAuthTime));
            } catch (Exception e) {

            }
            // 重连失败
        }
        @Override
        public void onReconnectSucceed(AlivcLivePusher pusher) {
        }
        @Override
        public void onSendDataTimeout(AlivcLivePusher pusher) {
            // 发送数据超时，尝试重连
             try{
                 mAlivcLivePusher.reconnectPushAsync(getAuthString(mAuthTime));
             } catch (Exception e) {

             }

        }
        @Override
        public void onSendMessage(AlivcLivePusher pusher) {

        }
        @Override
        public void onConnectFail(AlivcLivePusher pusher) {
            // 连接失败，尝试重连
            try {
                mAlivcLivePusher.reconnectPushAsync(getAuthString(mAuthTime));
            } catch (Exception e) {

            }

        }

        @Override
        public void onConnectionLost(AlivcLivePusher pusher) {
            // 网络连接断开
            try {
                mAlivcLivePusher.reconnectPushAsync(getAuthString(mAuthTime));
            } catch (Exception e) {

            }

        }

        @Override
        public void onPacketsLost(AlivcLivePusher pusher) {
            // 网络不好导致丢包
        }

        @Override
        public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
            // 推流地址过期
            if (livePushListener != null){
                // The host is notified first, so auth settings it changes inside this callback are
                // used to build the URL returned below.
                livePushListener.onPushURLAuthenticationOverdue();
            }

            // The returned string is handed back to the pusher as the renewed push URL.
            return getAuthString(mAuthTime);
        }
    };

    AlivcLivePushErrorListener mPushErrorListener = new AlivcLivePushErrorListener() {
        @Override
        public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
            // Both SDK and system errors reach the host as plain message text. A null error or a
            // missing listener drops the error.
            if (error != null && livePushListener != null){
                livePushListener.onSDKOrSystemError(error.getMsg());
            }
        }

        @Override
        public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
            if (error != null && livePushListener != null){
                livePushListener.onSDKOrSystemError(error.getMsg());
            }
        }
    };

    private void stopPcm() {
        // Only the audio feeder is stopped. The loop ends at its next check.
        audioThreadOn = false;
    }

    public boolean isAsync() {
        return mAsync;
    }

    /**
     * Takes effect only if set before the first surface creation.
     */
    public void setAsync(boolean async) {
        this.mAsync = async;
    }



    public String getPushUrl() {
        return mPushUrl;
    }

    /**
     * Must be set before startPush or any reconnect. When signing is active, it must have a
     * seven-character scheme prefix followed by a path, as getUri requires.
     */
    public void setPushUrl(String pushUrl) {
        this.mPushUrl = pushUrl;
    }

    public String getPrivacyKey() {
        return mPrivacyKey;
    }

    /**
     * An empty key turns off URL signing.
     */
    public void setPrivacyKey(String privacyKey) {
        this.mPrivacyKey = privacyKey;
    }

    public String getAuthTime() {
        return mAuthTime;
    }

    /**
     * Must be an integer string in milliseconds whenever a privacy key is set. An empty value
     * turns off signing.
     */
    public void setAuthTime(String authTime) {
        this.mAuthTime = authTime;
    }

    public boolean isMixExtern() {
        return mMixExtern;
    }

    /**
     * Read only by startPush, so the change applies from the next push start.
     */
    public void setMixExtern(boolean mMixExtern) {
        this.mMixExtern = mMixExtern;
    }

    public boolean isMixMain() {
        return mMixMain;
    }

    public void setMixMain(boolean mMixMain) {
        this.mMixMain = mMixMain;
    }

    /**
     * Returns null once onDestroy has run.
     */
    public AlivcLivePusher getAlivcLivePusher() {
        return mAlivcLivePusher;
    }

    /**
     * Affects only the focus done on ACTION_DOWN, not single-tap focus.
     */
    public void setCanFocus(boolean canFocus) {
        this.canFocus = canFocus;
    }

}
