package com.belrero.updatalibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Download folder, file names, sizes and install of the update package.
 */
public class FileUtils {

    private static final String AUTHORITY = "com.belrero.jiangxirescuejava.provider";
    private static final String APK_DIR = "apk";

    /**
     * Folder for downloaded packages: "apk" under the app's external files folder, or under its
     * internal files folder when there is no external storage. Created if missing.
     */
    public static String getAppApkDir(Context context) {
        File dir = context.getExternalFilesDir(APK_DIR);
        if (dir == null) {
            dir = new File(context.getFilesDir(), APK_DIR);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Last path segment of url without query or fragment, e.g. "http://h/d/app.apk?v=2" gives
     * "app.apk".
     */
    public static String getFileName(String url) {
        String name = url;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Opens the system installer on the package. Works from a Service (new task); from Android N
     * on the file is passed through the app's FileProvider.
     */
    public static void installAPK(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Size in bytes as text, e.g. 1536 gives "1.5 KB".
     */
    public static String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        group = Math.min(group, units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
