/*
 * Finds the activity's recycler view, refresh layout and empty-message view by id under a root
 * view, and assigns them to the activity's fields. unbind clears those fields again.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
    private NoticeListActivity target;

    public NoticeListActivity_ViewBinding(NoticeListActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is absent or the view has
        // a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeListActivity target = this.target;
        // Calling unbind a second time is rejected, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvEmpty = null;
    }
}
