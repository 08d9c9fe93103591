/*
 * Polls the user info for MainActivity: each message with what 10 calls the presenter's
 * appUserInfo with the current user id, clears the queue and re-posts itself 500 × 1000 = 500,000
 * ms later. Because the activity is held weakly, polling ends once it is collected.
 */
package com.belrero.jiangxirescuejava.handler;

import android.os.Handler;
import android.os.Message;

import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.mvp.ui.activity.MainActivity;

import java.lang.ref.WeakReference;

public class StatusHandler extends Handler {

    private final int CODE_REQUST = 10;
    private WeakReference<MainActivity> weakReference;

    public StatusHandler(MainActivity activity){
        weakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (weakReference.get() == null)
            return;
        MainActivity activity = weakReference.get();
        if (msg.what == CODE_REQUST){
            activity.presenter.appUserInfo(JXApp.getInstance().getUserInfo().getUserid());
            removeCallbacksAndMessages(null);
            sendEmptyMessageDelayed(CODE_REQUST,500 * 1000);
        }
    }
}
