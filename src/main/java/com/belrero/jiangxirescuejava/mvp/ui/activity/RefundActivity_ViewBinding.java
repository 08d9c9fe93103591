/*
 * Connects RefundActivity's seven annotated view fields to the views with the matching ids under a
 * root view, and clears them again on unbind.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type, and the
    // error names the field. The order of binding does not depend on the order in which the fields
    // are declared.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_remake, "field 'editText'", EditText.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.tv_rescur_project, "field 'orderNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvState'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_hint, "field 'tvMode'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvMoney'", TextView.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_confirm_refund, "field 'btnRefund'", Button.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // Allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.orderNo = null;
    target.tvType = null;
    target.tvState = null;
    target.tvMode = null;
    target.tvMoney = null;
    target.btnRefund = null;
  }
}
