package com.belrero.jiangxirescuejava.utlis;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * App version name and comparison with the server's version.
 */
public class VersionUtil {

    /**
     * The installed versionName, or "" if it cannot be read.
     */
    public static String currentVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True when the server version is newer. The dotted parts are compared as numbers from the left,
     * a missing part counting as 0: "1.2.10" is newer than "1.2.9", "1.3" equals "1.3.0".
     */
    public static boolean isNeedUpdate(String serverVersion, String currentVersion) {
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(currentVersion)) {
            return true;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] current = currentVersion.trim().split("\\.");
        int length = Math.max(server.length, current.length);
        for (int i = 0; i < length; i++) {
            long s = i < server.length ? toNumber(server[i]) : 0;
            long c = i < current.length ? toNumber(current[i]) : 0;
            if (s != c) {
                return s > c;
            }
        }
        return false;
    }

    /**
     * The leading digits of a part, e.g. "3" for "3-beta"; 0 when there are none.
     */
    private static long toNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
