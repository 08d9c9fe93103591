/*
 * Connects ServiceStandardActivity's annotated view fields to the inflated layout and releases
 * them again. The constructors look up each field by resource id under a root view and store it on
 * the activity; unbind sets every field back to null. Each binding instance can be unbound only
 * once.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class ServiceStandardActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also blocks a second unbind.
     */
    private ServiceStandardActivity target;

    /**
     * Binds against the activity window's decor view, so lookups search the whole inflated layout.
     */
    public ServiceStandardActivity_ViewBinding(ServiceStandardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception naming the field when the id is absent from the layout
     * or the view is of another type. A layout change must keep every listed id and type.
     */
    public ServiceStandardActivity_ViewBinding(ServiceStandardActivity target, View source) {
        this.target = target;

        // The quoted field names are used only in that error message; they must match the
        // activity's field names to be useful.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.tv_signa_one = Utils.findRequiredViewAsType(source, R.id.tv_signa_one, "field 'tv_signa_one'", TextView.class);
        target.tv_resigna_one = Utils.findRequiredViewAsType(source, R.id.tv_resigna_one, "field 'tv_resigna_one'", TextView.class);
        target.tv_signa_two = Utils.findRequiredViewAsType(source, R.id.tv_signa_two, "field 'tv_signa_two'", TextView.class);
        target.tv_resigna_two = Utils.findRequiredViewAsType(source, R.id.tv_resigna_two, "field 'tv_resigna_two'", TextView.class);
        target.tv_signa_three = Utils.findRequiredViewAsType(source, R.id.tv_signa_three, "field 'tv_signa_three'", TextView.class);
        target.tv_resigna_three = Utils.findRequiredViewAsType(source, R.id.tv_resigna_three, "field 'tv_resigna_three'", TextView.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
        target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
        target.rl_three = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
        target.rl_one_url = Utils.findRequiredViewAsType(source, R.id.rl_one_url, "field 'rl_one_url'", RelativeLayout.class);
        target.rl_two_url = Utils.findRequiredViewAsType(source, R.id.rl_two_url, "field 'rl_two_url'", RelativeLayout.class);
        target.rl_three_url = Utils.findRequiredViewAsType(source, R.id.rl_three_url, "field 'rl_three_url'", RelativeLayout.class);
        target.iv_signa_one = Utils.findRequiredViewAsType(source, R.id.iv_signa_one, "field 'iv_signa_one'", ImageView.class);
        target.iv_signa_two = Utils.findRequiredViewAsType(source, R.id.iv_signa_two, "field 'iv_signa_two'", ImageView.class);
        target.iv_signa_three = Utils.findRequiredViewAsType(source, R.id.iv_signa_three, "field 'iv_signa_three'", ImageView.class);
        target.tv_resigna_one_url = Utils.findRequiredViewAsType(source, R.id.tv_resigna_one_url, "field 'tv_resigna_one_url'", TextView.class);
        target.tv_resigna_two_url = Utils.findRequiredViewAsType(source, R.id.tv_resigna_two_url, "field 'tv_resigna_two_url'", TextView.class);
        target.tv_resigna_three_url = Utils.findRequiredViewAsType(source, R.id.tv_resigna_three_url, "field 'tv_resigna_three_url'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceStandardActivity target = this.target;
        // A second unbind throws instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so this binding no longer holds the
        // activity.
        this.target = null;

        // Nulling the fields lets the views be garbage-collected with the activity. Any code using
        // them after unbind sees null.
        target.scrollView = null;
        target.webview = null;
        target.tv_signa_one = null;
        target.tv_resigna_one = null;
        target.tv_signa_two = null;
        target.tv_resigna_two = null;
        target.tv_signa_three = null;
        target.tv_resigna_three = null;
        target.btn_submit = null;
        target.rl_one = null;
        target.rl_two = null;
        target.rl_three = null;
        target.rl_one_url = null;
        target.rl_two_url = null;
        target.rl_three_url = null;
        target.iv_signa_one = null;
        target.iv_signa_two = null;
        target.iv_signa_three = null;
        target.tv_resigna_one_url = null;
        target.tv_resigna_two_url = null;
        target.tv_resigna_three_url = null;
    }
}
