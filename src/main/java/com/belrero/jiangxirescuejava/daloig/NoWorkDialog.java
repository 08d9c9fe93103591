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
 * Tells the user that the order no longer belongs to their team, so the change just saved does
 * not apply to them. Its only button closes it.
 */
public class NoWorkDialog extends Dialog {
    private Context context;

    public NoWorkDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the content view; call before show().
     */
    public void setData() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉系统黑框背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.no_work_dialog, null, false);
        setContentView(view);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("该工单已不属于本队，无法操作");
        Button btn_confirm = view.findViewById(R.id.btn_confirm);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialogWindow.setAttributes(layoutParams);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
