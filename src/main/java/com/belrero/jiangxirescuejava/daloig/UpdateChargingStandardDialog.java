/*
 * Builds a bottom-animated dialog that downloads a file from a caller-given URL with EasyHttp,
 * showing progress in the dialog and in an ongoing notification. The Builder is configured with
 * setForceUpdate and setDownloadUrl. onClick is driven by the flags mDownloading and
 * mDownloadComplete: the update view starts a download and is ignored while one is running. After
 * completion, a tap either sends a media scan broadcast for the saved file or downloads again if
 * the file is gone. The download callbacks update the views, the notification and these flags, and
 * onEnd restores cancelability unless the update is forced.
 */
package com.belrero.jiangxirescuejava.daloig;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.aop.CheckNet;
import com.belrero.jiangxirescuejava.aop.Permissions;
import com.belrero.jiangxirescuejava.aop.SingleClick;

import java.io.File;

public final class UpdateChargingStandardDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        /** 下载按钮、进度条、关闭按钮 */
        private final TextView mUpdateView;
        /**
         * Shown only between onStart and onEnd of a download.
         */
        private final ProgressBar mProgressView;
        /**
         * Hidden while forced or while downloading; onEnd does not show it again.
         */
        private final TextView mCloseView;

        /** 下载地址 */
        private String mDownloadUrl;
        /** 文件的 MD5 */
        private String mFileMd5;
        /** 是否下载完成 */
        private boolean mDownloadComplete;
        /** 是否强制更新 */
        private boolean mForceUpdate;
        /** 是否下载中 */
        private boolean mDownloading;
        /** 文件对象 */
        private File mApkFile;

        public Builder(Context context) {
            super(context);

            // The dialog starts non-cancelable; only setForceUpdate(false) and onEnd of a
            // non-forced download turn cancelling back on.
            setContentView(R.layout.update_charging_standard_dialog);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setCancelable(false);

            mProgressView = findViewById(R.id.pb_update_progress);
            mUpdateView = findViewById(R.id.tv_update_update);
            mCloseView =findViewById(R.id.tv_update_close);
            setOnClickListener(mUpdateView, mCloseView);


        }

        /**
         * Call this before any download, because onEnd reads mForceUpdate to decide whether to
         * allow cancelling again.
         */
        public Builder setForceUpdate(boolean forceUpdate) {
            mForceUpdate = forceUpdate;
            mCloseView.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            setCancelable(!forceUpdate);
            return this;
        }

        /**
         * 设置下载 Url
         */
        public Builder setDownloadUrl(String url) {
            // Read only when downloadApk builds the request, so it must be set before the first
            // tap.
            mDownloadUrl = url;
            return this;
        }

        /**
         * 文件的 MD5
         */
        public Builder setFileMd5(String md5) {
            mFileMd5 = md5;
            return this;
        }

        /**
         * Views are matched by identity, so only the two views registered in the constructor reach
         * a branch. mApkFile is non-null whenever mDownloadComplete is true, because only a
         * started download's onComplete sets that flag.
         */
        @SingleClick
        @Override
        public void onClick(View v) {
            // When the download is done, a second tap rescans the file if it is still on disk,
            // otherwise downloads again. Taps during a download are ignored.
            if (v == mCloseView) {
                // 关闭对话框
                dismiss();
            } else if (v == mUpdateView) {
                if (mDownloadComplete) {
                    if (mApkFile.isFile()) {
                        // 如果这个文件存在就直接打开
                        installApk();
                    } else {
                        // 如果这个文件不存在就重新下载
                        downloadApk();
                    }
                } else if (!mDownloading) {
                    // 开始下载文件
                    downloadApk();
                }
            }
        }

        @CheckNet
        @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES})
        private void downloadApk() {
            // 设置对话框不能被取消
            setCancelable(false);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // The app's uid serves as the notification id, so every progress update replaces the
            // same notification and onError's cancel removes it.
            final int notificationId = getContext().getApplicationInfo().uid;
            final String notificationChannelId;
            // 适配 Android 8.0 通知特性
            if (Build.VERSION.SDK_INT >= 26) {
                // 设置通知渠道 ID 和名称
                NotificationChannel channel =
                        new NotificationChannel(getString(R.string.update_notification_channel_id),
                                "收费标准下载", NotificationManager.IMPORTANCE_LOW);
                // 关闭指示灯
                channel.enableLights(false);
                // 关闭震动
                channel.enableVibration(false);
                // 清空震动模式
                channel.setVibrationPattern(new long[]{0});
                // 关闭提示音
                channel.setSound(null, null);
                // 创建通知渠道
                notificationManager.createNotificationChannel(channel);
                // Below API 26 no channel is created, because NotificationChannel exists only from
                // API 26 on.
                notificationChannelId = channel.getId();
            } else {
                notificationChannelId = "";
            }

            // One builder is shared by all callbacks, so settings made during progress carry into
            // the completion notification unless they are overwritten.
            final NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getContext(), notificationChannelId)
                            .setWhen(System.currentTimeMillis())
                            .setContentTitle(getString(R.string.app_name))
                            .setSmallIcon(R.mipmap.ic_icon_200)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_icon_200))
                            .setDefaults(8)
                            .setVibrate(new long[]{0})
                            .setSound(null)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            // The target is a fixed name in the external storage root, built from the app name, so
            // every download uses the same path.
            mApkFile = new File(Environment.getExternalStorageDirectory().getPath(), getString(R.string.app_name) + "_gaozhishu.jpg");

            EasyHttp.download(getDialog()).method(HttpMethod.GET).file(mApkFile).url(mDownloadUrl).listener(new OnDownloadListener() {

                @Override
                public void onStart(File file) {
                    // mDownloadComplete is cleared here, so a re-download after deletion resets
                    // the completed state until it finishes.
                    mDownloading = true;
                    mDownloadComplete = false;
                    // 隐藏关闭按钮
                    mCloseView.setVisibility(View.GONE);
                    // 显示进度条按钮
                    mProgressView.setVisibility(View.VISIBLE);

                    mUpdateView.setText(R.string.update_status_start);
                }

                @Override
                public void onProgress(File file, int progress) {
                    // progress is a percentage: 42 sets the bar to 42 of 100 and formats
                    // update_status_running with 42.
                    mUpdateView.setText(String.format(getString(R.string.update_status_running), progress));
                    mProgressView.setProgress(progress);

                    notificationBuilder.setContentText(String.format(getString(R.string.update_status_running), progress));
                    notificationBuilder.setProgress(100, progress, false);
                    notificationBuilder.setAutoCancel(false);
                    // While running, the notification is ongoing and not auto-cancel, so the user
                    // cannot swipe it away.
                    notificationBuilder.setOngoing(true);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }

                @Override
                public void onComplete(File file) {
                    // Once finished, the notification becomes auto-cancel and no longer ongoing,
                    // so tapping or swiping it removes it.
                    notificationBuilder.setContentText(String.format(getString(R.string.update_status_successful), 100));
                    notificationBuilder.setProgress(100, 100, false);
                    // Tapping the finished notification broadcasts getInstallIntent().
                    notificationBuilder.setContentIntent(PendingIntent.getBroadcast(getContext(), 1, getInstallIntent(), 1));
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setOngoing(false);
                    notificationManager.notify(notificationId, notificationBuilder.build());

                    mUpdateView.setText("下载成功，点击查看");
                    // From here on, onClick checks mApkFile instead of starting a new download.
                    mDownloadComplete = true;
                }

                @Override
                public void onError(File file, Exception e) {
                    // mDownloadComplete stays false after an error, so the next tap starts a fresh
                    // download.
                    notificationManager.cancel(notificationId);
                    mUpdateView.setText(R.string.update_status_failed);

                    // 删除已下载的文件
                    file.delete();
                }

                @Override
                public void onEnd(File file) {
                    // onEnd holds the reset shared by both outcomes: the progress bar is zeroed
                    // and hidden, and mDownloading is cleared so taps work again.
                    mProgressView.setProgress(0);
                    mProgressView.setVisibility(View.GONE);

                    mDownloading = false;
                    // A forced update keeps the dialog non-cancelable even after a failure.
                    if (!mForceUpdate) {
                        // 设置对话框可以被取消
                        setCancelable(true);
                    }
                }
            }).start();
        }

        /**
         * Only triggers the scan broadcast; the returned intent is not used.
         */
        private void installApk() {
            getInstallIntent();
        }

        /**
         * Sends a media scan broadcast for the downloaded file, then returns the same
         * intent.
         */
        private Intent getInstallIntent() {
            // 通知媒体库扫描下载的文件
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // 设置文件路径
            intent.setData(Uri.fromFile(mApkFile));
            // 发送系统广播
            getContext().sendBroadcast(intent);
            // Each call sends a new broadcast, whether it comes from a tap or from building the
            // notification intent.
            return intent;
        }
    }
}
