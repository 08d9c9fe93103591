package com.belrero.jiangxirescuejava.push;

import android.content.Context;

import com.zenlenix.utils.LogUtil;

/**
 * Stand-in for binding the signed-in user to the push service: the push service is outside the
 * app, so the alias is only logged.
 */
public class UPushAlias {

    public static void add(Context context, String alias, String type) {
        LogUtil.d("push: alias " + type + "=" + alias + " (stand-in, no push service)");
    }
}
