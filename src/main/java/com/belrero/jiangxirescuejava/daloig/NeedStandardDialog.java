/*
 * Builds a fixed-message dialog at 90% of screen width with a transparent window background;
 * setData must run once before show(). Cancel always dismisses, and with no listener set confirm
 * dismisses too.
 */
package com.belrero.jiangxirescuejava.daloig;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;

/**
 * Shown when a node needs the charging notice done before it can be reported. Cancel only closes
 * the dialog; confirm hands the dialog to the listener, which decides whether to dismiss it.
 */
public class NeedStandardDialog extends Dialog {
    private Context context;
    private OnClick onClick;

    public NeedStandardDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the content view; call before show().
     */
    public void setData() {
        // Window features must be requested before content is added, so this stays ahead of
        // setContentView; calling setData a second time would request it too late and throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉系统黑框背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A null root means the layout's own root size params are ignored; the width is set on the
        // window below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.need_standard_dialog, null, false);
        setContentView(view);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("上报前请先向车主告知收费标准并完成签字");
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is 90% of the screen in pixels, truncated: on a 1080-pixel-wide screen this gives
        // 972.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialogWindow.setAttributes(layoutParams);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the dialog and must dismiss it itself; this branch does not
                // close it.
                if (onClick != null) {
                    onClick.onClick(NeedStandardDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Read at click time, so it can be set before or after setData.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(Dialog dialog);
    }
}
