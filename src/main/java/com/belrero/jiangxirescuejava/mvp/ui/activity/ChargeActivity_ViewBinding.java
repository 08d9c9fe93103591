/*
 * Binds six ChargeActivity fields, covering the QR code image, the progress bar, the amount text,
 * the failure image and text, and the refresh button, to their view ids, and clears them on
 * unbind.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class ChargeActivity_ViewBinding implements Unbinder {
    private ChargeActivity target;

    public ChargeActivity_ViewBinding(ChargeActivity target) {
        // The one-argument form looks the views up from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
        this.target = target;
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.pbTips = Utils.findRequiredViewAsType(source, R.id.pb_tips, "field 'pbTips'", ProgressBar.class);
        // Field names and ids do not match one to one: tvMoney comes from textView3, and ivFail
        // below comes from iv_qrcode_fail.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvMoney'", TextView.class);
        target.ivFail = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_fail, "field 'ivFail'", ImageView.class);
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
        target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    }

    @Override
    public void unbind() {
        ChargeActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All six fields are nulled, the same set the constructor assigned.
        target.ivQrcode = null;
        target.pbTips = null;
        target.tvMoney = null;
        target.ivFail = null;
        target.tvFail = null;
        target.btnRefresh = null;
    }
}
