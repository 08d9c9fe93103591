package com.belrero.jiangxirescuejava.utlis;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.widget.dialog.DateDialog;

import java.util.Locale;

/**
 * Picks a date range with two date dialogs, first the start date and then the end date, and hands
 * both to the listener as "yyyy-MM-dd" (the earlier date first).
 */
public class SelectTimeUtils {

    private OnResultListener listener;
    private String startTime;

    public static SelectTimeUtils build() {
        return new SelectTimeUtils();
    }

    /**
     * Opens the start date dialog at once. The listener may be set after this call, because it is
     * only read when the end date is confirmed. view is the button that opened the picker.
     */
    public SelectTimeUtils initSelectTimeDialog(final Activity activity, View view) {
        Toasty.info(activity, "请选择开始日期").show();
        new DateDialog(activity, new DateDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog, int year, int month, int day) {
                dialog.dismiss();
                startTime = format(year, month, day);
                showEndDialog(activity);
            }
        }).show();
        return this;
    }

    private void showEndDialog(Activity activity) {
        Toasty.info(activity, "请选择结束日期").show();
        new DateDialog(activity, new DateDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog, int year, int month, int day) {
                dialog.dismiss();
                String endTime = format(year, month, day);
                if (listener == null) {
                    return;
                }
                // "yyyy-MM-dd" text sorts like the dates it holds.
                if (endTime.compareTo(startTime) < 0) {
                    listener.onResult(endTime, startTime);
                } else {
                    listener.onResult(startTime, endTime);
                }
            }
        }).show();
    }

    /**
     * month is 1 to 12, as DateDialog reports it.
     */
    private static String format(int year, int month, int day) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public interface OnResultListener {
        void onResult(String start, String end);
    }
}
