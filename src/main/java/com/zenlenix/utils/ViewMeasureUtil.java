/*
 * Measures a view that has not been laid out yet and returns its size as {width, height}.
 */
package com.zenlenix.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewMeasureUtil {

    /**
     * 测量未布局的 View 的宽高，没有 LayoutParams 时先设置默认值
     */
    public static int[] measureViewSize(View view) {
        // Size 0 with UNSPECIFIED lets the view report its natural size in both directions.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.measure(w, h);
        int height = view.getMeasuredHeight();
        return new int[]{view.getMeasuredWidth(), height};
    }

    /**
     * The given mode is applied with size 0 to both width and height, and no layout params are
     * added here.
     */
    public static int[] measureViewSize(View view, int unspecified) {
        int h = View.MeasureSpec.makeMeasureSpec(0, unspecified);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, unspecified), h);
        int height = view.getMeasuredHeight();
        return new int[]{view.getMeasuredWidth(), height};
    }
}
