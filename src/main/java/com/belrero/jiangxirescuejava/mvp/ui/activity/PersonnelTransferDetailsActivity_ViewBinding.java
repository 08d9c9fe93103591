/*
 * Connects the six TextView fields of PersonnelTransferDetailsActivity to views in its layout by
 * id, and releases them again on unbind. The one-argument constructor searches the activity's
 * window decor view, so it must run after the layout has been set. unbind clears the fields and
 * may run only once for each binding.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class PersonnelTransferDetailsActivity_ViewBinding implements Unbinder {
  private PersonnelTransferDetailsActivity target;

  @UiThread
  public PersonnelTransferDetailsActivity_ViewBinding(PersonnelTransferDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelTransferDetailsActivity_ViewBinding(PersonnelTransferDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView, so the layout ids and field types must stay in step.
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    target.tvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
    target.tvOriginalStation = Utils.findRequiredViewAsType(source, R.id.tv_original_station, "field 'tvOriginalStation'", TextView.class);
    target.tvNewStation = Utils.findRequiredViewAsType(source, R.id.tv_new_station, "field 'tvNewStation'", TextView.class);
    target.tvMobilityReason = Utils.findRequiredViewAsType(source, R.id.tv_mobility_reason, "field 'tvMobilityReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelTransferDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. The target is cleared first, so
    // the binding no longer holds a reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplicationTime = null;
    target.tvApprovalStatus = null;
    target.tvTransferTime = null;
    target.tvOriginalStation = null;
    target.tvNewStation = null;
    target.tvMobilityReason = null;
  }
}
