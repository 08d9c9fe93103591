/*
 * Reads the active network from the ConnectivityManager and reduces it to a yes/no answer and a
 * coarse kind. Both public methods share one lookup helper, so a null context or a missing service
 * counts as no network. Wi-Fi is told from mobile by connection type, and mobile generations by
 * the radio subtype.
 */
package com.zenlenix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state: whether a connection is up, and what kind it is.
 */
public class HttpStatus {

    /**
     * Returned by getNetType; NETWORK_CLASS_UNKNOWN covers no connection, any type that is neither
     * Wi-Fi nor mobile, and mobile subtypes not listed below.
     */
    public enum NetType {
        NETWORK_WIFI,
        NETWORK_CLASS_2_G,
        NETWORK_CLASS_3_G,
        NETWORK_CLASS_4_G,
        NETWORK_CLASS_UNKNOWN
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Kind of the active connection; NETWORK_CLASS_UNKNOWN when there is none or it cannot be told.
     */
    public static NetType getNetType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that is present but not yet connected counts as absent, the same rule
        // isNetworkAvailable uses.
        if (info == null || !info.isConnected()) {
            return NetType.NETWORK_CLASS_UNKNOWN;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.NETWORK_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetType.NETWORK_CLASS_UNKNOWN;
        }
        // Groups TelephonyManager radio technologies by generation, e.g. NETWORK_TYPE_HSPAP gives
        // 3G and NETWORK_TYPE_LTE gives 4G; any subtype not listed, such as NETWORK_TYPE_NR, falls
        // through to unknown.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetType.NETWORK_CLASS_2_G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetType.NETWORK_CLASS_3_G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetType.NETWORK_CLASS_4_G;
            default:
                return NetType.NETWORK_CLASS_UNKNOWN;
        }
    }

    /**
     * Null when the context is null, the connectivity service is unavailable or no network is
     * active; both callers treat null as disconnected.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
