/*
 * Android helpers that read package metadata from installed apps or APK files, and find the
 * external storage root.
 */
package com.dralero.cpay.midsdk.dev.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

public class Utils {

    /**
     * 获取当前已安装的应用的版本号
     */
    public static String getInstalledVersionName(Context context, String packageName) {
        // Returns null both for a null package name and for a package that is not installed; the
        // latter also prints a stack trace.
        if(packageName == null){
            return null;
        }
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 16384);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getPackageName(Context context, String path){
        PackageManager manager = context.getPackageManager();
        // Reads the APK archive at the given path without installing it; returns null when the
        // file cannot be parsed.
        PackageInfo info = manager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if(info != null){
            return info.applicationInfo.packageName;
        }
        return null;
    }

    /**
     * 获取sd卡根目录
     */
    public static String getSDCardRootPath() {
        // Stays an empty string unless external storage is mounted.
        String path = "";
        if (hasSDCard()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return path;
    }

    public static boolean hasSDCard() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only reports false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
