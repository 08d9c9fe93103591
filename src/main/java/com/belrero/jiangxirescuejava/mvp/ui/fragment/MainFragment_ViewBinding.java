/*
 * Connects a MainFragment to its view. The constructor looks up each view by id, stores it in the
 * fragment's fields, and attaches click listeners to seven views that forward to
 * MainFragment.onClick. Those seven views are also kept here so unbind can detach their listeners.
 * Unbind then drops every reference and may run only once.
 */
package com.belrero.jiangxirescuejava.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.widget.MainView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Kept so unbind can remove the listeners. The fee and car-manage tiles have no field in the
   * fragment, so these references are the only hold on them.
   */
  private View mineView;
  private View workView;
  private View makeupView;
  private View workPoolView;
  private View reportProgressView;
  private View feeView;
  private View carManageView;

  /**
   * Every lookup is required: a missing id, or a view of the wrong type, throws, with the quoted
   * text naming the field or method that needed it. The debouncing listener ignores a second click
   * that arrives before the first has been handled, so a quick double tap starts one screen, not
   * two.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tvStatus'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // One local is reused for each clickable view: it is cast into the fragment field, kept for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onClick'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMainTop = Utils.findRequiredViewAsType(source, R.id.ll_main_top, "field 'llMainTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mv_work, "field 'mvWork' and method 'onClick'");
    target.mvWork = Utils.castView(view, R.id.mv_work, "field 'mvWork'", MainView.class);
    workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_makeup, "field 'mvMakeup' and method 'onClick'");
    target.mvMakeup = Utils.castView(view, R.id.mv_makeup, "field 'mvMakeup'", MainView.class);
    makeupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_work_pool, "field 'mvWorkPool' and method 'onClick'");
    target.mvWorkPool = Utils.castView(view, R.id.mv_work_pool, "field 'mvWorkPool'", MainView.class);
    workPoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_report_progress, "field 'mvReportProgress' and method 'onClick'");
    target.mvReportProgress = Utils.castView(view, R.id.mv_report_progress, "field 'mvReportProgress'", MainView.class);
    reportProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment declares no field for this tile, so the view is looked up only to attach the
    // click.
    view = Utils.findRequiredView(source, R.id.mv_fee, "method 'onClick'");
    feeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_car_manage, "method 'onClick'");
    carManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws "Bindings already cleared." instead of
   * running again. It then nulls the fragment's view fields and removes each listener, so neither
   * side keeps the other's views reachable.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.ivLogo = null;
    target.llMine = null;
    target.llMainTop = null;
    target.mvWork = null;
    target.mvMakeup = null;
    target.mvWorkPool = null;
    target.mvReportProgress = null;

    mineView.setOnClickListener(null);
    mineView = null;
    workView.setOnClickListener(null);
    workView = null;
    makeupView.setOnClickListener(null);
    makeupView = null;
    workPoolView.setOnClickListener(null);
    workPoolView = null;
    reportProgressView.setOnClickListener(null);
    reportProgressView = null;
    feeView.setOnClickListener(null);
    feeView = null;
    carManageView.setOnClickListener(null);
    carManageView = null;
  }
}
