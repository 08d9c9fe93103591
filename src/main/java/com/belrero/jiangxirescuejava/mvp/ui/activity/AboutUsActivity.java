package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.AppVersionBean;
import com.belrero.jiangxirescuejava.mvp.contract.AboutUsContract;
import com.belrero.jiangxirescuejava.mvp.model.AboutUsModel;
import com.belrero.jiangxirescuejava.mvp.presenter.AboutUsPresenter;
import com.belrero.jiangxirescuejava.utlis.VersionUtil;

/**
 * About us: shows the app name and installed version, and asks the server for the app version.
 */
public class AboutUsActivity extends BaseActivity<AboutUsModel, AboutUsPresenter> implements AboutUsContract.IAboutUsView {

    private TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("关于我们");
        tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(getString(R.string.app_name) + "\nV" + VersionUtil.currentVersion(this));
        presenter.checkAppVersion();
    }

    /**
     * Tells whether the installed version is the newest; the update itself is offered by the home
     * screen's version check.
     */
    @Override
    public void onSuccess(AppVersionBean bean) {
        if (bean != null && bean.getVerno() != null) {
            boolean newer = VersionUtil.isNeedUpdate(bean.getVerno(), VersionUtil.currentVersion(this));
            tvVersion.append(newer ? "\n发现新版本 V" + bean.getVerno() : "\n已是最新版本");
        }
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this, msg).show();
    }
}
