/*
 * Shows a fixed, non-cancelable notice that is built eagerly in the constructor from
 * dialog_main_state, with styled HTML text. showDialog stores the listener and shows the dialog.
 * Close and cancel only dismiss, while the set button calls the listener first and then dismisses.
 * One shared click listener tells the three views apart by id.
 */
package com.belrero.jiangxirescuejava.daloig;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;

public class StateDialog extends Dialog {
    Context mContext;
    View view;
    ImageView iv_close;
    TextView tv_tips;
    Button btn_cancel;
    Button btn_set;
    OnSetListener onSetListener;

    public StateDialog(Context context) {
        super(context, R.style.baseCustomDialog_margin20);
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_main_state, null, false);
        iv_close = view.findViewById(R.id.iv_close);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_set = view.findViewById(R.id.btn_set);
        tv_tips = view.findViewById(R.id.tv_tips);
        // Html.fromHtml turns the font tags into colored spans, so the middle phrase is drawn in a
        // different color and the br starts a second line.
        tv_tips.setText(Html.fromHtml("<font color='#000000' size=15>" + "您现在是" + "</font>" + "<font color='#FF562F' size=30>" + "离线状态" + "</font><br/>" +
                "<font color='#000000' size=15>" + "请前往个人中心设置" + "</font>"));

        iv_close.setOnClickListener(adOnClickListener);
        btn_cancel.setOnClickListener(adOnClickListener);
        btn_set.setOnClickListener(adOnClickListener);

        setContentView(view);
        // Back press and outside touches are both blocked, so only the three wired views can close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * The listener is supplied here rather than set separately because btn_set calls it without
     * checking it.
     */
    public void showDialog(OnSetListener onSetListener) {
        this.onSetListener = onSetListener;
        this.show();
    }

    public void hideDialog() {
        this.dismiss();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor attaches it to the three views.
     */
    View.OnClickListener adOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close || v.getId() == R.id.btn_cancel) {
                hideDialog();
            } else if (v.getId() == R.id.btn_set) {
                // The listener runs before the dismiss.
                onSetListener.onSetClick();
                hideDialog();
            }
        }
    };

    public interface OnSetListener {
        void onSetClick();
    }

}
