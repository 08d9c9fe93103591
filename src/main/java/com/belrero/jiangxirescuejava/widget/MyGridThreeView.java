/*
 * Makes a GridView grow tall enough for all of its rows, instead of scrolling, by replacing the
 * height constraint in onMeasure.
 */
package com.belrero.jiangxirescuejava.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义高度的GridView
 */

public class MyGridThreeView extends GridView {
    public MyGridThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridThreeView(Context context) {
        super(context);
    }

    public MyGridThreeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The parent's height spec is discarded for AT_MOST Integer.MAX_VALUE >> 3 (268435455), which
     * fits in MeasureSpec's size bits, so GridView adds up the heights of all its rows.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                 /*
                  * 测量出View所需要的高度
                  * 参数 widthMeasureSpec 宽度方向的测量规则
                  * 参数 heightMeasureSpec 高度方向的测量规则
                  * */
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 3, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
