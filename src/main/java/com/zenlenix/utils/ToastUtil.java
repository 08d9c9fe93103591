/*
 * Shows toast messages through App.appContext, sharing one static Toast between calls. showMsg
 * builds a fresh Toast every time and stores it. The single variants reuse the stored Toast and
 * only replace its text, so a new message replaces the visible one instead of queuing behind it.
 */
package com.zenlenix.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.zenlenix.App;

public class ToastUtil {

    private static final int TOAST_DEFAULT_DURATION = Toast.LENGTH_SHORT;
    private static Toast sToast;

    public static void showMsg(String msg) {
        showMsg(msg, TOAST_DEFAULT_DURATION);
    }

    /**
     * A null message is skipped, but an empty string is still shown.
     */
    public static void showMsg(String msg, int duration) {
        if (msg == null ) {
            return;
        }

        sToast = Toast.makeText(App.appContext, msg, duration);
        sToast.show();
    }

    public static void showSingleMsg(String msg){
        showSingleMsg(msg,TOAST_DEFAULT_DURATION);
    }

    public static void showSingleMsg(String msg,int duration){
        if(msg==null||msg.isEmpty()){
            return;
        }

        // The duration takes effect only when the Toast is created; a reused Toast keeps its
        // earlier duration.
        if(sToast==null){
            sToast = Toast.makeText(App.appContext, msg, duration);
        }else {
            sToast.setText(msg);
        }
        sToast.show();
    }

    public static void showCenterSingleMsg(String msg) {
        showCenterSingleMsg(msg, TOAST_DEFAULT_DURATION);
    }

    public static void showCenterSingleMsg(int resId) {
        showCenterSingleMsg(App.appContext.getString(resId), TOAST_DEFAULT_DURATION);
    }

    public static void showCenterSingleMsg(String msg, int duration) {
        if (msg == null || msg.isEmpty()) {
            return;
        }

        if (sToast == null) {
            sToast = Toast.makeText(App.appContext, msg, duration);
        } else {
            sToast.setText(msg);
        }
        // Gravity stays on the shared Toast, so later showSingleMsg calls that reuse it also
        // appear centred.
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

}
