/*
 * Fills ProcessListActivity's recyclerView from its window's decor view, or from a given root
 * view, and nulls it again on unbind; target is cleared on the first unbind so a second call
 * throws.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class ProcessListActivity_ViewBinding implements Unbinder {
  private ProcessListActivity target;

  public ProcessListActivity_ViewBinding(ProcessListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProcessListActivity_ViewBinding(ProcessListActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks a RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProcessListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
