/*
 * Answers whether a package is installed by asking the PackageManager for its application info; an
 * unknown package throws NameNotFoundException, which becomes false.
 */
package com.zenlenix.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether another app is installed.
 */
public class CheckApkExist {

    public static boolean checkApkExist(Context context, String packageName) {
        // A null context or an empty name gives false without any lookup.
        if (context == null || EmptyUtil.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
