/*
 * Shows a titleless dialog on a transparent window with three choices, turns the tapped view into
 * a tag and hands it to the listener given to setDialogClick. Without a listener a tap only closes
 * the dialog; with one, closing is left to the listener, so the dialog stays open if it does not
 * dismiss.
 */
package com.belrero.jiangxirescuejava.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belrero.jiangxirescuejava.R;

/**
 * Asks what to do with a running live: pause it ("TIME_OUT"), stop it ("STOP") or go on
 * ("CANCEL"). The chosen tag goes to the listener, which closes the dialog.
 */
public class LiveStatusDialog extends Dialog implements View.OnClickListener {
    private OnLiveDialogOnclick dialogClick;

    public LiveStatusDialog(Context context) {
        super(context);
        // Must come before setContentView, which is called below; requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent, so only the layout's own background and corners show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.live_status_dialog, null, false);
        setContentView(view);
        view.findViewById(R.id.tv_pause).setOnClickListener(this);
        view.findViewById(R.id.tv_stop).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 80% of the screen width, e.g. 1080px gives 864px; the height stays as the
        // window sets it.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(layoutParams);
    }

    public void setDialogClick(OnLiveDialogOnclick dialogClick) {
        this.dialogClick = dialogClick;
    }

    @Override
    public void onClick(View v) {
        String tit;
        if (v.getId() == R.id.tv_pause) {//暂停直播
            tit = "TIME_OUT";
        } else if (v.getId() == R.id.tv_stop) {//结束直播
            tit = "STOP";
        } else {
            // Any other view, tv_cancel included, yields "CANCEL".
            tit = "CANCEL";
        }
        if (dialogClick != null) {
            dialogClick.onClick(tit);
        } else {
            dismiss();
        }
    }

    public interface OnLiveDialogOnclick {
        void onClick(String tit);
    }
}
