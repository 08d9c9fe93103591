/*
 * Restarts the app after a crash. On an uncaught throwable it posts an EventBean with code "0" on
 * EventBus, shows an error toast from its own looper thread and prints the stack trace. It then
 * waits a second, schedules SplashActivity through AlarmManager, finishes the tracked activities
 * and kills its own process. Only a null throwable goes to the handler that was the default when
 * this one was built.
 */
package com.belrero.jiangxirescuejava.handler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.zenlenix.utils.ActivityCollector;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.bean.EventBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler{

    private Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;
    private Context context;

    public MyUncaughtExceptionHandler(Context context) {
        this.context = context;
        mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // handleException fails only for a null throwable, and with no earlier handler even that
        // case goes on to the restart.
        if (!handleException(e) && mUncaughtExceptionHandler != null) {
            mUncaughtExceptionHandler.uncaughtException(thread, e);
            return;
        }
        // Give the toast thread time to show the message before the process is ended.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
        }
        //重启app
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time, so the restart fires 1000 ms after now.
        alarmManager.set(AlarmManager.RTC,System.currentTimeMillis() + 1000,pendingIntent);
        // Finishing every tracked activity lets the alarm start a fresh task instead of returning
        // to a broken screen; the process then ends, and the alarm starts a new one.
        ActivityCollector.removeAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private boolean handleException(Throwable e){
        if (e == null) return false;

        EventBean bean = new EventBean();
        bean.setCode("0");
        EventBus.getDefault().post(bean);

        toast();

        e.printStackTrace();
        return true;
    }

    private void toast(){

        new Thread(){
            @Override
            public void run() {
                // Toast needs a Looper on the calling thread; loop() then blocks, keeping this
                // thread alive until the process is killed.
                Looper.prepare();
                Toasty.error(context,"很抱歉，程序崩溃了,一秒钟后重启。", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
    }
}
