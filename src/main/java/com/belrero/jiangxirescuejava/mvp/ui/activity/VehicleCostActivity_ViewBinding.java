/*
 * Connects the activity's refresh layout, recycler view and empty label to views in a layout by id
 * and type, throwing an exception if any is missing or of the wrong type, and clears them again in
 * unbind.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class VehicleCostActivity_ViewBinding implements Unbinder {
  private VehicleCostActivity target;

  public VehicleCostActivity_ViewBinding(VehicleCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleCostActivity_ViewBinding(VehicleCostActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleCostActivity target = this.target;
    // A second unbind throws. Afterwards the three fields are null, so the activity must not use
    // them once unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_empty = null;
  }
}
