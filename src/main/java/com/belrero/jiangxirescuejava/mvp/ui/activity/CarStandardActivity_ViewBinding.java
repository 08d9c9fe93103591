/*
 * Binds tv_scan in CarStandardActivity to its field and sends its debounced clicks to the
 * activity's onClick; unbind clears the field and the listener and may run only once.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class CarStandardActivity_ViewBinding implements Unbinder {
  private CarStandardActivity target;

  private View tvScanClickView;

  /**
   * Searches the window's decor view, so a layout containing tv_scan must already be set on the
   * activity.
   */
  public CarStandardActivity_ViewBinding(CarStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarStandardActivity_ViewBinding(final CarStandardActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming both the field and the method if tv_scan is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
    target.tv_scan = Utils.castView(view, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    tvScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarStandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_scan = null;

    // Detaching the listener stops the view from holding the activity through the captured target.
    tvScanClickView.setOnClickListener(null);
    tvScanClickView = null;
  }
}
