/*
 * Keeps an AMap client reporting a fix every 10 seconds while the service is in the foreground.
 * onCreate registers the close receiver first; each onStartCommand then posts the notification and
 * starts the client. Each usable fix is stamped into LocationStatusManager before it is broadcast.
 * The close receiver and onDestroy both release the client, and each release step checks its state
 * first, so running them one after the other does no harm.
 */
package com.belrero.jiangxirescuejava.aidlachieve.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.LocationBean;
import com.belrero.jiangxirescuejava.utlis.LocationUtils;

/**
 * Foreground service that locates continuously and broadcasts every fix as
 * "location_in_background_jx" with the LocationBean in the extra "location" (MainPresenter receives
 * it). It stops on LocationResultUtils' close broadcast or when it is stopped.
 */
public class LocationService extends Service {

    /**
     * The channel is created again on every start; creating an existing id again does not add a
     * second channel.
     */
    private static final String CHANNEL_ID = "location_service";
    /**
     * The same id on every startForeground call, so repeated starts replace the one notification
     * instead of adding more.
     */
    private static final int NOTIFICATION_ID = 1001;
    /** Time between two fixes, in milliseconds. */
    private static final long INTERVAL = 10 * 1000;

    /**
     * Null before the first start and again after stopLocation; startLocation relies on that to
     * know it must build a new client.
     */
    private AMapLocationClient locationClient;
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * this flag keeps onDestroy from unregistering twice.
     */
    private boolean closeReceiverRegistered;

    /**
     * Stops the client before the service; stopSelf then leads to onDestroy, where stopLocation
     * finds the client null and does nothing.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopLocation();
            stopSelf();
        }
    };

    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // When LocationUtils gives null, the fix is dropped: neither the timestamp nor a
            // broadcast is sent.
            LocationBean locationBean = LocationUtils.getLocationBean(location);
            if (locationBean == null) {
                return;
            }
            // Wall-clock time, recorded only for fixes that passed the null check.
            LocationStatusManager.getInstance().onLocationSuccess(System.currentTimeMillis());
            // setPackage keeps the broadcast inside this app.
            sendBroadcast(new Intent("location_in_background_jx").setPackage(getPackageName())
                    .putExtra("location", locationBean));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(LocationResultUtils.CLOSE_BRODECAST_INTENT_ACTION_NAME);
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
        closeReceiverRegistered = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForegroundService requires this within a few seconds of every start.
        startForeground(NOTIFICATION_ID, buildNotification());
        // Safe to reach again on a repeated start command: the client is reused and not restarted
        // while it runs.
        startLocation();
        // Not restarted after the process dies: the receiver of the fixes (MainPresenter) dies with it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopLocation();
        if (closeReceiverRegistered) {
            unregisterReceiver(closeReceiver);
            closeReceiverRegistered = false;
        }
        // true also removes the notification.
        stopForeground(true);
        super.onDestroy();
    }

    private void startLocation() {
        // Options are set once for each new client; a client rebuilt after stopLocation gets the
        // same ones.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous mode: fixes arrive every INTERVAL, that is 10,000 ms.
            option.setOnceLocation(false);
            option.setInterval(INTERVAL);
            option.setNeedAddress(false);
            // Cached fixes are turned off, so each callback carries a fresh position.
            option.setLocationCacheEnable(false);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(locationListener);
        }
        // Skips the start when a repeated start command finds the client already running.
        if (!locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            // Frees the client; setting the field to null lets the next startLocation build a new
            // one.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private Notification buildNotification() {
        // Notification channels exist from API 26; below that NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "定位服务",
                    NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        // Ongoing, so the user cannot swipe the notification away while the service locates.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_icon_200)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在后台定位")
                .setOngoing(true)
                .build();
    }
}
