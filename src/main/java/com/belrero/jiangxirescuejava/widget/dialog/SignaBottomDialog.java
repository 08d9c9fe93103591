/*
 * Wraps a plain Dialog that slides in from the bottom at full width and holds a SignatureView for
 * drawing a signature. The constructor inflates the layout and initDialog sets up the window and
 * one shared click handler for cancel, confirm and re-sign. Confirm passes the SignatureView to
 * onConfirmListener and then clears it, so the listener must read the drawing inside onConfirm.
 */
package com.belrero.jiangxirescuejava.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;

public class SignaBottomDialog {

    private Dialog signaDialog;
    SignatureView svSigna;
    TextView tvCancle;
    TextView tvConfirm;
    TextView tvReSign;
    private onConfirmListener listener;

    public SignaBottomDialog(Context context, onConfirmListener listener) {

        signaDialog = new Dialog(context);
        View view = View.inflate(context, R.layout.dialog_bottom_signa, null);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        signaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signaDialog.setContentView(view);
        this.listener = listener;
        initDialog(view);
    }

    private void initDialog(View contentView) {

        tvCancle = contentView.findViewById(R.id.tv_cancle);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvReSign = contentView.findViewById(R.id.tv_resigna);
        svSigna = contentView.findViewById(R.id.sv_signa);
        svSigna.setBgColor(Color.parseColor("#F6F6F6"));
        signaDialog.setCancelable(true);

        Window window = signaDialog.getWindow();
        // Zero decor padding and MATCH_PARENT width let the sheet reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0.f;

        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.getDecorView().setLayoutParams(new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        ));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.base_popup_animation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tvCancle.setOnClickListener(mlistener);
        tvConfirm.setOnClickListener(mlistener);
        tvReSign.setOnClickListener(mlistener);

    }

    /**
     * One listener serves all three buttons and tells them apart by view id.
     */
    private View.OnClickListener mlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_cancle) {
                // dismiss() keeps the dialog and its views, so the same instance can be shown again
                // through showDialog.
                signaDialog.dismiss();
                svSigna.clear();
            } else if (id == R.id.tv_confirm) {
                signaDialog.dismiss();
                // The view is cleared right after this call returns, so anything the listener
                // needs from the signature must be taken synchronously.
                listener.onConfirm(svSigna);
                svSigna.clear();
            } else if (id == R.id.tv_resigna) {
                svSigna.clear();
            }
        }
    };

    public SignatureView getSvSigna() {
        return svSigna;
    }

    /**
     * This only changes which view clear, confirm and setPaintWidth act on; the view shown in the
     * layout stays the inflated one.
     */
    public void setSvSigna(SignatureView svSigna) {
        this.svSigna = svSigna;
    }

    public void showDialog() {
        signaDialog.show();
    }

    public void clearDialog() {

        svSigna.clear();
    }

    public void hideDialog() {

        // hide() keeps the drawn signature in place, unlike cancel and confirm, which clear it.
        signaDialog.hide();
    }

    //设置笔迹的粗细
    public void setPaintWidth(int width){
        svSigna.setPaintWidth(width);
    }

    public void setOnConfirmListener(onConfirmListener l) {
        this.listener = l;
    }

    public interface onConfirmListener {
        void onConfirm(SignatureView signaSv);
    }
}
