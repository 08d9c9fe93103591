/*
 * Dialog that asks for the reason an order is being cancelled. The caller calls setData to inflate
 * and wire the views, sets a ConfirmDialogListener, then shows the dialog. Cancel dismisses it.
 * Confirm rejects an empty reason with an error toast, otherwise passes the text to the listener
 * and leaves dismissing to it.
 */
package com.belrero.jiangxirescuejava.daloig;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;

public class CancelWorkDialog extends Dialog {
  private Activity context;
  private ConfirmDialogListener listener;

  public CancelWorkDialog(Activity context) {
    super(context);
    this.context = context;
  }

  public void setData() {
    initView();
  }

  private void initView() {
    //去掉系统黑框背景
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    View view =
        LayoutInflater.from(context).inflate(R.layout.cancel_work_dialog, null, false);
    setContentView(view);
    Button btn_cancel = view.findViewById(R.id.btn_cancel);
    Button btn_confirm = view.findViewById(R.id.btn_confirm);
    final EditText tv_remark = view.findViewById(R.id.tv_remark);

    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
    // Sets the width to 90% of the screen, for example 972 px on a 1080 px screen.
    layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
    dialogWindow.setAttributes(layoutParams);
    btn_confirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // With no listener set, confirm does nothing at all, not even the empty check.
        if (listener != null) {
          // Only an exactly empty field is rejected. Whitespace-only text passes and is sent
          // untrimmed.
          if (tv_remark.getText().toString().equals("")){
            Toasty.error(getContext(), "退单原因不能为空").show();
          }else {

            listener.doConfirm(CancelWorkDialog.this,tv_remark.getText().toString());
          }
        }
      }
    });
  }

  public void setConfirmDialogListener(ConfirmDialogListener listener) {
    this.listener = listener;
  }

  public interface ConfirmDialogListener {
    void doConfirm(CancelWorkDialog dialog,String remark);
  }
}
