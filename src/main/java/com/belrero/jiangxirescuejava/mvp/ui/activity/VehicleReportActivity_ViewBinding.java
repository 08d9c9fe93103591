/*
 * Connects VehicleReportActivity's @BindView fields and its @OnClick handler to the views of a
 * layout, and undoes that in unbind. The constructor looks up each id in source, stores the view
 * in the target's field, and fails if a required view is missing or has the wrong type. For the
 * six clickable ids it also attaches a DebouncingOnClickListener that forwards to onViewClicked,
 * and keeps the view so unbind can detach that listener. unbind works once: it nulls the target's
 * fields and listeners, and a second call throws.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class VehicleReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are cleared.
   */
  private VehicleReportActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener. The
   * listener is the only thing this class keeps besides the target.
   */
  private View view7f080322;

  private View view7f080396;

  private View view7f080446;

  private View view7f08039f;

  private View view7f08039d;

  private View view7f08005c;

  /**
   * Uses the activity's decor view as the root, so lookups search the whole window. This means
   * setContentView must already have run.
   */
  public VehicleReportActivity_ViewBinding(VehicleReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleReportActivity_ViewBinding(final VehicleReportActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is absent or not the
    // expected type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The lookup and the cast are separate steps because the same view is also kept and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_car_time, "field 'tvCarTime' and method 'onViewClicked'");
    target.tvCarTime = Utils.castView(view, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    view7f080322 = view;
    // All six clickable views route to the single onViewClicked, which switches on the view id.
    // The debouncing listener drops a repeat click that comes before the previous one has finished
    // being posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_plate, "field 'tvLicensePlate' and method 'onViewClicked'");
    target.tvLicensePlate = Utils.castView(view, R.id.tv_license_plate, "field 'tvLicensePlate'", TextView.class);
    view7f080396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_use, "field 'tvVehicleUse' and method 'onViewClicked'");
    target.tvVehicleUse = Utils.castView(view, R.id.tv_vehicle_use, "field 'tvVehicleUse'", TextView.class);
    view7f080446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain fields without click handling are looked up and cast in one call.
    target.etCarReason = Utils.findRequiredViewAsType(source, R.id.et_car_reason, "field 'etCarReason'", EditText.class);
    target.rbGoods1 = Utils.findRequiredViewAsType(source, R.id.rb_goods_1, "field 'rbGoods1'", RadioButton.class);
    target.rbGoods2 = Utils.findRequiredViewAsType(source, R.id.rb_goods_2, "field 'rbGoods2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_location_type, "field 'tvLocationType' and method 'onViewClicked'");
    target.tvLocationType = Utils.castView(view, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
    view7f08039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llLocationType = Utils.findRequiredViewAsType(source, R.id.ll_location_type, "field 'llLocationType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f08039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are bound after btn_confirm. The order does not matter, since each lookup
    // is independent.
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvLocation2 = Utils.findRequiredViewAsType(source, R.id.tv_location2, "field 'tvLocation2'", EditText.class);
    target.llLocation2 = Utils.findRequiredViewAsType(source, R.id.ll_location2, "field 'llLocation2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VehicleReportActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.tvTime = null;
    target.tvCarTime = null;
    target.tvLicensePlate = null;
    target.tvVehicleUse = null;
    target.etCarReason = null;
    target.rbGoods1 = null;
    target.rbGoods2 = null;
    target.tvLocationType = null;
    target.llLocationType = null;
    target.tvLocation = null;
    target.btnConfirm = null;
    target.llLocation = null;
    target.tvLocation2 = null;
    target.llLocation2 = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity.
    view7f080322.setOnClickListener(null);
    view7f080322 = null;
    view7f080396.setOnClickListener(null);
    view7f080396 = null;
    view7f080446.setOnClickListener(null);
    view7f080446 = null;
    view7f08039f.setOnClickListener(null);
    view7f08039f = null;
    view7f08039d.setOnClickListener(null);
    view7f08039d = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
  }
}
