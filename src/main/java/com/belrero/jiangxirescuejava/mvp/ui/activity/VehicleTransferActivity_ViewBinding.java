/*
 * Connects a VehicleTransferActivity to its layout. The constructor looks up eight views by
 * resource id and stores them in the activity's fields. Clicks on the transfer time, license
 * plate, new station and confirm views all go to the activity's single onViewClicked method. The
 * four clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once: it clears the activity fields and the listeners, then
 * drops the target reference.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class VehicleTransferActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is set by the constructor and becomes null once unbind has run.
   */
  private VehicleTransferActivity target;

  /**
   * These fields hold the same views as the clickable activity fields, but they stay set after
   * unbind nulls the activity fields, so the listeners can still be removed.
   */
  private View transferTimeView;
  private View licensePlateView;
  private View newStationView;
  private View confirmView;

  public VehicleTransferActivity_ViewBinding(VehicleTransferActivity activity) {
    // Uses the window's decor view as the search root, so a matching id anywhere in the activity's
    // window is found; the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public VehicleTransferActivity_ViewBinding(final VehicleTransferActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The description
    // string names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_transfer_time, "field 'tvTransferTime' and method 'onViewClicked'");
    target.tvTransferTime = Utils.castView(view, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
    transferTimeView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after another, so a quick
    // double tap calls onViewClicked once. All four views share one handler, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_plate, "field 'tvLicensePlate' and method 'onViewClicked'");
    target.tvLicensePlate = Utils.castView(view, R.id.tv_license_plate, "field 'tvLicensePlate'", TextView.class);
    licensePlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", EditText.class);
    target.etOriginalStation = Utils.findRequiredViewAsType(source, R.id.et_original_station, "field 'etOriginalStation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_station, "field 'tvNewStation' and method 'onViewClicked'");
    target.tvNewStation = Utils.castView(view, R.id.tv_new_station, "field 'tvNewStation'", TextView.class);
    newStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleTransferActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTransferTime = null;
    target.tvLicensePlate = null;
    target.etCarType = null;
    target.etOriginalStation = null;
    target.tvNewStation = null;
    target.etReason = null;
    target.btnConfirm = null;

    // Listeners are cleared through the saved view fields and not the activity fields, which were
    // nulled just above.
    transferTimeView.setOnClickListener(null);
    transferTimeView = null;
    licensePlateView.setOnClickListener(null);
    licensePlateView = null;
    newStationView.setOnClickListener(null);
    newStationView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
