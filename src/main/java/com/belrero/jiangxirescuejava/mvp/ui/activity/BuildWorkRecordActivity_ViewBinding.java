/*
 * Binds the views of the work-record form in BuildWorkRecordActivity to that activity's fields,
 * and sends clicks on six of them to its onClick method. Both constructors need the views to exist
 * already, so the activity's content view must be set before binding. The six clickable views are
 * also kept here. That lets unbind remove their listeners after the activity's own fields have
 * been set to null. unbind may run only once per instance.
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

/**
 * Keeps the activity and six clickable views between binding and unbinding, so the listeners can
 * be removed later.
 */
public class BuildWorkRecordActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: a non-null value means unbind has not run yet, and unbind sets it
   * to null.
   */
  private BuildWorkRecordActivity target;

  /**
   * These six fields hold the same view objects as the matching activity fields. They are kept
   * separately so unbind can still reach them to clear listeners.
   */
  private View viewRoadName;

  private View viewRoadDirection;

  private View viewAccidentType;

  private View viewAccidentSubclassType;

  private View viewPersonCarType;

  private View viewBtnWork;

  /**
   * Searches the whole window through the decor view. Any id that is not found yet makes the
   * required-view lookups below fail.
   */
  public BuildWorkRecordActivity_ViewBinding(BuildWorkRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each quoted description string is used only in the error that the lookup raises when an id is
   * absent or has the wrong type.
   */
  public BuildWorkRecordActivity_ViewBinding(final BuildWorkRecordActivity target, View source) {
    this.target = target;

    View view;
    // Views that need a click handler take two steps: first an untyped lookup whose result gets
    // the listener, then a cast into the typed field.
    view = Utils.findRequiredView(source, R.id.tv_road_name, "field 'tv_road_name' and method 'onClick'");
    target.tv_road_name = Utils.castView(view, R.id.tv_road_name, "field 'tv_road_name'", TextView.class);
    viewRoadName = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view reports to the one
    // onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_road_direction, "field 'tv_road_direction' and method 'onClick'");
    target.tv_road_direction = Utils.castView(view, R.id.tv_road_direction, "field 'tv_road_direction'", TextView.class);
    viewRoadDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, and nothing else here keeps
    // them.
    target.tvPointNumber = Utils.findRequiredViewAsType(source, R.id.tv_point_number, "field 'tvPointNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accident_type, "field 'tvAccidentType' and method 'onClick'");
    target.tvAccidentType = Utils.castView(view, R.id.tv_accident_type, "field 'tvAccidentType'", TextView.class);
    viewAccidentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accident_subclass_type, "field 'tvAccidentSubclassType' and method 'onClick'");
    target.tvAccidentSubclassType = Utils.castView(view, R.id.tv_accident_subclass_type, "field 'tvAccidentSubclassType'", TextView.class);
    viewAccidentSubclassType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAccidentSubclassType = Utils.findRequiredViewAsType(source, R.id.ll_accident_subclass_type, "field 'llAccidentSubclassType'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNeedHelpPhone = Utils.findRequiredViewAsType(source, R.id.tv_need_help_phone, "field 'tvNeedHelpPhone'", EditText.class);
    target.tvDriveName = Utils.findRequiredViewAsType(source, R.id.tv_drive_name, "field 'tvDriveName'", EditText.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_person_car_type, "field 'tvPersonCarType' and method 'onClick'");
    target.tvPersonCarType = Utils.castView(view, R.id.tv_person_car_type, "field 'tvPersonCarType'", TextView.class);
    viewPersonCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work, "field 'btnWork' and method 'onClick'");
    target.btnWork = Utils.castView(view, R.id.btn_work, "field 'btnWork'", Button.class);
    viewBtnWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPointNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_point_number2, "field 'tvPointNumber2'", EditText.class);
    target.gridProject = Utils.findRequiredViewAsType(source, R.id.grid_project, "field 'gridProject'", MyGridView.class);
  }

  /**
   * Clears every activity field this class filled and removes all six listeners.
   */
  @Override
  public void unbind() {
    BuildWorkRecordActivity target = this.target;
    // A second call finds target null and throws, because the view fields were already cleared and
    // using them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null stops the activity from keeping the old view tree alive.
    target.tv_road_name = null;
    target.tv_road_direction = null;
    target.tvPointNumber = null;
    target.tvAccidentType = null;
    target.tvAccidentSubclassType = null;
    target.llAccidentSubclassType = null;
    target.etContent = null;
    target.tvNeedHelpPhone = null;
    target.tvDriveName = null;
    target.tvCarNumber = null;
    target.tvPersonCarType = null;
    target.btnWork = null;
    target.tvPointNumber2 = null;
    target.gridProject = null;

    // Each anonymous listener holds the activity as target, so removing it breaks the link from
    // the views back to the activity.
    viewRoadName.setOnClickListener(null);
    viewRoadName = null;
    viewRoadDirection.setOnClickListener(null);
    viewRoadDirection = null;
    viewAccidentType.setOnClickListener(null);
    viewAccidentType = null;
    viewAccidentSubclassType.setOnClickListener(null);
    viewAccidentSubclassType = null;
    viewPersonCarType.setOnClickListener(null);
    viewPersonCarType = null;
    viewBtnWork.setOnClickListener(null);
    viewBtnWork = null;
  }
}
