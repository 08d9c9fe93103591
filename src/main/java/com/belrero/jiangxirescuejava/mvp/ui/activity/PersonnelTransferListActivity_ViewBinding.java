/*
 * Connects the refresh layout, recycler view and empty-text view of PersonnelTransferListActivity
 * to its layout by id, and releases them on unbind. The one-argument constructor uses the
 * activity's window decor view as the root of the search.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class PersonnelTransferListActivity_ViewBinding implements Unbinder {
  private PersonnelTransferListActivity target;

  @UiThread
  public PersonnelTransferListActivity_ViewBinding(PersonnelTransferListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelTransferListActivity_ViewBinding(PersonnelTransferListActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at bind time with the field named, so
    // renaming a layout id needs the same change here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelTransferListActivity target = this.target;
    // unbind may run only once. Clearing the fields drops the binding's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_empty = null;
  }
}
