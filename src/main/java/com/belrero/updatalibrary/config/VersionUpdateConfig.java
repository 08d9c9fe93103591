/*
 * Collects a context, a download URL and notification options through a builder, then either
 * installs an APK already on disk or hands the download to VersionUpdateService. The options reach
 * the service as intent extras keyed by the Config constants. Call build before start; start does
 * nothing without a context and a URL.
 */
package com.belrero.updatalibrary.config;

import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.belrero.updatalibrary.service.VersionUpdateService;
import com.belrero.updatalibrary.utils.FileUtils;

import java.io.File;

public class VersionUpdateConfig {

    private Context context;
    private String url;
    private String notificationTitle;
    /**
     * Stays 0 when the builder never sets it; the service passes the value straight to
     * setSmallIcon.
     */
    private int notificaionSmallIconRes;

    private VersionUpdateConfig(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.notificationTitle = builder.notificationTitle;
        this.notificaionSmallIconRes = builder.notificaionSmallIconRes;
    }

    public void start(){
        if (context == null){
            return;
        }
        if (url == null){
            return;
        }

        // Resolves the file from the app APK directory and the URL's file name, the same rule the
        // service's getSavePath uses, so a file left by an earlier download is found here.
        String filePath = FileDownloadUtils.getTargetFilePath(FileUtils.getAppApkDir(context), true, FileUtils.getFileName(url));
        if (filePath != null&&new File(filePath).exists()){
            // A file already at the target path is installed directly, and no download is started.
            FileUtils.installAPK(context,new File(filePath));
        }else {
            // Without a file, the service downloads it and installs it when the download
            // completes.
            Intent intent = new Intent(context,VersionUpdateService.class);
            intent.putExtra(Config.DOWNLOAD_URL,url);
            intent.putExtra(Config.NOTIFICATION_TITLE,notificationTitle);
            intent.putExtra(Config.NOTIFICATION_SMALLICONRES,notificaionSmallIconRes);
            context.startService(intent);
        }
    }

    /**
     * Every option is optional except the context; start later checks only the context and the URL
     * for null.
     */
    public static class Builder {

        private Context context;
        private String url;
        private String notificationTitle;
        private int notificaionSmallIconRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder notificationTitle(String title){
            this.notificationTitle = title;
            return this;
        }

        public Builder notificaionSmallIconRes(int res){
            this.notificaionSmallIconRes = res;
            return this;
        }

        public Builder url(String url){
            this.url = url;
            return this;
        }

        public VersionUpdateConfig build(){
            return new VersionUpdateConfig(this);
        }
    }

}
