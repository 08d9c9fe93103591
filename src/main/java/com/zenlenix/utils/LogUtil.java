package com.zenlenix.utils;

import android.util.Log;

import com.zenlenix.common.BaseConstant;

/**
 * Log helper: debug lines only while BaseConstant.APP_LOG_GRADE is 1 (test stage), errors always.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        if (BaseConstant.APP_LOG_GRADE == 1) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
