/*
 * Binds FeedBackListActivity's four view fields and its floating button's click handler, and
 * clears them again in unbind. The one-argument constructor searches the activity window's decor
 * view. Each lookup fails with a message naming the field when the id is missing or the view is of
 * another type.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class FeedBackListActivity_ViewBinding implements Unbinder {
  private FeedBackListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the floating button.
   */
  private View view7f0800a6;

  public FeedBackListActivity_ViewBinding(FeedBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackListActivity_ViewBinding(final FeedBackListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.creatinfo, "field 'creatinfo' and method 'onViewClicked'");
    target.creatinfo = Utils.castView(view, R.id.creatinfo, "field 'creatinfo'", FloatingActionButton.class);
    view7f0800a6 = view;
    // The debouncing listener ignores further clicks until the main thread has run once more after
    // a handled click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackListActivity target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.creatinfo = null;

    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
  }
}
