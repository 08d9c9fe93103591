/*
 * Binds the five MainView fields of the evidence screen under a root view. The first three views
 * also get click listeners that forward to the activity's onClick. Those three views are kept in
 * fields of their own so that unbind can detach the listeners as well as clear the activity's
 * fields.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.widget.MainView;

public class ObtainEvidenceActivity_ViewBinding implements Unbinder {
    private ObtainEvidenceActivity target;

    /**
     * These three hold the clickable views so unbind can remove their listeners; the names are
     * used as they stand.
     */
    private View view7f0801f0;
    private View view7f0801f1;
    private View view7f0801f2;

    public ObtainEvidenceActivity_ViewBinding(ObtainEvidenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ObtainEvidenceActivity_ViewBinding(final ObtainEvidenceActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched uncast first because the same object serves both as the field and as
        // the click source; the description names both for the failure message.
        view = Utils.findRequiredView(source, R.id.mv_1, "field 'mv_1' and method 'onClick'");
        target.mv_1 = Utils.castView(view, R.id.mv_1, "field 'mv_1'", MainView.class);
        view7f0801f0 = view;
        // The library's debouncing listener drops rapid repeat taps before forwarding the click to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_2, "field 'mv_2' and method 'onClick'");
        target.mv_2 = Utils.castView(view, R.id.mv_2, "field 'mv_2'", MainView.class);
        view7f0801f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_3, "field 'mv_3' and method 'onClick'");
        target.mv_3 = Utils.castView(view, R.id.mv_3, "field 'mv_3'", MainView.class);
        view7f0801f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mv_4 and mv_5 get no listener, which matches the ids handled by the activity's onClick.
        target.mv_4 = Utils.findRequiredViewAsType(source, R.id.mv_4, "field 'mv_4'", MainView.class);
        target.mv_5 = Utils.findRequiredViewAsType(source, R.id.mv_5, "field 'mv_5'", MainView.class);
    }

    @Override
    public void unbind() {
        // Uses a local copy of target so the fields can still be cleared after this.target is
        // nulled.
        ObtainEvidenceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mv_1 = null;
        target.mv_2 = null;
        target.mv_3 = null;
        target.mv_4 = null;
        target.mv_5 = null;

        // Removing each listener drops the anonymous listener's reference to the activity, then
        // the view reference itself is released.
        view7f0801f0.setOnClickListener(null);
        view7f0801f0 = null;
        view7f0801f1.setOnClickListener(null);
        view7f0801f1 = null;
        view7f0801f2.setOnClickListener(null);
        view7f0801f2 = null;
    }
}
