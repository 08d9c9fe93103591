/*
 * Base fragment-hosting screen with the plain base activity's setup minus some steps: onCreate
 * wires the model's service, DAO session and user and registers for connectivity changes; initView
 * binds views and attaches the presenter but does not reload a stored user. The title bar's left
 * button calls finish() directly, and network changes update only this activity's hasNetWork, not
 * the presenter's. A one-shot AMap location is requested behind a runtime permission check and
 * delivered through afterLocation; onDestroy releases every piece in turn.
 */
package com.belrero.jiangxirescuejava.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenlenix.base.AppBaseFragmentActivity;
import com.zenlenix.base.BaseModel;
import com.zenlenix.base.BasePresenter;
import com.zenlenix.base.BaseView;
import com.zenlenix.receiver.NetChangeObserver;
import com.zenlenix.receiver.NetStateReceiver;
import com.zenlenix.utils.HttpStatus;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.bean.LocationBean;
import com.belrero.jiangxirescuejava.net.ApiServiceFactory;
import com.belrero.jiangxirescuejava.utlis.LocationUtils;

public class BaseFragmentActivity<T extends BaseModel, E extends BasePresenter> extends AppBaseFragmentActivity<T, E> implements BaseView, NetChangeObserver {

    /**
     * Unbound in onDestroy without a null check, so initView must have run before the activity is
     * destroyed.
     */
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Model gets its service and DAO session here, before initView attaches it to the
        // presenter; the user is copied only if the application has one.
        if (model != null)
            model.setService(ApiServiceFactory.getApiServiceInstance( this),JXApp.mDaoSession);
        if (model != null && JXApp.getInstance().getUserBean() != null)
            model.user = JXApp.getInstance().getUserBean();
        // Paired with removal in onDestroy; hasNetWork is seeded from current connectivity before
        // any callback.
        NetStateReceiver.registerObserver((NetChangeObserver) this);
        hasNetWork = HttpStatus.isNetworkAvailable(this);
    }

    @Override
    public void initView() {
        super.initView();
        if (titlebarView != null) {
            titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish() closes the screen directly, bypassing onBackPressed and any
                    // override of it.
                    finish();
                }
            });
        }
        bind = ButterKnife.bind(this);
        if (presenter != null)
            presenter.attachView(model, this);
    }

    /**
     * 设置窗口的背景色透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0

        activity.getWindow().setAttributes(lp);
    }


    /**
     * Lazily created, reused by later requests, destroyed and nulled in onDestroy.
     */
    private AMapLocationClient locationClientSingle = null;

    public void startLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M both location permissions are needed; if either check returns -1
            // (denied), both are requested with code 100 and the fix waits for the result
            // callback.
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
        // Each call sets a single fix with address and no cached location, so one call yields at
        // most one callback.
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

        // Starts the fix only when code 100 comes back with no denied result; an empty results
        // array leaves the flag false.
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
     * Drops null locations and those LocationUtils cannot convert, so afterLocation gets only
     * usable beans.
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

    /**
     * Empty hook for subclasses that want the one-shot fix.
     */
    public void afterLocation(LocationBean locationBean) {

    }

    /**
     * Destroying and nulling the client lets a repeated teardown skip it; the presenter is
     * detached last.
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
     * Any type beyond WiFi, 2G, 3G and 4G shows the unknown-network toast; only this activity's
     * flag is set, the presenter's stays as it was.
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
    }

    /**
     * Clears only the activity's flag; the presenter is not told.
     */
    @Override
    public void onNetDisConnect() {
        hasNetWork = false;
        Toasty.info(this, "进入无网络空间").show();
    }

    public void canDoNetWork() {
        if (!hasNetWork) {
        }
    }


    /**
     * Starts true, replaced in onCreate, then tracked by the two network callbacks.
     */
    public boolean hasNetWork = true;


    /**
     * 全面屏适配
     */
    public void fullScreen() {
        // Android L and later lay content under a transparent status bar; KitKat only sets the
        // translucent flag; older versions are untouched.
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

}
