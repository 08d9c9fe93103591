/*
 * Looks up each of the activity's widget fields by resource id in a view tree, casts it to the
 * field's declared type, and stores it on the activity; unbind later sets those same fields back
 * to null. The one-argument constructor searches the activity window's decor view, so it only
 * finds widgets once the content view has been set. Utils.findRequiredViewAsType throws when an id
 * is absent or the view has another type, so removing or retyping a widget in the layout makes
 * binding fail at once.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class ChargingStandardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it stays set until unbind, and null afterwards marks the
   * binding as cleared.
   */
  private ChargingStandardActivity target;

  public ChargingStandardActivity_ViewBinding(ChargingStandardActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across all of
    // the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingStandardActivity_ViewBinding(ChargingStandardActivity target, View source) {
    this.target = target;

    // The quoted field description only feeds the exception message when a lookup fails, naming
    // which field could not be bound.
    target.ll_select_one = Utils.findRequiredViewAsType(source, R.id.ll_select_one, "field 'll_select_one'", LinearLayout.class);
    target.ll_select_two = Utils.findRequiredViewAsType(source, R.id.ll_select_two, "field 'll_select_two'", LinearLayout.class);
    target.tv_select_one = Utils.findRequiredViewAsType(source, R.id.tv_select_one, "field 'tv_select_one'", TextView.class);
    target.tv_select_two = Utils.findRequiredViewAsType(source, R.id.tv_select_two, "field 'tv_select_two'", TextView.class);
    target.iv_select_one = Utils.findRequiredViewAsType(source, R.id.iv_select_one, "field 'iv_select_one'", ImageView.class);
    target.iv_select_two = Utils.findRequiredViewAsType(source, R.id.iv_select_two, "field 'iv_select_two'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", ImageView.class);
    target.webview2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
    target.tv_signa_area = Utils.findRequiredViewAsType(source, R.id.tv_signa_area, "field 'tv_signa_area'", TextView.class);
    target.tv_resigna = Utils.findRequiredViewAsType(source, R.id.tv_resigna, "field 'tv_resigna'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // Bound as a RecyclerView, so the widget with this id in the layout must be a RecyclerView or
    // a subclass, whatever its name suggests.
    target.empty_photo = Utils.findRequiredViewAsType(source, R.id.empty_photo, "field 'empty_photo'", RecyclerView.class);
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'et_explain'", EditText.class);
    target.btn_submit2 = Utils.findRequiredViewAsType(source, R.id.btn_submit2, "field 'btn_submit2'", Button.class);
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.rl_sign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
    target.rl_sign_url = Utils.findRequiredViewAsType(source, R.id.rl_sign_url, "field 'rl_sign_url'", RelativeLayout.class);
    target.tv_resigna_url = Utils.findRequiredViewAsType(source, R.id.tv_resigna_url, "field 'tv_resigna_url'", TextView.class);
    target.save_file = Utils.findRequiredViewAsType(source, R.id.save_file, "field 'save_file'", TextView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    // These three image fields are looked up like the others: all of them are required, and none
    // is optional.
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChargingStandardActivity target = this.target;
    // Target is read and cleared first, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that touches these
    // fields after unbind gets null.
    target.ll_select_one = null;
    target.ll_select_two = null;
    target.tv_select_one = null;
    target.tv_select_two = null;
    target.iv_select_one = null;
    target.iv_select_two = null;
    target.scrollView = null;
    target.photoView = null;
    target.webview2 = null;
    target.tv_signa_area = null;
    target.tv_resigna = null;
    target.btn_submit = null;
    target.ll_view = null;
    target.empty_photo = null;
    target.et_explain = null;
    target.btn_submit2 = null;
    target.iv_sign = null;
    target.rl_sign = null;
    target.rl_sign_url = null;
    target.tv_resigna_url = null;
    target.save_file = null;
    target.ll_image = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
  }
}
