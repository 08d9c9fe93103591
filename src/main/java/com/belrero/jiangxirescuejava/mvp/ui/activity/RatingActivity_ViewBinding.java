/*
 * Connects RatingActivity's annotated fields to the views of its layout and routes both button
 * clicks to onViewClicked. The constructor looks up each view by id in the given root and throws
 * if one is missing or of the wrong type. unbind reverses this once, nulling the fields and
 * removing the click listeners.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.widget.MyGridView;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  private View btnCancelView;

  private View btnConfirmView;

  /**
   * Uses the window's decor view as the root, so every bound id must be in the activity's content.
   */
  public RatingActivity_ViewBinding(RatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    target.rvTaskRating = Utils.findRequiredViewAsType(source, R.id.rv_task_rating, "field 'rvTaskRating'", RecyclerView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.gridWorkType = Utils.findRequiredViewAsType(source, R.id.grid_personal, "field 'gridWorkType'", MyGridView.class);
    target.rvPersonalRating = Utils.findRequiredViewAsType(source, R.id.rv_personal_rating, "field 'rvPersonalRating'", RecyclerView.class);
    target.rvPersonalRanking = Utils.findRequiredViewAsType(source, R.id.rv_personal_ranking, "field 'rvPersonalRanking'", RecyclerView.class);
    target.etComplex = Utils.findRequiredViewAsType(source, R.id.et_complex, "field 'etComplex'", EditText.class);
    View view;
    // The message names both the field and the method, for the error thrown when the button is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a button is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RatingActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTaskRating = null;
    target.tvTotalScore = null;
    target.gridWorkType = null;
    target.rvPersonalRating = null;
    target.rvPersonalRanking = null;
    target.etComplex = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.rvPhotos = null;

    // Listeners are removed so the buttons no longer hold a reference to the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
