/*
 * Binds the transfer form's six views under a root view. The transfer-time, new-station and
 * confirm views also get click listeners that forward to onViewClicked. Those three views are kept
 * so that unbind can remove their listeners as well as clear the activity's fields.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class PersonnelTransferActivity_ViewBinding implements Unbinder {
    private PersonnelTransferActivity target;

    /**
     * These three hold the clickable views so unbind can detach their listeners; the names are
     * used as they stand.
     */
    private View view7f080434;
    private View view7f0803b0;
    private View view7f08005c;

    public PersonnelTransferActivity_ViewBinding(PersonnelTransferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonnelTransferActivity_ViewBinding(final PersonnelTransferActivity target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The view is fetched uncast because it is both the field and the click source; castView
        // then checks the type.
        view = Utils.findRequiredView(source, R.id.tv_transfer_time, "field 'tvTransferTime' and method 'onViewClicked'");
        target.tvTransferTime = Utils.castView(view, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
        view7f080434 = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_original_station is bound as an EditText, so the lookup fails if the layout holds a
        // different view type there.
        target.tvOriginalStation = Utils.findRequiredViewAsType(source, R.id.tv_original_station, "field 'tvOriginalStation'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_new_station, "field 'tvNewStation' and method 'onViewClicked'");
        target.tvNewStation = Utils.castView(view, R.id.tv_new_station, "field 'tvNewStation'", TextView.class);
        view7f0803b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view7f08005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonnelTransferActivity target = this.target;
        // A second unbind is rejected, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvTransferTime = null;
        target.tvOriginalStation = null;
        target.tvNewStation = null;
        target.etReason = null;
        target.btnConfirm = null;

        // Clearing the listeners releases their references to the activity along with the stored
        // views.
        view7f080434.setOnClickListener(null);
        view7f080434 = null;
        view7f0803b0.setOnClickListener(null);
        view7f0803b0 = null;
        view7f08005c.setOnClickListener(null);
        view7f08005c = null;
    }
}
