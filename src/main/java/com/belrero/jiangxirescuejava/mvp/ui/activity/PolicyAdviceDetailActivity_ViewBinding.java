/*
 * Binds PolicyAdviceDetailActivity's tvName and rlRoot by looking up tv_name and rl_root in the
 * window's decor view or a given view. unbind clears both fields again.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class PolicyAdviceDetailActivity_ViewBinding implements Unbinder {
  private PolicyAdviceDetailActivity target;

  public PolicyAdviceDetailActivity_ViewBinding(PolicyAdviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyAdviceDetailActivity_ViewBinding(PolicyAdviceDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PolicyAdviceDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rlRoot = null;
  }
}
