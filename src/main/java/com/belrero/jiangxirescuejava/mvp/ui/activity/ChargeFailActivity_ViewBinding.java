/*
 * Binds the five ChargeFailActivity views to their ids, with stateImg from iv_fail, tvState from
 * tv_info and tvTip from tip, and sets them back to null on unbind.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class ChargeFailActivity_ViewBinding implements Unbinder {
    private ChargeFailActivity target;

    public ChargeFailActivity_ViewBinding(ChargeFailActivity target) {
        // The one-argument form searches the activity's whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChargeFailActivity_ViewBinding(ChargeFailActivity target, View source) {
        this.target = target;
        // A missing id, or a view of another type, fails here with the field name in the message.
        target.stateImg = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'stateImg'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvState'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tvTip'", TextView.class);
        target.btnFail = Utils.findRequiredViewAsType(source, R.id.btn_fail, "field 'btnFail'", Button.class);
        target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.btn_success, "field 'btnSuccess'", Button.class);
    }

    @Override
    public void unbind() {
        ChargeFailActivity target = this.target;
        // The first unbind nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.stateImg = null;
        target.tvState = null;
        target.tvTip = null;
        target.btnFail = null;
        target.btnSuccess = null;
    }
}
