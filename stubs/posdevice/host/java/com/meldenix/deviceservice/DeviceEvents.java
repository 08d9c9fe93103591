// Part of the stand-in for the terminal's device service "com.meldenix.deviceservice": reports a device's
// events (calls into the app's listeners) on the main thread, now or later, as a device reports from its own
// thread rather than inside the call that started the work.
package com.meldenix.deviceservice;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

final class DeviceEvents {

    interface Event {
        void run() throws RemoteException;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    void post(Event event) {
        postDelayed(event, 0);
    }

    /**
     * Reports the event after the given time; returns what {@link #cancel} takes to drop it.
     */
    Runnable postDelayed(Event event, long millis) {
        Runnable runnable = () -> {
            try {
                event.run();
            } catch (RemoteException gone) {
                // the listener's side is gone: nobody to tell
            }
        };
        handler.postDelayed(runnable, millis);
        return runnable;
    }

    void cancel(Runnable pending) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
    }
}
