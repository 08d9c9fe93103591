/*
 * Connects seventeen clickable views of a MoreFragment layout to the fragment's single
 * onViewClicked handler, and later disconnects them. The constructor looks up each view in source
 * by id, keeps it in its own field and attaches a debouncing click listener that forwards the
 * clicked view. unbind then clears every listener and reference. The constructor must run first,
 * and unbind may run only once per instance.
 */
package com.belrero.jiangxirescuejava.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

/**
 * Holds the bindings for one fragment instance; after unbind, target stays null, so a new binding
 * object is needed.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that the bindings are
   * still live.
   */
  private MoreFragment target;

  /**
   * Each view field keeps the looked-up view so unbind can remove the listener set on it; the
   * constructor and unbind handle the seventeen fields in the same order.
   */
  private View view7f080200;

  private View view7f080201;

  private View view7f08020b;

  private View view7f0801fd;

  private View view7f0801f9;

  private View view7f0801f5;

  private View view7f08020a;

  private View view7f080208;

  private View view7f0801fb;

  private View view7f080203;

  private View view7f0801fc;

  private View view7f0801fe;

  private View view7f080206;

  private View view7f0801fa;

  private View view7f080207;

  private View view7f080209;

  private View view7f0801f7;

  /**
   * source is the root view searched for each id; every id is required, so a layout lacking any of
   * them stops the binding at that lookup.
   */
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the target method and appears in the error findRequiredView
    // raises when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.mv_non_dispatched_reporting, "method 'onViewClicked'");
    view7f080200 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the
        // seventeen entries apart by the view or its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_personnel_transfer, "method 'onViewClicked'");
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_vehicle_mobilization, "method 'onViewClicked'");
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_leave_management, "method 'onViewClicked'");
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_fuelmileage_management, "method 'onViewClicked'");
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_business_application, "method 'onViewClicked'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_vehicle_maintenance, "method 'onViewClicked'");
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_unpaid_supplement, "method 'onViewClicked'");
    view7f080208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_historical_work_order, "method 'onViewClicked'");
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_return_mileage, "method 'onViewClicked'");
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_learning_materials, "method 'onViewClicked'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_mail_list, "method 'onViewClicked'");
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_time_out_report, "method 'onViewClicked'");
    view7f080206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_historical_site, "method 'onViewClicked'");
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_training_records, "method 'onViewClicked'");
    view7f080207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_vehicle_cost, "method 'onViewClicked'");
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the bindings; a new entry needs its own field, a lookup and listener here, and a
    // matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.mv_case_sharing, "method 'onViewClicked'");
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of passing silently, since the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener, which holds target, so the view no
    // longer keeps the fragment reachable.
    view7f080200.setOnClickListener(null);
    // Nulling the field releases the view itself from this binding object.
    view7f080200 = null;
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f080206.setOnClickListener(null);
    view7f080206 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f080207.setOnClickListener(null);
    view7f080207 = null;
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    // Every field cleared here must have been set by the constructor; a null field would throw
    // NullPointerException.
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
  }
}
