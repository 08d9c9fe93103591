/*
 * Measures wall-clock time between checkpoints and reports it to logcat. start creates a monitor
 * with both reference times set to now. Each addLog prints the seconds since the previous
 * checkpoint and since start, and endLog does the same and then restarts both clocks.
 */
package com.dralero.cpay.midsdk.dev.common.utils;

import android.util.Log;

public class TimeMonitor {

    private static final String TAG = TimeMonitor.class.getSimpleName();


    private long start;

    private long last;

    private long threshold = DEF_THRESHOLD;

    private static final long DEF_THRESHOLD = 20; // 毫秒

    private TimeMonitor(){
    }

    public static TimeMonitor start(){
        TimeMonitor monitor = new TimeMonitor();
        long curr = System.currentTimeMillis();
        monitor.last = monitor.start = curr;
        Log.d(TAG, format(monitor, "Time monitor is launching"));
        return monitor;
    }

    public void addLog(String msg){
        long currtime = System.currentTimeMillis();
        long diff = currtime - start;
        long subdiff = currtime - last;
        this.last = currtime;
        // The level depends on the total since start, not on the step. With the 20 ms threshold,
        // checkpoints at 15 ms and 25 ms log at debug and then at error, with the second step
        // shown as 0.01 s.
        if(diff >= threshold){
            Log.e(TAG, format(this, "[" + msg + "]距离上次耗时==>"
            + (subdiff / 1000f) + "==>总耗时：" + (diff / 1000f)));
        } else {
            Log.d(TAG, format(this, "[" + msg + "]距离上次耗时==>"
                    + (subdiff / 1000f) + "==>总耗时：" + (diff / 1000f)));
        }
    }

    public void endLog(String msg){
        addLog(msg);
        reset();
    }

    public void reset(){
        this.last = this.start = System.currentTimeMillis();
    }

    private static String format(TimeMonitor m, String msg){
        // The hashCode prefix tells apart several monitors writing under the same TAG.
        return "[" + m.hashCode() + "]==>" + msg;
    }
}
