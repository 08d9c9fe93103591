package com.belrero.jiangxirescuejava.push;

import android.content.Context;

import com.zenlenix.utils.LogUtil;

/**
 * Stand-in for the push service set-up: the push service is outside the app and is not rebuilt
 * here, so this does no network work.
 */
public class PushHelper {

    public static void init(Context context) {
        LogUtil.d("push: init (stand-in, no push service)");
    }
}
