/*
 * Shows a small transparent popup with three tappable items (quality, resolution, watermark)
 * inflated from a layout. The constructor builds the popup once. show() places it centred above an
 * anchor view using the content size measured during setup. A tap on any item reports a fixed
 * index (0, 1 or 2) to the registered listener and then closes the popup.
 */
package com.belrero.jiangxirescuejava.widget.live;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;

public class LivePopupWindow implements View.OnClickListener {
    Context context;
    PopupWindow popupWindow;

    public LivePopupWindow(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.pop_more_setting, null);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //调用measure方法后，可调用getMeasuredWidth()方法去获取view的宽
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setContentView(view);

        // An ARGB value of zero is fully transparent. With outside-touchable and focusable set,
        // the popup can be closed by a tap outside it or by the back key.
        ColorDrawable drawable = new ColorDrawable(0x0000000);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        TextView tv_quality = view.findViewById(R.id.tv_quality);
        TextView tv_resolution = view.findViewById(R.id.tv_resolution);
        TextView tv_watermark = view.findViewById(R.id.tv_watermark);

        tv_quality.setOnClickListener(this);
        tv_resolution.setOnClickListener(this);
        tv_watermark.setOnClickListener(this);

    }

    public void show(View view) {
        // Returns early so that tapping the anchor again while the popup is open does not show it
        // a second time.
        if (popupWindow.isShowing()) {
            return;
        }

        int[] itemView = new int[2];
        view.getLocationOnScreen(itemView);

        //内容view的宽和高
        int popW = popupWindow.getContentView().getMeasuredWidth();
        int popH = popupWindow.getContentView().getMeasuredHeight();

        //初始X/Y坐标
        int offsetX = itemView[0] + view.getWidth() / 2 - popW / 2;
        int offsetY = itemView[1] - popH;

        offsetX+=10;
        // With NO_GRAVITY the offsets are absolute screen coordinates from the top-left, which
        // matches the getLocationOnScreen values used above.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, offsetX, offsetY);
    }

    @Override
    public void onClick(View v) {
        // Each item maps to a fixed index. The popup is dismissed after any click, even when no
        // listener is set.
        switch (v.getId()) {
            case R.id.tv_quality://画质
                if(liveMoreSettingListener!=null){
                    liveMoreSettingListener.onMoreSettingClick(0);
                }
                break;
            case R.id.tv_resolution://分辨率
                if(liveMoreSettingListener!=null){
                    liveMoreSettingListener.onMoreSettingClick(1);
                }
                break;
            case R.id.tv_watermark://水印
                if(liveMoreSettingListener!=null){
                    liveMoreSettingListener.onMoreSettingClick(2);
                }
                break;
        }
        popupWindow.dismiss();
    }

    private OnLiveMoreSettingListener liveMoreSettingListener;

    public void setLiveMoreSettingListener(OnLiveMoreSettingListener liveMoreSettingListener) {
        this.liveMoreSettingListener = liveMoreSettingListener;
    }

    public interface OnLiveMoreSettingListener {
        void onMoreSettingClick(int position);
    }
}
