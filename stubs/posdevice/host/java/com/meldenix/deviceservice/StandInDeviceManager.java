// Stand-in for the system part of the terminal's device service "com.meldenix.deviceservice" (IDeviceManager):
// the terminal's identity and module versions, the system switches and date-time it is told to set (kept for
// the run), and its transaction trace counter.
package com.meldenix.deviceservice;

import android.os.Build;
import android.os.Bundle;

import com.meldenix.deviceservice.aidl.deviceinfo.DeviceInfo;
import com.meldenix.deviceservice.aidl.deviceinfo.IDeviceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandInDeviceManager extends IDeviceManager.Stub {

    /** The stand-in terminal's serial number (also its TUSN). */
    public static final String SERIAL_NO = "SI0000000001";

    private static final String UNION_SN = "00000302SI0000000001";

    private static StandInDeviceManager current;

    /** Versions of the terminal's system modules, by module name. */
    private static final Map<String, String> MODULES = new HashMap<>();

    static {
        MODULES.put("libEMV", "1.0.0");
        MODULES.put("s-module", "1.0.0");
    }

    /** The system switches set so far ("STATUSBARKEY", "HOMEKEY") and "DATETIME" (yyyyMMddHHmmss). */
    private final Bundle settings = new Bundle();

    private int trace;

    StandInDeviceManager() {
        current = this;
    }

    /**
     * What the terminal was told to set (a copy).
     */
    public static Bundle settings() {
        synchronized (current) {
            return new Bundle(current.settings);
        }
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(Build.MANUFACTURER, Build.MODEL, null, null, SERIAL_NO);
    }

    /**
     * The versions of the modules asked for that the terminal has.
     */
    @Override
    public Bundle getSystemModulesVersion(List<String> modules) {
        Bundle versions = new Bundle();
        if (modules != null) {
            for (String module : modules) {
                if (MODULES.containsKey(module)) {
                    versions.putString(module, MODULES.get(module));
                }
            }
        }
        return versions;
    }

    @Override
    public String getUnionSn() {
        return UNION_SN;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    /**
     * Sets the switches the bundle holds; false if it holds anything but the known switches as booleans.
     */
    @Override
    public synchronized boolean setSystemFunction(Bundle param) {
        if (param == null || param.isEmpty()) {
            return false;
        }
        for (String key : param.keySet()) {
            if (!key.equals("STATUSBARKEY") && !key.equals("HOMEKEY") || !(param.get(key) instanceof Boolean)) {
                return false;
            }
        }
        settings.putAll(param);
        return true;
    }

    /**
     * date "yyyyMMdd", time "HHmmss"; false if they are no valid date and time.
     */
    @Override
    public synchronized boolean updateSystemDatetime(String date, String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        format.setLenient(false);
        String dateTime = date + time;
        try {
            if (dateTime.length() != 14 || format.parse(dateTime) == null) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        settings.putString("DATETIME", dateTime);
        return true;
    }

    /**
     * The next transaction trace number, six digits, from 000001 on (after 999999 comes 000001).
     */
    @Override
    public synchronized String countTrace() {
        trace = trace % 999999 + 1;
        return String.format(Locale.US, "%06d", trace);
    }
}
