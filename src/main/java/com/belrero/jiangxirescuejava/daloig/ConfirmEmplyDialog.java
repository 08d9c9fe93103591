/*
 * Shows a two-option confirmation dialog. The caller constructs it, registers a callback with
 * setOnClick and then calls setData, which inflates the layout and wires every listener. Tapping
 * either option row records "1" or "2" in isSelect and moves the highlight and check icon to that
 * row. Confirm passes the value to the callback and dismisses, but only once a row has been
 * chosen. Cancel and the close image dismiss without calling back.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;

public class ConfirmEmplyDialog extends Dialog {
    private Context context;
    private OnClick onClick;
    /**
     * Empty until a row is tapped; the confirm handler reads the empty string as "nothing chosen".
     */
    private String isSelect ="";

    public ConfirmEmplyDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Call this before show, because the content view and listeners are built here rather than in
     * onCreate. Calling it again inflates a fresh layout whose rows look unselected, while
     * isSelect keeps its last value.
     */
    public void setData(){
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.confirm_emply_dialog, null, false);
        setContentView(inflate);
        Button btnCancel=inflate.findViewById(R.id.btn_cancel);
        Button btnConfirm=inflate.findViewById(R.id.btn_confirm);
        ImageView ivMiss=inflate.findViewById(R.id.iv_miss);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ivMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        final LinearLayout ll_select_one=inflate.findViewById(R.id.ll_select_one);
        final LinearLayout ll_select_two=inflate.findViewById(R.id.ll_select_two);
        final ImageView iv_select_one=inflate.findViewById(R.id.iv_select_one);
        final ImageView iv_select_two=inflate.findViewById(R.id.iv_select_two);
        // Each row's handler sets its own background and check icon and clears the other row's, so
        // only one row looks chosen at a time.
        ll_select_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelect="1";
                ll_select_one.setBackground(context.getDrawable(R.drawable.greed_radius_button));
                ll_select_two.setBackground(null);
                iv_select_one.setImageResource(R.mipmap.emply_check);
                iv_select_two.setImageResource(R.mipmap.emply_uncheck);
            }
        });

        ll_select_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelect="2";
                ll_select_one.setBackground(null);
                ll_select_two.setBackground(context.getDrawable(R.drawable.greed_radius_button));
                iv_select_one.setImageResource(R.mipmap.emply_uncheck);
                iv_select_two.setImageResource(R.mipmap.emply_check);
            }
        });
        // The window is 80% of screen width, truncated: 1080 px gives 864 px. The transparent
        // window background lets the layout's own shape show.
        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels*0.8);
        Window window=getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params=window.getAttributes();
        params.width=width;
        window.setAttributes(params);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no choice made, a warning toast is shown and the dialog stays open.
                if(isSelect.equals("")){
                    Toasty.warning(context,"请选择").show();
                    return;
                }
                // The callback runs before dismiss, and setOnClick must have been called before
                // confirm is tapped.
                onClick.doConfirm(isSelect);
                dismiss();
            }
        });

    }

    public void setOnClick(OnClick onClick){
        this.onClick=onClick;
    }


    /**
     * type is "1" or "2", matching the chosen row.
     */
    public interface OnClick{
        void doConfirm(String type);
    }
}
