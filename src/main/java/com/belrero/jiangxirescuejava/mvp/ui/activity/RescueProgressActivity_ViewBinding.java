/*
 * Finds the time and content text views, the details row and the report button of the rescue
 * progress screen and stores them in the target activity. The row and the button both forward
 * clicks through a debouncing listener to the activity's one onClick method, which must tell them
 * apart by view. view7f0801b8 and view7f080053 keep those two views so unbind can detach the
 * listeners. unbind may be called once only.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class RescueProgressActivity_ViewBinding implements Unbinder {
  private RescueProgressActivity target;

  /**
   * Holds ll_recues_details for listener removal in unbind.
   */
  private View view7f0801b8;

  private View view7f080053;

  public RescueProgressActivity_ViewBinding(RescueProgressActivity target) {
    // Uses the window's decor view, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public RescueProgressActivity_ViewBinding(final RescueProgressActivity target, View source) {
    this.target = target;

    View view;
    target.tv_totaltime = Utils.findRequiredViewAsType(source, R.id.tv_totaltime, "field 'tv_totaltime'", TextView.class);
    target.tv_durtime = Utils.findRequiredViewAsType(source, R.id.tv_durtime, "field 'tv_durtime'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // A LinearLayout, not a button, is made clickable here; the layout must declare
    // ll_recues_details as that type.
    view = Utils.findRequiredView(source, R.id.ll_recues_details, "field 'll_recues_details' and method 'onClick'");
    target.ll_recues_details = Utils.castView(view, R.id.ll_recues_details, "field 'll_recues_details'", LinearLayout.class);
    view7f0801b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReport, "field 'btnReport' and method 'onClick'");
    target.btnReport = Utils.castView(view, R.id.btnReport, "field 'btnReport'", Button.class);
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RescueProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.tv_totaltime = null;
    target.tv_durtime = null;
    target.tv_time = null;
    target.tv_content = null;
    target.ll_recues_details = null;
    target.btnReport = null;

    // The listeners capture the activity, so they are detached to keep the views from holding it.
    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
  }
}
