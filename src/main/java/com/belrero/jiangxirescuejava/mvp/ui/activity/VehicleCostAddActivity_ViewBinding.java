/*
 * Binds VehicleCostAddActivity's @BindView fields with ButterKnife: the constructors look up
 * empty_photo, tv_type and ll_view in the activity's decor view or in a given root, and unbind
 * sets them back to null.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class VehicleCostAddActivity_ViewBinding implements Unbinder {
  private VehicleCostAddActivity target;

  public VehicleCostAddActivity_ViewBinding(VehicleCostAddActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleCostAddActivity_ViewBinding(VehicleCostAddActivity target, View source) {
    this.target = target;

    target.empty_photo = Utils.findRequiredViewAsType(source, R.id.empty_photo, "field 'empty_photo'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VehicleCostAddActivity target = this.target;
    // A second unbind fails at once, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_photo = null;
    target.tv_type = null;
    target.ll_view = null;
  }
}
