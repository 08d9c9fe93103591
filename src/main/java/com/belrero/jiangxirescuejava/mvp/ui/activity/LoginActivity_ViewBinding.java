/*
 * Assigns LoginActivity's account, password and remember views and sends clicks on the login
 * button to its onClick, using the decor view as the root by default. The button is kept in a
 * field so unbind can detach its listener later. unbind clears every field and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Login button, kept so unbind can remove the click listener it was given.
     */
    private View view2131230820;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.edName = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'edName'", EditText.class);
        target.edPassword = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'edPassword'", EditText.class);
        target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view2131230820 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.edPassword = null;
        target.cbRemember = null;

        // Removing the listener drops the anonymous listener's reference to the target activity.
        view2131230820.setOnClickListener(null);
        view2131230820 = null;
    }
}
