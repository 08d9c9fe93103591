/*
 * Binds refreshLayout and recyclerView in CaseSharingActivity to their fields with no click
 * handling; unbind nulls both and throws if called again.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class CaseSharingActivity_ViewBinding implements Unbinder {
  private CaseSharingActivity target;

  /**
   * Looks up both ids under the window's decor view, so the activity's layout must be set first,
   * or the lookup throws IllegalStateException.
   */
  public CaseSharingActivity_ViewBinding(CaseSharingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseSharingActivity_ViewBinding(CaseSharingActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CaseSharingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
