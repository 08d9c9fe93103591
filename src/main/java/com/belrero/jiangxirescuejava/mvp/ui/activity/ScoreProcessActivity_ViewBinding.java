/*
 * Connects ScoreProcessActivity's recyclerView field to the view with id R.id.recyclerView through
 * ButterKnife, and sets the field back to null on unbind.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class ScoreProcessActivity_ViewBinding implements Unbinder {

  private ScoreProcessActivity target;

  public ScoreProcessActivity_ViewBinding(ScoreProcessActivity target) {
    // With no explicit root, the view is looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreProcessActivity_ViewBinding(ScoreProcessActivity target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.recyclerView or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScoreProcessActivity target = this.target;
    // The target is nulled on the first unbind, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
