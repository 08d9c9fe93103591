/*
 * Binds ForgetPwdActivity's three password fields, three visibility icons and confirm button, and
 * clears them in unbind. It attaches no listeners itself, since the activity registers itself as
 * click listener in initView.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view is not of
    // the expected type.
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNew'", EditText.class);
    target.etNewOk = Utils.findRequiredViewAsType(source, R.id.et_newpwdok, "field 'etNewOk'", EditText.class);
    target.ivShowOld = Utils.findRequiredViewAsType(source, R.id.show_old_pws, "field 'ivShowOld'", ImageView.class);
    target.ivShowNew = Utils.findRequiredViewAsType(source, R.id.show_new_pws, "field 'ivShowNew'", ImageView.class);
    target.ivShowConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_pws, "field 'ivShowConfirm'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOld = null;
    target.etNew = null;
    target.etNewOk = null;
    target.ivShowOld = null;
    target.ivShowNew = null;
    target.ivShowConfirm = null;
    target.btnOk = null;
  }
}
