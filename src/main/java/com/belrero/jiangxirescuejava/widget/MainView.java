/*
 * Builds a centred vertical tile when inflated from XML: it reads the icon and label from the
 * layout attributes, then adds a 40dp square image and a 14sp centred label 8dp below it. Only the
 * Context-and-AttributeSet constructor exists, so the view is meant to come from a layout.
 */
package com.belrero.jiangxirescuejava.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.jiangxirescuejava.R;

/**
 * Home menu tile: an icon above a label, taken from android:src and android:text in the layout.
 */
public class MainView extends LinearLayout {

    /** Sorted by attribute id, as obtainStyledAttributes needs: src before text. */
    private static final int[] ATTRS = new int[]{android.R.attr.src, android.R.attr.text};

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // Indices 0 and 1 follow the order in ATTRS; a missing attribute yields a null drawable or
        // null text, which leaves the image or label empty.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(0);
        CharSequence text = a.getText(1);
        // The values are read before recycling, since the TypedArray must not be used afterwards.
        a.recycle();

        int iconSize = dp(40);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(icon);
        addView(imageView, new LayoutParams(iconSize, iconSize));

        TextView textView = new TextView(context);
        textView.setText(text);
        // Sized in sp, so the label follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_33));
        textView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(8);
        addView(textView, textParams);
    }

    private int dp(int value) {
        // Multiplies by the screen density and truncates, e.g. 8dp at density 1.33 is 10.64,
        // giving 10px; 40dp at density 2 gives 80px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
