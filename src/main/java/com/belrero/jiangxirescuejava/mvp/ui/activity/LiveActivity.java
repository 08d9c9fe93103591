/*
 * Runs a camera live-push screen: it reads a push url and an id from the launching intent, makes
 * sure camera and storage permissions are granted, then wires the LivePusherView to the start/stop
 * status dialog and to the more-settings, sharpness and resolution popups. Starting and stopping
 * go through the presenter first, and its onSuccess reply, tagged START, STOP or PAUSE, then
 * starts the push or stops it and closes the screen. Camera, flash, rotate and push calls run on a
 * small background pool, and the view changes they cause are posted back to the views. The pusher
 * and popups exist only after checkOK has run, so the lifecycle hooks check pusherView for null
 * first.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.zenlenix.utils.HttpStatus;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.LiveContract;
import com.belrero.jiangxirescuejava.mvp.model.LiveModel;
import com.belrero.jiangxirescuejava.mvp.presenter.LivePresenter;
import com.belrero.jiangxirescuejava.widget.live.LivePopupWindow;
import com.belrero.jiangxirescuejava.widget.live.LivePopupWindowSetting;
import com.belrero.jiangxirescuejava.widget.live.LivePusherView;
import com.belrero.jiangxirescuejava.widget.live.LiveStatusDialog;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.jetbrains.annotations.NotNull;

public class LiveActivity extends BaseActivity<LiveModel, LivePresenter>
        implements LiveContract.ILiveView, LivePopupWindow.OnLiveMoreSettingListener, LiveStatusDialog.OnLiveDialogOnclick, LivePusherView.OnLivePushListener {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_flash)
    ImageView ivFlash;
    @BindView(R.id.iv_conversion)
    ImageView ivConversion;
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Found and set up in checkOK, so it stays null until the permissions are granted; back press,
     * resume, pause, configuration and network hooks all test it before use.
     */
    LivePusherView pusherView;
    LivePopupWindow livePopupWindow;
    LiveStatusDialog liveStatusDialog;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add_top_left)
    ImageView ivAddTopLeft;
    @BindView(R.id.iv_add_top_right)
    ImageView ivAddTopRight;
    @BindView(R.id.iv_add_bottom_right)
    ImageView ivAddBottomRight;
    @BindView(R.id.iv_add_bottom_left)
    ImageView ivAddBottomLeft;

    /**
     * A second inflation of the same layout that is never attached to the window; it is only
     * passed as the anchor when the sharpness and resolution popups are shown.
     */
    View rootView;

    LivePopupWindowSetting resolutionWindow;
    LivePopupWindowSetting sharpnessWindow;
    /**
     * Push url and the id sent with every presenter call; each falls back to an empty string when
     * its extra is absent, and both stay null when the intent has no extras at all.
     */
    String url;
    String id;

    /**
     * Daemon pool with five core threads, named from the pattern, that runs the pusher calls
     * started by clicks and presenter replies; onDestroy shuts it down.
     */
    ScheduledExecutorService mExecutorService = new ScheduledThreadPoolExecutor(5,
                    new BasicThreadFactory.Builder().namingPattern("jxjy-schedule-pool-%d").daemon(true).build());
    /**
     * On any message it releases the pusher, hides the loading indicator and closes the screen;
     * onDestroy removes whatever is still queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pusherView.onDestroy();
            dismissLoading();
            finish();
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotTitleBar();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url","");
            id = bundle.getString("id","");
        }
        setContentView(R.layout.activity_live);
        // Inflated after setContentView and kept apart from the shown hierarchy, so views looked
        // up in it would not be the visible ones.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_live,null);
    }

    @Override
    public void initView() {
        super.initView();
        // Runtime permissions start at API 23; on older devices they are granted at install time,
        // so setup runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // If any one of the three is denied, all three are requested together under code
                // 102, and onRequestPermissionsResult picks up the answer.
                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},102);
            }else {
                checkOK();
            }
        }else {
            checkOK();
        }

    }

    /**
     * Reached only once the permissions hold, either straight from initView or from
     * onRequestPermissionsResult; everything the click handlers and dialog callbacks use is
     * created here.
     */
    private void checkOK(){
        pusherView = findViewById(R.id.live_pusher);
        pusherView.init(this);
        pusherView.setOrientation(pusherView.mOrientation);
        pusherView.setAuthTime("" + SystemClock.currentThreadTimeMillis());
        pusherView.setLivePushListener(this);
        pusherView.setPushUrl(url);

        livePopupWindow = new LivePopupWindow(this);
        livePopupWindow.setLiveMoreSettingListener(this);

        liveStatusDialog = new LiveStatusDialog(this);
        liveStatusDialog.setDialogClick(this);

        // The second argument selects the popup kind; the labels below are set in order, and the
        // position the popup reports back goes unchanged to the pusher.
        resolutionWindow = new LivePopupWindowSetting(this,"0");
        sharpnessWindow = new LivePopupWindowSetting(this,"1");

        resolutionWindow.setListener(new LivePopupWindowSetting.OnLiveSettingListener() {
            @Override
            public void onClick(int pos) {
                pusherView.setResolution(pos);
            }
        });
        sharpnessWindow.setListener(new LivePopupWindowSetting.OnLiveSettingListener() {
            @Override
            public void onClick(int pos) {
                pusherView.setSharpness(pos);
            }
        });
        sharpnessWindow.setText("清晰","流畅");
        resolutionWindow.setText("720P","540P","480P");
    }

    @OnClick({R.id.iv_start, R.id.iv_close,R.id.iv_flash,R.id.iv_conversion, R.id.iv_rotate, R.id.iv_more})
    public void onViewClicked(View view) {
        // Copied to a final local so the background runnable can read it; it shadows the id field,
        // which is why this.id is used below.
        final int id = view.getId();
        // Conversion, close, flash and rotate run on the pool, while start and more are handled
        // below on the UI thread. A close click goes through both switches: the pool branch shuts
        // down only when not pushing, and the UI branch shows the status dialog only when pushing.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                switch (id){
                    case R.id.iv_conversion:
                        pusherView.switchCamera();
                        break;
                    case R.id.iv_close:
                        if(!pusherView.isPushing2()) {
                            pusherView.setCanFocus(false);
                            pusherView.onDestroy();
                            finish();
                        }

                        break;
                    case R.id.iv_flash:
                        // The selection is read before toggling, and if setFlash returns false the
                        // icon stays as it is. Example: unselected (b false) asks for flash on,
                        // then shows the off-flash icon and becomes selected.
                        final boolean b = ivFlash.isSelected();
                        if (!pusherView.setFlash(!b)){
                            return;
                        }
                        // The icon change is posted to the view because this code runs on a pool
                        // thread.
                        ivFlash.post(new Runnable() {
                            @Override
                            public void run() {
                                ivFlash.setImageDrawable(b?getDrawable(R.mipmap.icon_live_open_flash):getDrawable(R.mipmap.icon_live_off_flash));
                                ivFlash.setSelected(!ivFlash.isSelected());
                            }
                        });

                        break;
                    case R.id.iv_rotate:
                        // Selected means the screen is landscape now, so a click returns to
                        // portrait; the pusher receives the enum's ordinal, not the enum itself.
                        if (ivRotate.isSelected()){
                            pusherView.setOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal());
                        }else {
                            pusherView.setOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.ordinal());
                        }
                        ivRotate.post(new Runnable() {
                            @Override
                            public void run() {
                                ivRotate.setSelected(!ivRotate.isSelected());
                            }
                        });
                        break;

                }
            }
        });

        switch (id){
            case R.id.iv_start:
                // Selected means a live is running, so the click opens the status dialog;
                // otherwise the presenter is asked to start, and the push itself begins only when
                // onSuccess gets START.
                if (ivStart.isSelected()){
                    liveStatusDialog.show();
                }else {
                    presenter.startLive(this.id);
                }
                break;
            case R.id.iv_more:
                livePopupWindow.show(ivMore);
                break;
            case R.id.iv_close:
                if (pusherView.isPushing2()){
                    liveStatusDialog.show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until checkOK has built the pusher, that is while permissions are
        // still pending.
        if (pusherView==null){
            return;
        }
        if (!pusherView.isPushing2()){
            // Goes through the close button so the same background teardown runs; while pushing,
            // the user is only warned.
            ivClose.performClick();
        }else {
            Toasty.warning(this,"正在直播中。").show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pusherView!=null){
            pusherView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pusherView!=null){
            pusherView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending close message so the handler cannot act on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            // shutdown lets tasks already queued finish but accepts no new ones.
            mExecutorService.shutdown();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pusherView!=null) {
            pusherView.onConfigurationChanged(newConfig);
        }
        // The divider shows in every rotation other than the natural one.
        if (getWindowManager().getDefaultDisplay().getRotation() != Surface.ROTATION_0) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String suc,String msg,String tit) {
        // suc is compared to OK ignoring case, and tit names the request that replied. START
        // starts the push in the background and then flips the button; STOP and PAUSE tear down
        // and close without touching the button; any other OK tag only flips the button. A reply
        // other than OK shows msg as an error.
        if (suc.toUpperCase().equals("OK")){
            if(tit.equals("START")){
                mExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        pusherView.startPush();
                        dismissLoading();
                    }
                });
            }else if(tit.equals("STOP") || tit.equals("PAUSE")){
                stop();
                return;
            }
            // Captured before posting so the icon and the new selection come from the same state:
            // b false (idle) shows the stop icon and marks the button selected.
            final boolean b = ivStart.isSelected();
            ivStart.post(new Runnable() {
                @Override
                public void run() {
                    ivStart.setImageDrawable(b?getDrawable(R.mipmap.icon_live_start2):getDrawable(R.mipmap.icon_live_stop));
                    ivStart.setSelected(!b);
                }
            });
        }else {
            onFailure(msg);
            dismissLoading();
        }
    }

    /**
     * Runs on the pool in a fixed order: focus off, push stopped, pusher released, loading hidden,
     * and only then the screen closes.
     */
    private void stop(){
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                pusherView.setCanFocus(false);
                pusherView.stopPush();
                pusherView.onDestroy();
                dismissLoading();
                finish();
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this,msg).show();
    }

    @Override
    public void onSDKOrSystemError(String msg) {
        Toasty.error(this,msg).show();
        // Any SDK or system error ends the screen after the toast.
        finish();
    }

    @Override
    public void onPushURLAuthenticationOverdue() {
        
    }

    @Override
    public void onNetConnected(HttpStatus.NetType netType) {
        super.onNetConnected(netType);
        if (pusherView!=null){
            // A returning network connection asks the pusher to reconnect asynchronously, but only
            // once it exists.
            pusherView.reconnectPushAsync();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102){
            // b stays true only if there are results and none is a denial, so an empty results
            // array counts as not granted.
            boolean b = grantResults.length > 0;
            for (int a:grantResults){
                if (a==PackageManager.PERMISSION_DENIED){
                    b = false;
                    break;
                }
            }
            if (b){
                checkOK();
            }else {
                // Any denial closes the screen instead of building the pusher.
                finish();
            }
        }
    }

    @Override
    public void onClick(@NotNull String tit) {
        // TIME_OUT asks the presenter to pause and STOP asks it to stop; both replies reach
        // onSuccess, which closes the screen. Any other tag only dismisses the dialog.
        switch (tit){
            case "TIME_OUT":
                presenter.pauseLive(id);
                break;
            case "STOP":
                presenter.stopLive(id);
                break;
        }
        liveStatusDialog.dismiss();
    }

    @Override
    public void onMoreSettingClick(int position) {
        // Position 0 opens sharpness and 1 opens resolution, both anchored on rootView; 2 switches
        // to overlay mode, which shows back and the four corner buttons.
        switch (position){
            case 0:
                sharpnessWindow.show(rootView);
                break;
            case 1:
                resolutionWindow.show(rootView);
                break;
            case 2:
                hideSetting(false);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_add_top_left, R.id.iv_add_top_right, R.id.iv_add_bottom_right, R.id.iv_add_bottom_left})
    public void onClicked(View view) {
        // Only the back button acts, leaving overlay mode; clicks on the four corner buttons are
        // bound here but match no case.
        switch (view.getId()) {
            case R.id.iv_back:
                hideSetting(true);
                break;
        }
    }

    private int[] getLocation(View view){
        int[] location = new int[2];
        ivAddTopRight.getLocationOnScreen(location);
        return location;
    }

    private void openAlbum(){
        // Asks any app that handles GET_CONTENT for an image; the result comes back under request
        // code 1230.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 1230);
    }

    /**
     * true brings back the normal controls (settings bar, start and close) and hides back and the
     * four corner buttons; false does the reverse.
     */
    private void hideSetting(boolean hide){
        ivBack.setVisibility(hide?View.GONE:View.VISIBLE);
        ivAddBottomLeft.setVisibility(hide?View.GONE:View.VISIBLE);
        ivAddBottomRight.setVisibility(hide?View.GONE:View.VISIBLE);
        ivAddTopLeft.setVisibility(hide?View.GONE:View.VISIBLE);
        ivAddTopRight.setVisibility(hide?View.GONE:View.VISIBLE);

        llSetting.setVisibility(hide?View.VISIBLE:View.GONE);
        ivStart.setVisibility(hide?View.VISIBLE:View.GONE);
        ivClose.setVisibility(hide?View.VISIBLE:View.GONE);
    }
}
