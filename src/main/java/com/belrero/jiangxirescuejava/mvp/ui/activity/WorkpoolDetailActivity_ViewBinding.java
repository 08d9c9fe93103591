/*
 * Looks up the views of the work-pool detail screen by resource id, stores them in the activity's
 * fields, and routes the clicks of eight views to the activity's single onClick(View) handler. The
 * constructor does all the lookups and listener wiring in one pass. It keeps each clicked view in
 * a field of its own so that unbind can later detach that view's listener. unbind reverses this
 * work: it clears the activity's view fields and the listeners, and it may be called only once per
 * binding.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.widget.MyGridView;

public class WorkpoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private WorkpoolDetailActivity target;

  /**
   * Each of these eight fields keeps a view that got a click listener, so unbind can remove that
   * listener; btn_location, btn_save_work, tv_place_edit and btn_savecar have no activity field,
   * so these fields are the only references to them here.
   */
  private View rescurProjectClickView;

  private View teamMenberOrderClickView;

  private View leaderCancelClickView;

  private View leaderOrderClickView;

  private View btnLocationClickView;

  private View btnSaveWorkClickView;

  private View placeEditClickView;

  private View btnSavecarClickView;

  @UiThread
  public WorkpoolDetailActivity_ViewBinding(WorkpoolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException when an id is
   * absent from source or, for the typed lookups, when the view is not of the expected class,
   * naming the field or method from the description string.
   */
  @UiThread
  public WorkpoolDetailActivity_ViewBinding(final WorkpoolDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the found view just long enough to cast it, store
    // it and attach its listener.
    View view;
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_rescues_time = Utils.findRequiredViewAsType(source, R.id.tv_order_rescues_time, "field 'tv_order_rescues_time'", TextView.class);
    target.tv_need_help_plate = Utils.findRequiredViewAsType(source, R.id.tv_need_help_plate, "field 'tv_need_help_plate'", TextView.class);
    target.tv_order_from = Utils.findRequiredViewAsType(source, R.id.tv_order_from, "field 'tv_order_from'", TextView.class);
    target.tv_rescue_address = Utils.findRequiredViewAsType(source, R.id.tv_rescue_address, "field 'tv_rescue_address'", TextView.class);
    target.tv_dispatch_man = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_man, "field 'tv_dispatch_man'", TextView.class);
    target.tv_dispatch_teammate = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_teammate, "field 'tv_dispatch_teammate'", TextView.class);
    target.tv_dispatch_car = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_car, "field 'tv_dispatch_car'", TextView.class);
    target.tv_dispatch_hint = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_hint, "field 'tv_dispatch_hint'", TextView.class);
    // A view bound to both a field and a click handler is found once as a plain View and then cast
    // for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_rescur_project, "field 'tv_rescur_project' and method 'onClick'");
    target.tv_rescur_project = Utils.castView(view, R.id.tv_rescur_project, "field 'tv_rescur_project'", TextView.class);
    rescurProjectClickView = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession; the
    // anonymous listener captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, so the activity must tell the source apart
        // from the view passed in.
        target.onClick(p0);
      }
    });
    target.tv_need_help_loc = Utils.findRequiredViewAsType(source, R.id.tv_need_help_loc, "field 'tv_need_help_loc'", TextView.class);
    target.tv_need_help_inways = Utils.findRequiredViewAsType(source, R.id.tv_need_help_inways, "field 'tv_need_help_inways'", TextView.class);
    target.tv_need_help_man = Utils.findRequiredViewAsType(source, R.id.tv_need_help_man, "field 'tv_need_help_man'", TextView.class);
    target.tv_need_help_phone = Utils.findRequiredViewAsType(source, R.id.tv_need_help_phone, "field 'tv_need_help_phone'", TextView.class);
    target.ll_team_member = Utils.findRequiredViewAsType(source, R.id.ll_team_member, "field 'll_team_member'", LinearLayout.class);
    target.tv_team_menber_lock = Utils.findRequiredViewAsType(source, R.id.tv_team_menber_lock, "field 'tv_team_menber_lock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_team_menber_order, "field 'tv_team_menber_order' and method 'onClick'");
    target.tv_team_menber_order = Utils.castView(view, R.id.tv_team_menber_order, "field 'tv_team_menber_order'", TextView.class);
    teamMenberOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_leader = Utils.findRequiredViewAsType(source, R.id.ll_leader, "field 'll_leader'", LinearLayout.class);
    target.tv_leader_lock = Utils.findRequiredViewAsType(source, R.id.tv_leader_lock, "field 'tv_leader_lock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leader_cancel, "field 'tv_leader_cancel' and method 'onClick'");
    target.tv_leader_cancel = Utils.castView(view, R.id.tv_leader_cancel, "field 'tv_leader_cancel'", TextView.class);
    leaderCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leader_order, "field 'tv_leader_order' and method 'onClick'");
    target.tv_leader_order = Utils.castView(view, R.id.tv_leader_order, "field 'tv_leader_order'", TextView.class);
    leaderOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip_save = Utils.findRequiredViewAsType(source, R.id.tv_tip_save, "field 'tv_tip_save'", TextView.class);
    target.tv_tip_save2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_save2, "field 'tv_tip_save2'", TextView.class);
    target.gridProject = Utils.findRequiredViewAsType(source, R.id.grid_project, "field 'gridProject'", MyGridView.class);
    // These four views are wired only for clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onClick'");
    btnLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_work, "method 'onClick'");
    btnSaveWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place_edit, "method 'onClick'");
    placeEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_savecar, "method 'onClick'");
    btnSavecarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkpoolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree once that view is gone.
    target.tv_order_number = null;
    target.tv_order_rescues_time = null;
    target.tv_need_help_plate = null;
    target.tv_order_from = null;
    target.tv_rescue_address = null;
    target.tv_dispatch_man = null;
    target.tv_dispatch_teammate = null;
    target.tv_dispatch_car = null;
    target.tv_dispatch_hint = null;
    target.tv_rescur_project = null;
    target.tv_need_help_loc = null;
    target.tv_need_help_inways = null;
    target.tv_need_help_man = null;
    target.tv_need_help_phone = null;
    target.ll_team_member = null;
    target.tv_team_menber_lock = null;
    target.tv_team_menber_order = null;
    target.ll_leader = null;
    target.tv_leader_lock = null;
    target.tv_leader_cancel = null;
    target.tv_leader_order = null;
    target.tv_tip_save = null;
    target.tv_tip_save2 = null;
    target.gridProject = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target; all eight fields are non-null here because the constructor either set every
    // one of them or threw.
    rescurProjectClickView.setOnClickListener(null);
    rescurProjectClickView = null;
    teamMenberOrderClickView.setOnClickListener(null);
    teamMenberOrderClickView = null;
    leaderCancelClickView.setOnClickListener(null);
    leaderCancelClickView = null;
    leaderOrderClickView.setOnClickListener(null);
    leaderOrderClickView = null;
    btnLocationClickView.setOnClickListener(null);
    btnLocationClickView = null;
    btnSaveWorkClickView.setOnClickListener(null);
    btnSaveWorkClickView = null;
    placeEditClickView.setOnClickListener(null);
    placeEditClickView = null;
    btnSavecarClickView.setOnClickListener(null);
    btnSavecarClickView = null;
  }
}
