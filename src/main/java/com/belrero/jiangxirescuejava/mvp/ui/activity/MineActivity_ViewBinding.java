/*
 * Binds the personal-info screen's views to its fields and routes eight clickable views to its
 * single onClick method, which switches on the view id. Each clickable view is also kept in a
 * field here so unbind can remove its listener. Views used only for clicks (back, logout, forgot
 * password, feedback, about us, cache clear) are not assigned to any activity field. unbind clears
 * both the activity fields and these listeners, and may run only once.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * These view fields exist only so unbind can detach the click listeners it set.
   */
  private View ivSwitchView;
  private View tvBatteryView;
  private View ivBackView;
  private View btnLogoutView;
  private View tvForgetpwdView;
  private View tvFeedbackView;
  private View tvAboutusView;
  private View rlClearView;

  public MineActivity_ViewBinding(MineActivity target) {
    // The one-argument constructor searches the activity window's decor view, so the layout must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    target.ivBgtop = Utils.findRequiredViewAsType(source, R.id.iv_bgtop, "field 'ivBgtop'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent. castView then checks the type separately,
    // because this view is needed both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onClick'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its posted
    // re-enable, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_battery, "field 'tvBattery' and method 'onClick'");
    target.tvBattery = Utils.castView(view, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    tvBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity; only its listener is set up.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'onClick'");
    tvForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutus, "method 'onClick'");
    tvAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgtop = null;
    target.tv_name = null;
    target.iv_switch = null;
    target.tv_status_name = null;
    target.tvData = null;
    target.tvBattery = null;

    // Listeners are removed so the views no longer hold references to the activity after
    // unbinding.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvBatteryView.setOnClickListener(null);
    tvBatteryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    tvForgetpwdView.setOnClickListener(null);
    tvForgetpwdView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvAboutusView.setOnClickListener(null);
    tvAboutusView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
  }
}
