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
 * Asks the user to confirm taking an order from the task pool; confirm closes the dialog and then
 * calls the listener.
 */
public class ConfirmOrderDialog extends Dialog {
    private Context context;
    private OnClick onClick;

    public ConfirmOrderDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the content view; call before show(). The listener is read at click time, so
     * setOnClick may come before or after this call.
     */
    public void setData() {
        //去掉系统黑框背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_order_dialog, null, false);
        setContentView(view);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("确定接单吗？");
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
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
                dismiss();
                if (onClick != null) {
                    onClick.doConfirm();
                }
            }
        });
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void doConfirm();
    }
}
