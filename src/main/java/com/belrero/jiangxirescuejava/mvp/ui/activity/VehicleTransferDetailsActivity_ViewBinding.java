/*
 * Looks up the eight detail text views of a VehicleTransferDetailsActivity by id and stores them
 * in the activity's fields. No click listeners are attached, so unbind only has to set those
 * fields back to null.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class VehicleTransferDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private VehicleTransferDetailsActivity target;

  public VehicleTransferDetailsActivity_ViewBinding(VehicleTransferDetailsActivity activity) {
    // Searches the activity's whole window, so the content view must already be set before this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  public VehicleTransferDetailsActivity_ViewBinding(VehicleTransferDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, and the message
    // names the field that failed.
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    target.tvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tvLicensePlate'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvOriginalStation = Utils.findRequiredViewAsType(source, R.id.tv_original_station, "field 'tvOriginalStation'", TextView.class);
    target.tvNewStation = Utils.findRequiredViewAsType(source, R.id.tv_new_station, "field 'tvNewStation'", TextView.class);
    target.tvMobilityReason = Utils.findRequiredViewAsType(source, R.id.tv_mobility_reason, "field 'tvMobilityReason'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleTransferDetailsActivity target = this.target;
    // A repeated call throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplicationTime = null;
    target.tvApprovalStatus = null;
    target.tvTransferTime = null;
    target.tvLicensePlate = null;
    target.tvCarType = null;
    target.tvOriginalStation = null;
    target.tvNewStation = null;
    target.tvMobilityReason = null;
  }
}
