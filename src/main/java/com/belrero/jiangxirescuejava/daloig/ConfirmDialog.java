/*
 * Generic dialog that shows a title and an input field and carries a caller-supplied object of
 * type T. setData stores the object and title and then builds the view, so it must be called
 * before show. Confirm hands the dialog, the stored object and the trimmed input to the listener
 * without validating it. Tapping tv_miss dismisses the dialog.
 */
package com.belrero.jiangxirescuejava.daloig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;

public class ConfirmDialog<T> extends Dialog {
  private Context context;
  private T object;
  private ConfirmDialogListener listener;
  private String title;

  public ConfirmDialog(Context context) {
    super(context);
    this.context = context;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * The object is kept only so it can be passed back unchanged on confirm.
   */
  public void setData(T object, String title) {
    this.object = object;
    this.title = title;
    initView();
  }

  private void initView() {
    //去掉系统黑框背景
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    View view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null, false);
    setContentView(view);

    TextView tv_rescueno = view.findViewById(R.id.tv_rescueno);
    tv_rescueno.setText(title);

    TextView tv_miss = view.findViewById(R.id.tv_miss);
    final EditText tv_odometer_reading = view.findViewById(R.id.tv_odometer_reading);
    Button btn_confirm = view.findViewById(R.id.btn_confirm);

    tv_miss.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
    // Sets the width to 95% of the screen, for example 1026 px on a 1080 px screen.
    layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.95);
    dialogWindow.setAttributes(layoutParams);
    btn_confirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Trimmed, so whitespace-only input arrives as an empty string. The dialog stays open
        // after the listener runs.
        String data = tv_odometer_reading.getText().toString().trim();
        if (listener != null) {
          listener.doConfirm(ConfirmDialog.this, object, data);
        }
      }
    });
  }

  public void setConfirmDialogListener(ConfirmDialogListener listener) {
    this.listener = listener;
  }

  public interface ConfirmDialogListener<T> {
    void doConfirm(ConfirmDialog dialog, T object, String remark);
  }
}
