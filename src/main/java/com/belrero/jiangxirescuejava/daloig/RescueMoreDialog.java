/*
 * Offers three actions in a dialog 90% of screen width and forwards each tap to the matching
 * OnClick method. Callers set the callback with setOnClick and call setData before showing,
 * because the layout and listeners are created only in initView. Action taps leave the dialog
 * open; only the close image dismisses it.
 */
package com.belrero.jiangxirescuejava.daloig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrero.jiangxirescuejava.R;

public class RescueMoreDialog extends Dialog {

    private Context context;
    private OnClick onClick;

    public RescueMoreDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setData(){
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.rescue_more_dialog, null, false);
        setContentView(inflate);
        Window window=getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params=window.getAttributes();
        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        // For example, a 720 px wide screen gives a 648 px dialog.
        int width= (int) (metrics.widthPixels*0.9);
        params.width=width;
        window.setAttributes(params);
        ImageView ivClose=inflate.findViewById(R.id.iv_close);
        LinearLayout llLink=inflate.findViewById(R.id.ll_link);
        LinearLayout llEmpty=inflate.findViewById(R.id.ll_empty);
        LinearLayout llTraffic=inflate.findViewById(R.id.ll_traffic);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The action rows do not dismiss, so closing after an action is up to the callback.
        // setOnClick must be called first, because onClick is used here directly.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.linkClick();
            }
        });

        llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.emptyClick();
            }
        });

        llTraffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onClick.trafficClick();

            }
        });

    }

    public void setOnClick(OnClick onClick){
        this.onClick=onClick;
    }

    /**
     * One method per row: ll_link calls linkClick, ll_empty calls emptyClick, ll_traffic calls
     * trafficClick.
     */
    public interface OnClick{
        void linkClick();

        void emptyClick();

        void trafficClick();
    }

}
