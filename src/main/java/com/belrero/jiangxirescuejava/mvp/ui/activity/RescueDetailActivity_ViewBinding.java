/*
 * Finds every view the rescue detail screen uses inside a source view, stores each one in a field
 * of the target activity, and attaches a debouncing click listener to ten of them. All ten
 * listeners forward to the activity's single onClick method. The constructor that takes only the
 * activity searches that activity's window decor view. The view7f… fields keep the clickable views
 * so that unbind can detach their listeners. unbind may run once only; after it, the activity's
 * view fields are null and this object no longer holds the activity.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.widget.MyGridView;

public class RescueDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a second unbind call relies
   * on that to detect that the bindings were already cleared.
   */
  private RescueDetailActivity target;

  /**
   * Each view7f… field holds one clickable view so unbind can remove its listener; this one holds
   * btn_dispatch_teammate.
   */
  private View view7f080060;

  private View view7f080070;

  private View view7f080058;

  private View view7f08005a;

  private View view7f080057;

  private View view7f080062;

  private View view7f080063;

  private View view7f0803ce;

  private View view7f08006e;

  private View view7f08006f;

  /**
   * Uses the window's decor view, so the whole hierarchy is searched; the content view must
   * already be set, or the required lookups fail.
   */
  public RescueDetailActivity_ViewBinding(RescueDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it to call onClick.
   */
  public RescueDetailActivity_ViewBinding(final RescueDetailActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view: it is needed both as the field value and
    // as the listener owner.
    View view;
    // The description string only appears in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_rescues_time = Utils.findRequiredViewAsType(source, R.id.tv_order_rescues_time, "field 'tv_order_rescues_time'", TextView.class);
    // Some tv_ fields are EditText, not TextView, so the layout must declare those ids as editable
    // text views or the typed lookup fails.
    target.tv_need_help_plate = Utils.findRequiredViewAsType(source, R.id.tv_need_help_plate, "field 'tv_need_help_plate'", EditText.class);
    target.tv_order_from = Utils.findRequiredViewAsType(source, R.id.tv_order_from, "field 'tv_order_from'", TextView.class);
    target.tv_rescue_address = Utils.findRequiredViewAsType(source, R.id.tv_rescue_address, "field 'tv_rescue_address'", TextView.class);
    target.tv_dispatch_man = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_man, "field 'tv_dispatch_man'", TextView.class);
    target.tv_dispatch_teammate = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_teammate, "field 'tv_dispatch_teammate'", TextView.class);
    target.tv_dispatch_car = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_car, "field 'tv_dispatch_car'", TextView.class);
    target.tv_dispatch_hint = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_hint, "field 'tv_dispatch_hint'", EditText.class);
    target.tv_rescur_project = Utils.findRequiredViewAsType(source, R.id.tv_rescur_project, "field 'tv_rescur_project'", TextView.class);
    target.tv_need_help_loc = Utils.findRequiredViewAsType(source, R.id.tv_need_help_loc, "field 'tv_need_help_loc'", TextView.class);
    target.tv_need_help_inways = Utils.findRequiredViewAsType(source, R.id.tv_need_help_inways, "field 'tv_need_help_inways'", TextView.class);
    target.tv_need_help_man = Utils.findRequiredViewAsType(source, R.id.tv_need_help_man, "field 'tv_need_help_man'", EditText.class);
    target.tv_need_help_phone = Utils.findRequiredViewAsType(source, R.id.tv_need_help_phone, "field 'tv_need_help_phone'", EditText.class);
    // Two steps (find, then cast) rather than one typed lookup, because the plain View is also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_dispatch_teammate, "field 'btn_dispatch_teammate' and method 'onClick'");
    target.btn_dispatch_teammate = Utils.castView(view, R.id.btn_dispatch_teammate, "field 'btn_dispatch_teammate'", Button.class);
    view7f080060 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a double tap does not run onClick twice. Every listener calls the same onClick, which
    // must tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_selectcar, "field 'btn_selectcar' and method 'onClick'");
    target.btn_selectcar = Utils.castView(view, R.id.btn_selectcar, "field 'btn_selectcar'", Button.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    view7f080058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view7f08005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addcar, "field 'btn_addcar' and method 'onClick'");
    target.btn_addcar = Utils.castView(view, R.id.btn_addcar, "field 'btn_addcar'", Button.class);
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip_save = Utils.findRequiredViewAsType(source, R.id.tv_tip_save, "field 'tv_tip_save'", TextView.class);
    target.tv_tip_save2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_save2, "field 'tv_tip_save2'", TextView.class);
    // Typed as the app's MyGridView, so the layout must use that class for grid_project.
    target.gridProject = Utils.findRequiredViewAsType(source, R.id.grid_project, "field 'gridProject'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_jiedan, "field 'btn_jiedan' and method 'onClick'");
    target.btn_jiedan = Utils.castView(view, R.id.btn_jiedan, "field 'btn_jiedan'", Button.class);
    view7f080062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btn_location' and method 'onClick'");
    target.btn_location = Utils.castView(view, R.id.btn_location, "field 'btn_location'", Button.class);
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place_edit, "field 'tv_place_edit' and method 'onClick'");
    target.tv_place_edit = Utils.castView(view, R.id.tv_place_edit, "field 'tv_place_edit'", TextView.class);
    view7f0803ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_save_work and btn_savecar get a listener but no activity field, so view7f08006e and
    // view7f08006f are the only references this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.btn_save_work, "method 'onClick'");
    view7f08006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_savecar, "method 'onClick'");
    view7f08006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first. A repeated call then finds null and
    // throws instead of clearing the fields twice.
    RescueDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout is gone.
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
    target.btn_dispatch_teammate = null;
    target.btn_selectcar = null;
    target.btn_back = null;
    target.btn_cancel = null;
    target.btn_addcar = null;
    target.tv_tip_save = null;
    target.tv_tip_save2 = null;
    target.gridProject = null;
    target.btn_jiedan = null;
    target.ll_bottom = null;
    target.btn_location = null;
    target.tv_place_edit = null;

    // The listeners capture the activity, so each one is detached before its field is dropped;
    // otherwise a view outliving the activity would keep it reachable.
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f0803ce.setOnClickListener(null);
    view7f0803ce = null;
    view7f08006e.setOnClickListener(null);
    view7f08006e = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
