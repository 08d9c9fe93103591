/*
 * Base screen class that sets up model, presenter, view binding and network tracking in a fixed
 * order: onCreate gives the model the API service, DAO session and current user and registers for
 * connectivity changes, then initView binds views, attaches the presenter and reloads a stored
 * user if none is known. Connectivity changes update hasNetWork on both the activity and its
 * presenter. startLocation checks location permission and takes a single AMap fix, handed to
 * subclasses through afterLocation. onDestroy undoes each setup step; the remaining methods are
 * window, text view, time and image helpers.
 */
package com.belrero.jiangxirescuejava.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenlenix.base.AppBaseActivity;
import com.zenlenix.base.BaseModel;
import com.zenlenix.base.BasePresenter;
import com.zenlenix.base.BaseView;
import com.zenlenix.bean.UserBean;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.receiver.NetChangeObserver;
import com.zenlenix.receiver.NetStateReceiver;
import com.zenlenix.utils.BitmapUtils;
import com.zenlenix.utils.HttpStatus;
import com.zenlenix.utils.TimeUtils;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.bean.LocationBean;
import com.belrero.jiangxirescuejava.net.ApiServiceFactory;
import com.belrero.jiangxirescuejava.utlis.LocationUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseActivity<T extends BaseModel, E extends BasePresenter> extends AppBaseActivity<T, E> implements BaseView, NetChangeObserver {

    /**
     * Set in initView and unbound in onDestroy without a null check, so a subclass that never
     * reaches initView fails on destroy.
     */
    private Unbinder bind;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is wired here, before initView attaches it to the presenter, so presenter
        // calls can already reach the service and DAO session.
        if (model != null)
            model.setService(ApiServiceFactory.getApiServiceInstance(this), JXApp.mDaoSession);
        // Copies the user only if the application already holds one; otherwise model.user stays
        // unset.
        if (model != null && JXApp.getInstance().getUserBean() != null)
            model.user = JXApp.getInstance().getUserBean();
        // Registration is undone in onDestroy; the flag is seeded from current connectivity so it
        // is right before the first change callback.
        NetStateReceiver.registerObserver(this);
        hasNetWork = HttpStatus.isNetworkAvailable(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The left button routes through onBackPressed, so any subclass override of back handling
        // also applies to it.
        if (titlebarView != null) {
            titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        bind = ButterKnife.bind(this);
        if (presenter != null)
            presenter.attachView(model, this);
        // Only when the model has no user: the first stored UserInfo row is wrapped and set on the
        // application, not on model.user, so this model's user is not changed here; later screens
        // pick it up in onCreate.
        if (model != null && model.user == null) {
            UserInfo userInfo = JXApp.mDaoSession.getUserInfoDao().queryBuilder().limit(1).unique();
            if (userInfo != null) {
                JXApp.getInstance().setUserBean(new UserBean(userInfo));
            }
        }
    }

    /**
     * 获取用户是否有权限
     *
     * @return
     */
    public boolean havePermission() {
        // Power is granted only when is_power is exactly "1"; any other value, including empty,
        // returns false after a warning toast. getUserInfo and its is_power must be non-null or
        // this throws.
        boolean have = JXApp.getInstance().getUserInfo().getIs_power().equals("1");
        if (!have) {
            Toasty.warning(this, "当前账号没有操作权限").show();
        }
        return have;
    }

    /**
     * 设置窗口的背景色透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {

        // Works on the given activity's window, not necessarily this one; alpha 1.0 is opaque and
        // lower values fade the whole window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0

        activity.getWindow().setAttributes(lp);
    }


    private AMapLocationClient locationClientSingle = null;

    public void startLocation() {
        // From Android M both coarse and fine location must be granted; if either check returns
        // -1, the denied result, both are requested under code 100 and the fix waits for
        // onRequestPermissionsResult. Older versions start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == -1 || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == -1) {
                String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                requestPermissions(permissions, 100);
            } else {
                openLocation();
            }
        } else {
            openLocation();
        }
    }

    private void openLocation() {
        if (locationClientSingle == null)
            locationClientSingle = new AMapLocationClient(this.getApplicationContext());
        // A fresh option each call asks for a single fix with an address and no cached location,
        // so one call yields at most one current result.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(false);
        locationClientSingle.setLocationOption(option);
        locationClientSingle.setLocationListener(locationSingleListener);
        locationClientSingle.startLocation();
    }

    public void stopLocation() {
        if (locationClientSingle != null) {
            locationClientSingle.stopLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 100 matches startLocation; the fix starts only if no result is denied, and an empty
        // results array leaves the flag false.
        if (requestCode == 100) {
            boolean locationPermissionGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    locationPermissionGranted = false;
                    break;
                }
            }
            if (locationPermissionGranted)
                openLocation();
        }
    }

    /**
     * Null locations, and locations LocationUtils cannot convert to a LocationBean, are dropped
     * silently, so afterLocation sees only converted results.
     */
    AMapLocationListener locationSingleListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                LocationBean locationBean = LocationUtils.getLocationBean(location);
                if (locationBean != null)
                    afterLocation(locationBean);

            }
        }
    };

    public void afterLocation(LocationBean locationBean) {

    }

    /**
     * Undoes each setup step: observer removed, views unbound, location client destroyed and
     * nulled so a repeat call skips it, presenter detached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetStateReceiver.removeRegisterObserver(this);
        bind.unbind();
        if (locationClientSingle != null) {
            locationClientSingle.onDestroy();
            locationClientSingle = null;
        }
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void showLoading(String msg) {
        if (TextUtils.isEmpty(msg))
            showLoadingDialog();
        else
            showLoadingDialog(msg);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Maps the connection type to a toast, anything other than WiFi, 2G, 3G or 4G showing the
     * unknown-network text, then marks the network available on both this activity and its
     * presenter so both see the same state.
     */
    @Override
    public void onNetConnected(HttpStatus.NetType type) {
        String msg = "";
        switch (type) {
            case NETWORK_WIFI: {
                msg = "当前网络为WIFI";
                break;
            }

            case NETWORK_CLASS_2_G: {
                msg = "当前网络为手机2G";
                break;
            }

            case NETWORK_CLASS_3_G: {
                msg = "当前网络为手机3G";
                break;
            }

            case NETWORK_CLASS_4_G: {
                msg = "当前网络为手机4G";
                break;
            }

            default: {
                msg = "未知网络";
                break;
            }
        }
        Toasty.info(this, msg).show();
        hasNetWork = true;
        if (presenter != null)
            presenter.hasNetWork = true;
    }

    @Override
    public void onNetDisConnect() {
        hasNetWork = false;
        Toasty.info(this, "进入无网络空间").show();
        if (presenter != null)
            presenter.hasNetWork = false;
    }

    public void canDoNetWork() {
        if (!hasNetWork) {
        }
    }


    /**
     * Defaults to true but is overwritten in onCreate, then kept current by the two network
     * callbacks.
     */
    public boolean hasNetWork = true;

    /**
     * Server-synced clock: mNetTime is seconds, turned into milliseconds by appending "000", plus
     * time elapsed since mFirstTime, which must come from elapsedRealtime too. Example: mNetTime
     * 100, mFirstTime 5000, now 8000 gives 3000 + 100000 = 103000 ms. With mNetTime 0 the local
     * clock is used instead.
     */
    public String getSyncTime() {
        if (JXApp.mNetTime != 0) {
            long firstTime = JXApp.mFirstTime;
            long reachTime = SystemClock.elapsedRealtime() - firstTime + Long.parseLong(JXApp.mNetTime + "000");
            Date date = new Date(reachTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return simpleDateFormat.format(date);
        } else {
            return TimeUtils.getCurrTime("yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * 全面屏适配
     */
    public void fullScreen() {
        // Android L and later clear the translucent flag, lay content out under the status bar and
        // paint the bar transparent; KitKat can only set the translucent flag; older versions are
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.clearFlags(flagTranslucentStatus);
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);//设置透明
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * 设置根布局的FitsSystemWindows
     * 注：isOverlap 直接作为根布局 setFitsSystemWindows 的参数
     *
     * @param activity
     * @param isOverlap
     */
    public void setRootViewFitsSystemWindows(Activity activity, boolean isOverlap) {
        //判断版本是否小于Android 4.4,小于则不作处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // android.R.id.content holds the activity's layout as its first child; nothing happens
            // before setContentView has added one.
            ViewGroup winContent = activity.findViewById(android.R.id.content);
            if (winContent.getChildCount() > 0) {
                ViewGroup rootView = (ViewGroup) winContent.getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(isOverlap);
                }
            }
        }
    }

    public void setLeftTextViewDrawable(TextView tv, int drawableId, int padding) {
        // Intrinsic bounds keep the drawable's own size; the other three sides are set to null,
        // clearing any drawables they held.
        Drawable draw = getResources().getDrawable(drawableId);
        tv.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null);
        tv.setCompoundDrawablePadding(padding);
    }

    public void setRightTextViewDrawable(TextView tv, int drawableId, int padding) {
        Drawable draw = getResources().getDrawable(drawableId);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, draw, null);
        tv.setCompoundDrawablePadding(padding);
    }

    public void setLeftAndRightDrawable(TextView tv, int lefredRawableId, int rightDrawableId, int padding) {
        Drawable draw = getResources().getDrawable(lefredRawableId);
        Drawable drawRight = getResources().getDrawable(rightDrawableId);
        tv.setCompoundDrawablesWithIntrinsicBounds(draw, null, drawRight, null);
        tv.setCompoundDrawablePadding(padding);
    }

    /**
     * The view itself is hidden when text is null or empty, and shown otherwise.
     */
    public void setTextViewText(TextView tv, String text) {
        tv.setText(text);
        if (TextUtils.isEmpty(text))
            tv.setVisibility(View.GONE);
        else
            tv.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the container, not just the text, when the text is empty or a zero written as "0",
     * "0.0" or "0.00"; "0.000" or "00" stay visible. isEmpty runs first, so a null text never
     * reaches equals.
     */
    public void setTextViewText(View container, TextView tv, String text) {
        tv.setText(text);
        if (TextUtils.isEmpty(text) || text.equals("0") || text.equals("0.0") || text.equals("0.00"))
            container.setVisibility(View.GONE);
        else
            container.setVisibility(View.VISIBLE);
    }

    /**
     * Any comma makes the input a list of URIs, each decoded to a bitmap and Base64-encoded,
     * joined by commas with the trailing one cut: "a,b" gives "A,B" for encodings A and B. Base64
     * output has no commas, so the list splits cleanly again.
     */
    public String getBase64(String filePath) {
        if (filePath.contains(",")) {
            String[] filePaths = filePath.split(",");
            StringBuffer sb = new StringBuffer();
            for (String file : filePaths) {
                Uri uri = Uri.fromFile(new File(file));
                if (file.contains("external_path") && file.contains("content"))
                    uri = Uri.parse(file);
                Bitmap bmp = BitmapUtils.getBitmapFormUri(this, uri);
                String fixPhotoBase = BitmapUtils.bitmapToBase64(bmp);
                sb.append(fixPhotoBase);
                sb.append(",");
            }

            String result = sb.toString();
            return result.substring(0, result.length() - 1);
        } else {
            Uri uri = Uri.fromFile(new File(filePath));
            if (filePath.contains("external_path") && filePath.contains("content"))
                uri = Uri.parse(filePath);
            Bitmap bmp = BitmapUtils.getBitmapFormUri(this, uri);
            return BitmapUtils.bitmapToBase64(bmp);
        }
    }
}
