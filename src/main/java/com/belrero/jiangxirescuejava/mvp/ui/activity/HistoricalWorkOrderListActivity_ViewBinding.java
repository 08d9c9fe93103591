/*
 * Binds six list-screen views to the activity's fields by id and clears those fields again in
 * unbind(): the search box, the search button, the top bar, the list, the pull-to-refresh
 * container and the empty-state text.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class HistoricalWorkOrderListActivity_ViewBinding implements Unbinder {
  private HistoricalWorkOrderListActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run; otherwise
   * the first required lookup throws.
   */
  public HistoricalWorkOrderListActivity_ViewBinding(HistoricalWorkOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalWorkOrderListActivity_ViewBinding(HistoricalWorkOrderListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing under
    // source or the view found has another class.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoricalWorkOrderListActivity target = this.target;
    // A second unbind() finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSearch = null;
    target.llTop = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
  }
}
