/*
 * Binds rlRoot and tvName of CaseSharingDetailActivity to the views with ids rl_root and tv_name,
 * and sets both back to null on unbind.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class CaseSharingDetailActivity_ViewBinding implements Unbinder {
    private CaseSharingDetailActivity target;

    public CaseSharingDetailActivity_ViewBinding(CaseSharingDetailActivity target) {
        // The one-argument form searches the activity's whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CaseSharingDetailActivity_ViewBinding(CaseSharingDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time when the id is missing or holds another view
        // type, and names the field in the message.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        CaseSharingDetailActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlRoot = null;
        target.tvName = null;
    }

}
