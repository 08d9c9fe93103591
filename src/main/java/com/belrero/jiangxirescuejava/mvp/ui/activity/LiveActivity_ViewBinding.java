/*
 * Binds LiveActivity to its layout: the constructor looks up each required view under a root,
 * stores it in the activity's field and attaches a debouncing click listener that forwards to
 * onViewClicked or onClicked. Each clickable view is also kept in a private field so that unbind
 * can later detach its listener. unbind clears the target first, so a second call throws, and then
 * nulls every activity field and every kept view.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the binding as already
   * cleared.
   */
  private LiveActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; every clickable view below
   * has one such field.
   */
  private View view2131230913;

  private View view2131230915;

  private View view2131230908;

  private View view2131230926;

  private View view2131230917;

  private View view2131230936;

  private View view2131230887;

  private View view2131230884;

  private View view2131230886;

  private View view2131230885;

  private View view2131230883;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error when the id is not found under source; the description
    // string names the field and the method for that message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the field description
    // when it is not.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131230913 = view;
    // The listener ignores a click that comes before the previous click has been handled, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'onViewClicked'");
    target.ivFlash = Utils.castView(view, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_conversion, "field 'ivConversion' and method 'onViewClicked'");
    target.ivConversion = Utils.castView(view, R.id.iv_conversion, "field 'ivConversion'", ImageView.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate' and method 'onViewClicked'");
    target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine and llSetting get no click handler, so they are only looked up and assigned, with
    // no kept view field.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    // Back and the four corner buttons forward to onClicked rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_top_left, "field 'ivAddTopLeft' and method 'onClicked'");
    target.ivAddTopLeft = Utils.castView(view, R.id.iv_add_top_left, "field 'ivAddTopLeft'", ImageView.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_top_right, "field 'ivAddTopRight' and method 'onClicked'");
    target.ivAddTopRight = Utils.castView(view, R.id.iv_add_top_right, "field 'ivAddTopRight'", ImageView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bottom_right, "field 'ivAddBottomRight' and method 'onClicked'");
    target.ivAddBottomRight = Utils.castView(view, R.id.iv_add_bottom_right, "field 'ivAddBottomRight'", ImageView.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bottom_left, "field 'ivAddBottomLeft' and method 'onClicked'");
    target.ivAddBottomLeft = Utils.castView(view, R.id.iv_add_bottom_left, "field 'ivAddBottomLeft'", ImageView.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // Rejects a second unbind, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it stops holding the bound views.
    target.ivClose = null;
    target.ivFlash = null;
    target.ivConversion = null;
    target.ivRotate = null;
    target.ivMore = null;
    target.ivStart = null;
    target.viewLine = null;
    target.llSetting = null;
    target.ivBack = null;
    target.ivAddTopLeft = null;
    target.ivAddTopRight = null;
    target.ivAddBottomRight = null;
    target.ivAddBottomLeft = null;

    // Each listener captured the activity, so removing it before dropping the view keeps the view
    // from holding the activity after unbind.
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
  }
}
