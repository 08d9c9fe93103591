/*
 * Builds a bottom-anchored option sheet with two or three option rows plus a cancel row, all
 * inflated from a layout. Only the constructor that takes a Context and a type string inflates the
 * rows and attaches their click handlers. The other constructors simply pass their arguments to
 * PopupWindow. A type of "0" reveals the third row and its divider. Tapping a row reports its
 * index to the listener and dismisses the sheet, while cancel only dismisses it.
 */
package com.belrero.jiangxirescuejava.widget.live;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;

public class LivePopupWindowSetting extends PopupWindow {
    /**
     * Read by init through equals, so it must be non-null when the Context constructor is used.
     */
    String type;

    public LivePopupWindowSetting(){

    }

    public LivePopupWindowSetting(View contentView) {
        super(contentView);
    }

    public LivePopupWindowSetting(int width, int height) {
        super(width, height);
    }

    public LivePopupWindowSetting(View contentView, int width, int height) {
        super(contentView, width, height);
    }


    public LivePopupWindowSetting(Context context, String type) {
        // Assigned before init because init reads it to decide whether the third row is visible.
        this.type = type;
        init(context);
    }

    private TextView textView1;
    private TextView textView2;
    private TextView textView3;

    private void init(final Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_live_bottom, null, false);
        textView1 = contentView.findViewById(R.id.tv_live_item1);
        textView2 = contentView.findViewById(R.id.tv_live_item2);
        textView3 = contentView.findViewById(R.id.tv_live_item3);
        View view_line = contentView.findViewById(R.id.view_line);
        View tv_cancle = contentView.findViewById(R.id.tv_cancle);

        // Only "0" makes the third row and its divider visible. Any other value leaves them as the
        // layout declares them.
        if (type.equals("0")) {
            view_line.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
        }
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Rows report 0, 1 and 2 in order, and each dismisses the sheet whether or not
                    // a listener has been set.
                    listener.onClick(0);
                }
                dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(1);
                }
                dismiss();
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(2);
                }
                dismiss();
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the sheet without notifying the listener.
                dismiss();
            }
        });
        //设置弹窗进入退出动画
        this.setAnimationStyle(R.style.popup_window_anim_style);

        //设置弹窗的View
        this.setContentView(contentView);
        //设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹窗外部可触摸
        this.setOutsideTouchable(true);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        // A ColorDrawable with no argument has colour zero, so the background stays transparent.
        this.setBackgroundDrawable(dw);

    }

    /**
     * Sets only the first two rows; the third keeps its layout text and visibility.
     */
    public void setText(String tx1, String tx2) {
        textView1.setText(tx1);
        textView2.setText(tx2);
    }

    public void setText(String tx1, String tx2, String tx3) {
        textView1.setText(tx1);
        textView2.setText(tx2);
        textView3.setText(tx3);
    }

    public void show(View view) {
        // Pins the sheet to the bottom centre of the window that holds the anchor view, with zero
        // offset.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private OnLiveSettingListener listener;

    public void setListener(OnLiveSettingListener listener) {
        this.listener = listener;
    }

    public interface OnLiveSettingListener {
        /**
         * The argument is the tapped row's index (0 to 2), not the type string given to the
         * constructor.
         */
        void onClick(int type);
    }
}
