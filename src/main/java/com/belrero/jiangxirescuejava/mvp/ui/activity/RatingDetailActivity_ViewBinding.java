/*
 * Connects RatingDetailActivity's five annotated view fields to the views with the matching ids,
 * and clears them again on unbind. ButterKnife.bind(activity) finds this class by its name.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.widget.MyGridView;

public class RatingDetailActivity_ViewBinding implements Unbinder {
  private RatingDetailActivity target;

  public RatingDetailActivity_ViewBinding(RatingDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RatingDetailActivity_ViewBinding(RatingDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.rvPersonalRating = Utils.findRequiredViewAsType(source, R.id.rv_personal_rating, "field 'rvPersonalRating'", RecyclerView.class);
    target.tvSocre = Utils.findRequiredViewAsType(source, R.id.tv_socre, "field 'tvSocre'", TextView.class);
    target.gvTaskRating = Utils.findRequiredViewAsType(source, R.id.gv_task_rating, "field 'gvTaskRating'", MyGridView.class);
    target.etComplex = Utils.findRequiredViewAsType(source, R.id.et_complex, "field 'etComplex'", EditText.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RatingDetailActivity target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersonalRating = null;
    target.tvSocre = null;
    target.gvTaskRating = null;
    target.etComplex = null;
    target.rvPhotos = null;
  }
}
