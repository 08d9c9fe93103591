/*
 * Base for PBOC kernel services that sends kernel events as local broadcasts and tracks whether a
 * PBOC run is in progress. The context, broadcast manager and running flag are static, so all
 * instances share them. sendBroadcast only logs a warning until some instance has been
 * constructed. setTlvData defaults to a logged no-op.
 */
package com.dralero.cpay.midsdk.dev.define;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dralero.cpay.midsdk.dev.DeviceFactory;

import java.util.Map;

/**
 * [PBOC服务]抽象实现类
 */
public abstract class AbsPbocService implements IPbocService {

    protected static Context context;

    private static LocalBroadcastManager broadcastManager;

    /** PBOC是否正在运行 */
    private static boolean pbocRunning;

    /**
     * Each construction overwrites the shared static context and manager.
     */
    protected AbsPbocService() {
        context = DeviceFactory.getContext();
        broadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * A null data bundle sends the intent with no extras.
     */
    protected static void sendBroadcast(String broadcast, Bundle data) {
        Intent intent = new Intent(broadcast);
        if (data != null) {
            intent.putExtras(data);
        }
        if (context != null) {
            logger.info(TAG, "Kernel Event：" + broadcast);
            broadcastManager.sendBroadcast(intent);
        } else {
            logger.warn(TAG, "Send kernel event failed:" + broadcast + ">>>Cause by:Context is null");
        }
    }

    @Override
    public void setTlvData(Map<String, String> TLV) {
        logger.warn(TAG, "Unsupport >>> setTlvData");
    }

    /**
     * Logs a warning each time it finds no run in progress, then returns the flag.
     */
    public static boolean isPbocRunning() {
        if (!pbocRunning) {
            logger.warn(TAG, "PBOC is not running!");
        }
        return pbocRunning;
    }

    public static void setPbocRunning(boolean pbocRunning) {
        AbsPbocService.pbocRunning = pbocRunning;
    }
}
