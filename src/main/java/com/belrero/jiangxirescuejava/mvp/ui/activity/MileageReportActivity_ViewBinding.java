/*
 * Looks up the activity's list, refresh layout and empty-state text by id, assigns them to its
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType throws if a view is missing or has a different type.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class MileageReportActivity_ViewBinding implements Unbinder {
  private MileageReportActivity target;

  public MileageReportActivity_ViewBinding(MileageReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MileageReportActivity_ViewBinding(MileageReportActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MileageReportActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
  }
}
