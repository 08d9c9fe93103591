/*
 * Makes a GridView wrap all of its rows, instead of scrolling, by overriding the height constraint
 * during measurement.
 */
package com.belrero.jiangxirescuejava.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义高度的GridView
 */

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The height spec becomes AT_MOST Integer.MAX_VALUE >> 2 (536870911). The shift keeps the size
     * within the 30 bits MeasureSpec uses for size, and GridView then measures every row.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*
         * 测量出View所需要的高度
         * 参数 widthMeasureSpec 宽度方向的测量规则
         * 参数 heightMeasureSpec 高度方向的测量规则
         * */
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
