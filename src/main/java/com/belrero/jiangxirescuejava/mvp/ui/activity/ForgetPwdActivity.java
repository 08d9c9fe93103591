/*
 * Lets the user change their password. Three masked fields each have an eye icon that toggles
 * plain display, and the confirm button runs local checks before asking the presenter to change
 * the password. initView registers this activity as the click listener for the icons and the
 * button, and it sets mContext, which the warnings in changePwd use. The presenter reports back
 * through onSuccess or onFailure; on success the stored password is updated when one was saved,
 * and the screen closes.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenlenix.utils.PreferenceUtil;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.ForgetPwdContract;
import com.belrero.jiangxirescuejava.mvp.model.ForgetPwdModel;
import com.belrero.jiangxirescuejava.mvp.presenter.ForgetPwdPresenter;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdModel, ForgetPwdPresenter> implements ForgetPwdContract.IForgetPwdView, View.OnClickListener {

    @BindView(R.id.et_oldpwd)
    EditText etOld;
    @BindView(R.id.et_newpwd)
    EditText etNew;
    @BindView(R.id.et_newpwdok)
    EditText etNewOk;
    @BindView(R.id.show_old_pws)
    ImageView ivShowOld;
    @BindView(R.id.show_new_pws)
    ImageView ivShowNew;
    @BindView(R.id.confirm_pws)
    ImageView ivShowConfirm;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Set in initView; holds this activity for the toasts shown in changePwd.
     */
    Context mContext;
    /**
     * Preference file and key under which a remembered password is kept; onSuccess overwrites it
     * only when it already holds a value.
     */
    private final String SP_USER_INFORMATION = "user_information";
    private final String SP_USER_PASSWORD = "user_password";
    /**
     * One flag per field: true means the text is masked and the next tap on its icon reveals it.
     */
    boolean ischeckold = true, ischecknew = true, ischecknewok = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("修改密码");
        //设置监听
        ivShowOld.setOnClickListener(this);
        ivShowNew.setOnClickListener(this);
        ivShowConfirm.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        mContext = this;
    }

    @Override
    public void onClick(View view) {
        // Each branch ends in its own break, so no case falls through into the next field's
        // toggle.
        switch (view.getId()) {
            case R.id.show_old_pws:
                //通过判断标志位，显示不同的效果
                if (ischeckold) {
                    ivShowOld.setBackgroundResource(R.mipmap.ic_changepwd_show);
                    // Shows the typed characters plainly; PasswordTransformationMethod in the else
                    // branch masks them again.
                    etOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //切换标志位
                    ischeckold = false;
                    break;
                } else {
                    ivShowOld.setBackgroundResource(R.mipmap.ic_changepwd_hide);
                    etOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ischeckold = true;
                    break;
                }
            case R.id.show_new_pws:
                //通过判断标志位，显示不同的效果
                if (ischecknew) {
                    ivShowNew.setBackgroundResource(R.mipmap.ic_changepwd_show);
                    etNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //切换标志位
                    ischecknew = false;
                    break;
                } else {
                    ivShowNew.setBackgroundResource(R.mipmap.ic_changepwd_hide);
                    etNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ischecknew = true;
                    break;
                }

            case R.id.confirm_pws:
                //通过判断标志位，显示不同的效果
                if (ischecknewok) {
                    ivShowConfirm.setBackgroundResource(R.mipmap.ic_changepwd_show);
                    etNewOk.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //切换标志位
                    ischecknewok = false;
                    break;
                } else {
                    ivShowConfirm.setBackgroundResource(R.mipmap.ic_changepwd_hide);
                    etNewOk.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ischecknewok = true;
                    break;
                }
            case R.id.btn_ok:
                changePwd();
               break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a warning toast: old password
     * present, new password present, length, character mix, confirmation match, and differs from
     * old. All three inputs are trimmed first, so surrounding spaces are neither counted nor sent.
     */
    private void changePwd() {
        String oldPwd = etOld.getText().toString().trim();
        String newPwd = etNew.getText().toString().trim();
        String newPwdOk = etNewOk.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            Toasty.warning(mContext, "请输入原密码").show();
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            Toasty.warning(mContext, "请输入新密码").show();
            return;
        }
        // Reports a short password with its own message before the pattern check below, which also
        // demands 8 or more characters.
        if (newPwd.length() < 8) {
            Toasty.warning(mContext, "密码长度小于8位").show();
            return;
        }
        // Each negative lookahead rejects a string made wholly of characters lacking one class, so
        // a digit, a lowercase letter, an uppercase letter and one of @%&',.;=?$ must each appear.
        // For example, Abcdef1@ passes, while Abcdefg1 and Abcdef1! fail because neither has a
        // listed special character.
        String regex = "(?![^\\d]+$)(?![^a-z]+$)(?![^A-Z]+$)(?![^@%&',.;=?$]+$).{8,}$";
        if (!newPwd.matches(regex)) {
            Toasty.warning(mContext, "至少由8个字符组成，包含大小写字母、数字和特殊字符").show();
            return;
        }
        if (!newPwd.equals(newPwdOk)) {
            Toasty.warning(mContext, "两个新密码不一致").show();
            return;
        }
        if (newPwd.equals(oldPwd)) {
            Toasty.warning(mContext, "新密码不能与旧密码一致").show();
            return;
        }
        // Any exception thrown while starting the request is only printed, so the user sees no
        // message for it.
        try {
            presenter.changePassword(oldPwd,newPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(boolean isSuccess, String msg) {
        // A reply with isSuccess false is shown as an error, and the screen stays open for another
        // try.
        if(isSuccess){
            // The sign-in screen fills in the remembered password, so it gets the new one.
            if (!TextUtils.isEmpty(PreferenceUtil.getString(SP_USER_INFORMATION, SP_USER_PASSWORD)))
                PreferenceUtil.putString(SP_USER_INFORMATION, SP_USER_PASSWORD, etNew.getText().toString().trim());
            Toasty.success(this,msg).show();
            finish();
        }else{
            Toasty.error(this,msg).show();
        }
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this,msg).show();
    }
}
