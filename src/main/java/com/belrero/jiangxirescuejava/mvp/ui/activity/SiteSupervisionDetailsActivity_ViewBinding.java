/*
 * Connects the activity's annotated fields and click method to the views of its layout. The
 * constructor looks up each id under a source view and assigns the matching field. ButterKnife's
 * required lookups throw when an id is missing or has the wrong type, so the layout and the fields
 * must stay in step. The four clickable views get debouncing listeners that forward to
 * onViewClicked, which switches on the view id. Those views are kept in fields so that unbind can
 * detach their listeners and clear every binding exactly once.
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
import com.belrero.jiangxirescuejava.widget.MyGridView;

public class SiteSupervisionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks bindings that are already
   * cleared.
   */
  private SiteSupervisionDetailsActivity target;

  /**
   * Kept only so that unbind can remove the listeners. ll_callphone has no activity field, so
   * llCallphoneView is its only reference here.
   */
  private View btnSelectcarView;
  private View btnDispatchTeammateView;
  private View btnWorkView;
  private View llCallphoneView;

  public SiteSupervisionDetailsActivity_ViewBinding(SiteSupervisionDetailsActivity target) {
    // For an activity, the window's decor view is the search root, so any id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SiteSupervisionDetailsActivity_ViewBinding(final SiteSupervisionDetailsActivity target,
                                                    View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderRescuesTime = Utils.findRequiredViewAsType(source, R.id.tv_order_rescues_time, "field 'tvOrderRescuesTime'", TextView.class);
    target.tvOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_order_from, "field 'tvOrderFrom'", TextView.class);
    target.tvRescurProject = Utils.findRequiredViewAsType(source, R.id.tv_rescur_project, "field 'tvRescurProject'", TextView.class);
    target.tvRescueAddress = Utils.findRequiredViewAsType(source, R.id.tv_rescue_address, "field 'tvRescueAddress'", TextView.class);
    target.tvDispatchMan = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_man, "field 'tvDispatchMan'", TextView.class);
    target.tvDispatchCar = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_car, "field 'tvDispatchCar'", TextView.class);
    // Reused for each clickable view: it is found once, cast into the field, saved, and then given
    // its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_selectcar, "field 'btnSelectcar' and method 'onViewClicked'");
    target.btnSelectcar = Utils.castView(view, R.id.btn_selectcar, "field 'btnSelectcar'", Button.class);
    btnSelectcarView = view;
    // ButterKnife's debouncing listener drops a click that follows too quickly after one it has
    // just handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can tell which id fired.
        target.onViewClicked(p0);
      }
    });
    target.tvDispatchTeammate = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_teammate, "field 'tvDispatchTeammate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dispatch_teammate, "field 'btnDispatchTeammate' and method 'onViewClicked'");
    target.btnDispatchTeammate = Utils.castView(view, R.id.btn_dispatch_teammate, "field 'btnDispatchTeammate'", Button.class);
    btnDispatchTeammateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDispatchHint = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_hint, "field 'tvDispatchHint'", TextView.class);
    target.tvNeedHelpPlate = Utils.findRequiredViewAsType(source, R.id.tv_need_help_plate, "field 'tvNeedHelpPlate'", TextView.class);
    target.tvNeedHelpInways = Utils.findRequiredViewAsType(source, R.id.tv_need_help_inways, "field 'tvNeedHelpInways'", TextView.class);
    target.tvNeedHelpMan = Utils.findRequiredViewAsType(source, R.id.tv_need_help_man, "field 'tvNeedHelpMan'", TextView.class);
    target.tvNeedHelpPhone = Utils.findRequiredViewAsType(source, R.id.tv_need_help_phone, "field 'tvNeedHelpPhone'", TextView.class);
    target.phoneLine = Utils.findRequiredViewAsType(source, R.id.phone_line, "field 'phoneLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_work, "field 'btnWork' and method 'onViewClicked'");
    target.btnWork = Utils.castView(view, R.id.btn_work, "field 'btnWork'", Button.class);
    btnWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNeedHelpType = Utils.findRequiredViewAsType(source, R.id.tv_need_help_type, "field 'tvNeedHelpType'", TextView.class);
    target.gridVehicle = Utils.findRequiredViewAsType(source, R.id.grid_vehicle, "field 'gridVehicle'", MyGridView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Only the method is bound for this id, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.ll_callphone, "method 'onViewClicked'");
    llCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SiteSupervisionDetailsActivity target = this.target;
    // A second unbind call fails fast instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes the activity drop its view references after unbind.
    target.tvOrderNumber = null;
    target.tvOrderRescuesTime = null;
    target.tvOrderFrom = null;
    target.tvRescurProject = null;
    target.tvRescueAddress = null;
    target.tvDispatchMan = null;
    target.tvDispatchCar = null;
    target.btnSelectcar = null;
    target.tvDispatchTeammate = null;
    target.btnDispatchTeammate = null;
    target.tvDispatchHint = null;
    target.tvNeedHelpPlate = null;
    target.tvNeedHelpInways = null;
    target.tvNeedHelpMan = null;
    target.tvNeedHelpPhone = null;
    target.phoneLine = null;
    target.btnWork = null;
    target.tvNeedHelpType = null;
    target.gridVehicle = null;
    target.btnCancel = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    btnSelectcarView.setOnClickListener(null);
    btnSelectcarView = null;
    btnDispatchTeammateView.setOnClickListener(null);
    btnDispatchTeammateView = null;
    btnWorkView.setOnClickListener(null);
    btnWorkView = null;
    llCallphoneView.setOnClickListener(null);
    llCallphoneView = null;
  }
}
