/*
 * Logs a user in and keeps the account between launches in the "user_information" preferences.
 * initView fills the account, password and remember checkbox from those preferences. A tap on the
 * login button saves the account and checkbox state, keeps or removes the password depending on
 * the checkbox, and calls the presenter. On success the stored UserInfo is replaced and set on the
 * application, a push alias is added for the user id, and MainActivity opens while this screen
 * finishes. Pressing back ends the whole process.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.dao.UserInfo;
import com.zenlenix.utils.PreferenceUtil;
import com.zenlenix.utils.SoftHideKeyBoardUtil;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.UserLoginBean;
import com.belrero.jiangxirescuejava.mvp.contract.LoginContract;
import com.belrero.jiangxirescuejava.mvp.model.LoginModel;
import com.belrero.jiangxirescuejava.mvp.presenter.LoginPresenter;
import com.belrero.jiangxirescuejava.push.PushHelper;
import com.belrero.jiangxirescuejava.push.UPushAlias;

import java.text.DecimalFormat;

public class LoginActivity extends BaseActivity<LoginModel, LoginPresenter> implements LoginContract.ILoginView {
    @BindView(R.id.et_user)
    EditText edName;
    @BindView(R.id.et_pwd)
    EditText edPassword;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;

    /**
     * Preference file name and the keys in it; onClick writes these keys and initView reads them
     * back.
     */
    private final String SP_USER_INFORMATION = "user_information";//名称
    private final String SP_USER_NAME = "user_name";
    private final String SP_USER_PASSWORD = "user_password";
    private final String SP_USER_CHECKBOX = "user_checkbox";
    private final String SP_USER_JSON = "user_json";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotTitleBar();
        setContentView(R.layout.activity_login);
        SoftHideKeyBoardUtil.assistActivity(this);
        // The pattern 0.00 keeps exactly two decimals, so 12345 is logged as 12345.00.
        float aa = Float.parseFloat("12345");
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String bb = decimalFormat.format(aa);
        Log.d("格式化", bb);
        PushHelper.init(this);
    }


    @Override
    public void initView() {
        super.initView();
        String account, password;
        boolean checked;
        PreferenceUtil.getPreferences(SP_USER_INFORMATION);
        account = PreferenceUtil.getString(SP_USER_INFORMATION, SP_USER_NAME);
        password = PreferenceUtil.getString(SP_USER_INFORMATION, SP_USER_PASSWORD);
        // The checkbox defaults to unchecked when nothing has been saved yet.
        checked = PreferenceUtil.getBoolean(SP_USER_INFORMATION, SP_USER_CHECKBOX, false);
        edName.setText(account);
        edPassword.setText(password);
        cbRemember.setChecked(checked);
        // onClick saves the account already trimmed, so the trimmed length equals the text length
        // and the cursor lands at the end.
        edName.setSelection(getAccount().length());
    }

    @OnClick(R.id.btn_login)
    public void onClick(View v) {
        // The account is saved on every tap whatever the checkbox says, so the name is filled in
        // next time even when the password is not.
        PreferenceUtil.putString(SP_USER_INFORMATION, SP_USER_NAME, getAccount());
        PreferenceUtil.putBoolean(SP_USER_INFORMATION, SP_USER_CHECKBOX, cbRemember.isChecked());
        // When remember is unchecked the stored password is removed, so a password remembered
        // earlier does not come back.
        if (cbRemember.isChecked()) {
            PreferenceUtil.putString(SP_USER_INFORMATION, SP_USER_PASSWORD, getPassword());
        } else {
            PreferenceUtil.removeKey(SP_USER_INFORMATION, SP_USER_PASSWORD);
        }
        // The credentials are saved before the request, so they are kept even if this login then
        // fails.
        presenter.userLogin();
    }

    @Override
    public String getAccount() {
        return edName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return edPassword.getText().toString().trim();
    }

    @Override
    public void onSuccess(UserLoginBean userLoginBean) {
        // Deleting every row before the insert leaves the table holding only the user from this
        // login.
        JXApp.mDaoSession.getUserInfoDao().deleteAll();
        UserInfo userInfo = new UserInfo();
        userInfo.setToken(userLoginBean.getToken());
        userInfo.setUserid(userLoginBean.getUserid());
        userInfo.setUsername(userLoginBean.getUsername());
        JXApp.mDaoSession.getUserInfoDao().insert(userInfo);
        JXApp.getInstance().setUserInfo(userInfo);
        Toasty.success(this, "登录成功", Toast.LENGTH_LONG, true).show();
        UPushAlias.add(this, userLoginBean.getUserid(), "ID");
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(LoginActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on this screen ends the process instead of returning to an earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("异常退出", "LoginActivity onKeyDown");
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(getPackageName());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
