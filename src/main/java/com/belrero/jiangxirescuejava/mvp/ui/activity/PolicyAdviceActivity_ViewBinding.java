/*
 * Binds the SmartRefreshLayout and RecyclerView fields of PolicyAdviceActivity to their ids. It
 * searches the window decor view unless another root is passed, and unbind sets both fields back
 * to null.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class PolicyAdviceActivity_ViewBinding implements Unbinder {
  private PolicyAdviceActivity target;

  @UiThread
  public PolicyAdviceActivity_ViewBinding(PolicyAdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyAdviceActivity_ViewBinding(PolicyAdviceActivity target, View source) {
    this.target = target;

    // A missing view, or a view of the wrong class, throws at bind time with the field named.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyAdviceActivity target = this.target;
    // Only one unbind is allowed. The target is cleared before the fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
