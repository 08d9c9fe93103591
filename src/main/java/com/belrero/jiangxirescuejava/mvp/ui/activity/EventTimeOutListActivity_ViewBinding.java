/*
 * Binds the list screen's refresh layout, recycler view and empty-state text to the activity's
 * fields by id. The lookup runs in the window's decor view unless another root view is given. No
 * listeners are set, so unbind only clears the three fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class EventTimeOutListActivity_ViewBinding implements Unbinder {
  private EventTimeOutListActivity target;

  @UiThread
  public EventTimeOutListActivity_ViewBinding(EventTimeOutListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventTimeOutListActivity_ViewBinding(EventTimeOutListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventTimeOutListActivity target = this.target;
    // Setting this.target to null before clearing the fields is what marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_empty = null;
  }
}
