/*
 * Downloads an APK in a started service, shows progress in an ongoing notification and installs
 * the file when it is complete. onCreate sets up FileDownloader and registers a receiver for the
 * broadcast sent when the notification is tapped. onStartCommand reads the URL, title and icon
 * extras, builds the notification and its channel, posts it and starts the download. The download
 * listener updates the shared builder and sets the pause and error flags, and the receiver reads
 * those flags to decide whether a tap pauses or restarts the download. On completion the service
 * installs the file and stops itself, and onDestroy removes the notification and unregisters the
 * receiver.
 */
package com.belrero.updatalibrary.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.belrero.updatalibrary.R;
import com.belrero.updatalibrary.config.Config;
import com.belrero.updatalibrary.utils.FileUtils;

import java.io.File;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class VersionUpdateService  extends Service {

    private static final String PRIMARY_CHANNEL = "default";
    /**
     * Used as the id for notify and cancel, and, as a string, as the channel id.
     */
    private static final int NOTIFICATION_ID = 3;
    /**
     * Set by the listener's paused and error callbacks and cleared by excute; the receiver reads
     * both to choose between pausing and restarting.
     */
    private boolean isPause;
    private boolean isError;
    /**
     * Action of the notification's tap broadcast; the same string is the receiver's filter.
     */
    private String ACTION_CLICK = "ACTION_CLICK";

    private NotificationManager notificationManager;
    /**
     * Shared by every listener callback, which changes it and reposts it through notifyId. It must
     * exist before excute starts the download.
     */
    private NotificationCompat.Builder mBuilder;

    private String url;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化FileDownloader
        FileDownloader.setup(this);
        //广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a registration flag is required; here the receiver is registered as
            // not exported.
            registerReceiver(receiver, new IntentFilter(ACTION_CLICK), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(ACTION_CLICK));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // A null intent carries no URL to download, so the service just stops.
        if (intent == null){
            stopSelf();
        }else{

            notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);

            url = intent.getStringExtra(Config.DOWNLOAD_URL);
            String title = intent.getStringExtra(Config.NOTIFICATION_TITLE);
            int resId = intent.getIntExtra(Config.NOTIFICATION_SMALLICONRES,0);

            Intent intent1 = new Intent(ACTION_CLICK);
            // A tap sends ACTION_CLICK to the receiver; FLAG_CANCEL_CURRENT replaces any earlier
            // PendingIntent for the same broadcast.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            // Falls back to a fixed title when the caller gave none or an empty one.
            if (TextUtils.isEmpty(title)){
                title = "版本更新";
            }

            mBuilder = new NotificationCompat.Builder(this,PRIMARY_CHANNEL);
            // Starts as an indeterminate bar with a waiting text. It is ongoing and not
            // auto-cancelled, so it stays until onDestroy cancels it.
            mBuilder.setSmallIcon(resId)
                    .setContentTitle(title)
                    .setContentText(getString(R.string.notification_wait))
                    .setChannelId(String.valueOf(NOTIFICATION_ID))
                    .setDefaults(36)
                    .setProgress(100, 0, true)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setContentIntent(pendingIntent);

            // Notification channels exist only from Android O; this id matches the one set on the
            // builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(String.valueOf(NOTIFICATION_ID),
                        VersionUpdateService.class.getName(),
                        NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
            }
            notifyId();
            excute();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Clearing both flags before each start means that a tap during the new run pauses it instead
     * of restarting it again.
     */
    private void excute(){
        isPause = false;
        isError = false;
        // The false flag makes the save path the file itself, not a directory.
        FileDownloader.getImpl().create(url)
                .setPath(getSavePath(), false)
                .setListener(downloadListener)
                .start();
    }

    /**
     * Follows the same directory and file-name rule as VersionUpdateConfig.start, so a finished
     * file is found there on a later call.
     */
    private String getSavePath() {
        String fileName = FileUtils.getFileName(url);
        return FileUtils.getAppApkDir(this)+File.separator+fileName;
    }


    private void notifyId(){
        notificationManager.notify(NOTIFICATION_ID,mBuilder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // not set when the service was started with a null intent
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        // Pauses any task using this listener, so it stops calling back into the destroyed
        // service.
        FileDownloader.getImpl().pause(downloadListener);
        unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After an error or a pause, a tap restarts the download; otherwise it pauses it, and
            // the paused callback then sets isPause so that the next tap resumes.
            if (intent.getAction() != null && intent.getAction().equals(ACTION_CLICK)) {
                if (isError){
                    excute();
                }else{
                    if (isPause){
                        excute();
                    }else{
                        FileDownloader.getImpl().pause(downloadListener);
                    }
                }
            }
        }
    };

    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // The byte counts may not be known yet, so the bar stays indeterminate.
            mBuilder.setProgress(totalBytes,soFarBytes,true);
            notifyId();
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            int speed = task.getSpeed();//KB/s
            // The speed is converted to bytes for formatting: for example, 150 KB/s becomes 153600
            // bytes.
            String text = String.format(getString(R.string.notification_content), accuracy(soFarBytes, totalBytes), FileUtils.getReadableFileSize(speed*1024));
            mBuilder.setProgress(totalBytes, soFarBytes,false);
            mBuilder.setContentText(text);
            notifyId();
        }

        // Rounds the percentage half up to a whole number: for example, 512 of 2048 bytes gives
        // "25%", and 12.5 gives "13%". A total of 0 returns "0%" and avoids division by zero.
        private String accuracy(double num, double total) {
            NumberFormat percentFormat = NumberFormat.getInstance();
            percentFormat.setMaximumFractionDigits(0);
            percentFormat.setRoundingMode(RoundingMode.HALF_UP);
            if(total == 0){
                return "0%";
            }else{
                // Caps the value at 100 in case the downloaded count is larger than the total.
                double i = (num / total) * 100 > 100 ? 100 : (num / total) * 100;
                return percentFormat.format(i) + "%";
            }
        }

        /**
         * 如果是整个文件已下完，则直接覆盖安装
         */
        @Override
        protected void completed(BaseDownloadTask task) {
            String path = task.getTargetFilePath();
            FileUtils.installAPK(VersionUpdateService.this,new File(path));
            // Stopping triggers onDestroy, which cancels the notification and unregisters the
            // receiver.
            stopSelf();
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            isPause = true;
            // The isPause flag is set so that the next tap on the notification resumes the
            // download.
            mBuilder.setContentText("下载已暂停，点击继续！");
            notifyId();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            isError = true;
            // The next tap calls excute, which starts a new task for the same URL and save path.
            mBuilder.setContentText("下载失败，请点击重试！");
            notifyId();
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };
}
