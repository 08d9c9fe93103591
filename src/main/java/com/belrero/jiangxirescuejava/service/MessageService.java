/*
 * Puts the service into the foreground each time it is started, showing an ongoing low-importance
 * notification titled with the app name, and asks the system to restart it after it is killed. The
 * channel is made before the notification is built because from Android O a notification on a
 * missing channel is not shown.
 */
package com.belrero.jiangxirescuejava.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.belrero.jiangxirescuejava.R;

/**
 * Keeps the app in the foreground while the home screen lives: MainActivity starts it with
 * startForegroundService, so it must go to the foreground at once.
 */
public class MessageService extends Service {

    private static final String CHANNEL_ID = "jx_message";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channels exist only from Android O; creating one with an id that already exists adds no
        // second channel, so repeating this on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_icon_200)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在运行")
                .build();
        // Reusing the same id on each start replaces the one notification instead of adding
        // another.
        startForeground(NOTIFICATION_ID, notification);
        // The system recreates the service after killing it and calls this method again, possibly
        // with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is only started.
        return null;
    }
}
