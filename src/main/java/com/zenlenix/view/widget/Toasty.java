/*
 * Builds coloured toasts of four kinds. Each public overload fills in its defaults (short
 * duration, icon shown) and passes its kind's icon character and colour to custom, which lays out
 * a tinted horizontal frame holding the optional icon and the white message. The toast comes from
 * Toast.makeText before its view is replaced, so it still carries the message text. Nothing here
 * calls show; the caller does that with the returned toast.
 */
package com.zenlenix.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.zenlenix.utils.ToastyUtils;

/**
 * Coloured toasts, one colour per kind (error, info, success, warning), with an optional icon
 * character before the message. Each method returns the Toast; the caller shows it.
 */
public class Toasty {

    /**
     * One colour per kind; custom hands it to ToastyUtils.tint9PatchDrawableFrame to tint the
     * background frame.
     */
    private static final int ERROR_COLOR = 0xFFD50000;
    private static final int INFO_COLOR = 0xFF3F51B5;
    private static final int SUCCESS_COLOR = 0xFF388E3C;
    private static final int WARNING_COLOR = 0xFFFFA900;

    /**
     * The short overloads only supply defaults and end in the four-argument form of the same kind,
     * so a change to a kind's icon or colour goes there alone.
     */
    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, "✕", ERROR_COLOR, duration, withIcon);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, "i", INFO_COLOR, duration, withIcon);
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, "✓", SUCCESS_COLOR, duration, withIcon);
    }

    public static Toast warning(Context context, CharSequence message) {
        return warning(context, message, Toast.LENGTH_SHORT, true);
    }

    /**
     * The resource id is resolved with context.getString before delegating, so the id must exist
     * in the context's resources or the call throws there.
     */
    public static Toast warning(Context context, @StringRes int message, int duration) {
        return warning(context, context.getString(message), duration, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, "!", WARNING_COLOR, duration, withIcon);
    }

    /**
     * Made with Toast.makeText, so the toast keeps its text, then given a view: the tinted
     * toast_frame behind an optional icon character and the message in white.
     */
    private static Toast custom(Context context, CharSequence message, String icon, int color,
                                int duration, boolean withIcon) {
        Toast toast = Toast.makeText(context, message, duration);
        // Screen density turns the dp sizes below into pixels; at density 1.5 the padding becomes
        // 24 by 15 px and the icon margin 12 px, with the casts truncating any fraction.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ToastyUtils.setBackground(layout, ToastyUtils.tint9PatchDrawableFrame(context, color));
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        layout.setPadding(padH, padV, padH, padV);

        // Without the icon, the message is the frame's only child and starts right at the left
        // padding.
        if (withIcon) {
            TextView tvIcon = new TextView(context);
            tvIcon.setText(icon);
            tvIcon.setTextColor(Color.WHITE);
            tvIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iconParams.rightMargin = (int) (8 * density);
            layout.addView(tvIcon, iconParams);
        }

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The message is added after the icon, so in the horizontal layout it sits to the icon's
        // right, vertically centred by the layout's gravity.
        layout.addView(tvMessage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // This replaces the view makeText built, while the toast keeps the text it was made with.
        toast.setView(layout);
        return toast;
    }
}
