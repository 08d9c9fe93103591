/*
 * Connects the activity's view fields to views in a layout and detaches them again. Each field is
 * found by id under the source view and cast to the field's type. Utils.findRequiredViewAsType
 * throws an exception naming the field if a view is missing or is of another type.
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

public class UnpaidWorkRecordListActivity_ViewBinding implements Unbinder {
  private UnpaidWorkRecordListActivity target;

  public UnpaidWorkRecordListActivity_ViewBinding(UnpaidWorkRecordListActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnpaidWorkRecordListActivity_ViewBinding(UnpaidWorkRecordListActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    UnpaidWorkRecordListActivity target = this.target;
    // unbind may run only once, and a second call throws instead of doing nothing. Afterwards the
    // activity's view fields are null, so any code that touches them later fails.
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
