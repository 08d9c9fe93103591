/*
 * Binds the upload form's views on TrainActivity and routes taps on the transfer-time text and the
 * confirm button to its onViewClicked. The constructor fills the activity's fields and stores the
 * two clickable views here. unbind reverses this: it clears the fields and detaches those
 * listeners, and it may run only once per binding.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class TrainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings were already
   * cleared.
   */
  private TrainActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on it.
   */
  private View tvTransferTimeView;

  private View btnConfirmView;

  @UiThread
  public TrainActivity_ViewBinding(TrainActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainActivity_ViewBinding(final TrainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_time, "field 'tvTransferTime' and method 'onViewClicked'");
    target.tvTransferTime = Utils.castView(view, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
    tvTransferTimeView = view;
    // Rapid repeat taps are collapsed, so one burst calls onViewClicked once; both clickable views
    // share the same handler, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These ids are cast to EditText, so the layout must declare an EditText or a subclass there,
    // or binding throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHowlong = Utils.findRequiredViewAsType(source, R.id.tv_howlong, "field 'tvHowlong'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTransferTime = null;
    target.tvTitle = null;
    target.etReason = null;
    target.rvPhotos = null;
    target.btnConfirm = null;
    target.tvHowlong = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    tvTransferTimeView.setOnClickListener(null);
    tvTransferTimeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
