/*
 * Assigns the recycler view, refresh layout and empty-state text of an UnAddRecordFragment from
 * its root view, and clears those fields on unbind.
 */
package com.belrero.jiangxirescuejava.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class UnAddRecordFragment_ViewBinding implements Unbinder {
  private UnAddRecordFragment target;

  public UnAddRecordFragment_ViewBinding(UnAddRecordFragment target, View source) {
    this.target = target;

    // The fields are written directly, so they cannot be private in the fragment; each lookup
    // fails if the id or the view type does not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled before the fields are cleared, so a repeated
    // unbind throws.
    UnAddRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
  }
}
