/*
 * Builds a title-less progress dialog whose spinner and message views are made in code on a
 * semi-transparent dark rounded panel. Both factory methods go through one private constructor,
 * which ends by calling setMsg, so the message line's visibility matches its text from the start.
 * Taps outside the panel do not close it.
 */
package com.zenlenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal progress dialog: a spinner over a short message, on a dark rounded panel. Its views are
 * built in code, so it needs no layout.
 */
public class LoadingDialog extends Dialog {

    /**
     * Message used by the factory method that takes no text.
     */
    private static final String DEFAULT_MSG = "加载中...";

    private final TextView tvMsg;

    public static LoadingDialog newLoadingDialog(Context context) {
        return new LoadingDialog(context, DEFAULT_MSG);
    }

    public static LoadingDialog newLoadingDialog(Context context, String msg) {
        return new LoadingDialog(context, msg);
    }

    private LoadingDialog(Context context, String msg) {
        super(context);
        // Has to come before setContentView; once content is added, requesting a window feature
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes below are dp values times density, e.g. 20 dp of padding at density 3 is 60 px;
        // the casts truncate rather than round.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204 of 255, so the black panel is about 80 percent opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgParams.topMargin = (int) (12 * density);
        layout.addView(tvMsg, msgParams);

        setContentView(layout);
        if (getWindow() != null) {
            // Clears the window's default background so only the rounded panel shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog stays cancelable, so the back key can still close it; only outside taps are
        // turned off.
        setCanceledOnTouchOutside(false);
        setMsg(msg);
    }

    /**
     * Shows msg under the spinner; an empty message hides the text line.
     */
    public void setMsg(String msg) {
        tvMsg.setText(msg);
        // TextUtils.isEmpty treats null and "" alike, so both hide the line, and GONE also drops
        // its 12 dp top margin from the layout.
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
