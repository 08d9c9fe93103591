// Stand-in for the code scanner of the terminal's device service "com.meldenix.deviceservice" (IScanner): a scan
// waits for the code that the host (a test) holds to the camera with present, for up to its timeout; stopScan
// ends a running scan as cancelled.
package com.meldenix.deviceservice;

import android.os.Bundle;

import com.meldenix.deviceservice.aidl.scanner.IScanner;
import com.meldenix.deviceservice.aidl.scanner.OnScanListener;

public class StandInScanner extends IScanner.Stub {

    private static StandInScanner current;

    private final DeviceEvents events = new DeviceEvents();

    /** A code held to the camera while no scan ran; the next scan reads it. */
    private String code;

    private OnScanListener listener;

    private Runnable timeout;

    StandInScanner() {
        current = this;
    }

    /**
     * Holds a code (bar code or QR code text) to the camera.
     */
    public static void present(String code) {
        current.show(code);
    }

    private synchronized void show(String code) {
        this.code = code;
        read();
    }

    private void read() {
        OnScanListener l = listener;
        String c = code;
        if (l != null && c != null) {
            code = null;
            end();
            events.post(() -> l.onSuccess(c));
        }
    }

    private void end() {
        events.cancel(timeout);
        timeout = null;
        listener = null;
    }

    /**
     * "timeout" in seconds (0: no limit).
     */
    @Override
    public synchronized void startScan(Bundle param, OnScanListener listener) {
        end();
        this.listener = listener;
        long seconds = param == null ? 0 : param.getLong("timeout");
        if (seconds > 0) {
            timeout = events.postDelayed(() -> {
                synchronized (this) {
                    if (this.listener != listener) {
                        return;
                    }
                    end();
                }
                listener.onTimeout();
            }, seconds * 1000L);
        }
        read();
    }

    @Override
    public synchronized void stopScan() {
        OnScanListener l = listener;
        if (l != null) {
            end();
            events.post(l::onCancel);
        }
    }
}
