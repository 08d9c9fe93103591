/*
 * Binds toolbarTab and viewPager of WorkRecordListActivity by resource id, and nulls both again on
 * unbind. The layout must already be set, or the lookups throw. unbind may run only once; a second
 * call throws IllegalStateException because target has already been cleared.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrero.jiangxirescuejava.R;

public class WorkRecordListActivity_ViewBinding implements Unbinder {
  private WorkRecordListActivity target;

  public WorkRecordListActivity_ViewBinding(WorkRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkRecordListActivity_ViewBinding(WorkRecordListActivity target, View source) {
    this.target = target;

    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the two fields can still be cleared after this.target becomes
    // null.
    WorkRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTab = null;
    target.viewPager = null;
  }
}
