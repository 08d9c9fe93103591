/*
 * Fills ChargeFinishActivity's four view fields by looking up their ids in a view tree, and nulls
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * tree. findRequiredViewAsType is given each field's description to use in its error when a view
 * is missing or of the wrong type.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class ChargeFinishActivity_ViewBinding implements Unbinder {
  private ChargeFinishActivity target;

  @UiThread
  public ChargeFinishActivity_ViewBinding(ChargeFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeFinishActivity_ViewBinding(ChargeFinishActivity target, View source) {
    this.target = target;

    target.tv_signa_area = Utils.findRequiredViewAsType(source, R.id.tv_signa_area, "field 'tv_signa_area'", TextView.class);
    target.tv_resigna = Utils.findRequiredViewAsType(source, R.id.tv_resigna, "field 'tv_resigna'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm_signe, "field 'btnConfirm'", Button.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'payMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeFinishActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_signa_area = null;
    target.tv_resigna = null;
    target.btnConfirm = null;
    target.payMoney = null;
  }
}
