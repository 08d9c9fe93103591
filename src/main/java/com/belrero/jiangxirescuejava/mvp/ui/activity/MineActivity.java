/*
 * Personal-info screen that shows the user's avatar, team and name, duty status and cache size. It
 * offers status switching, cache clearing, logout and links to other screens. initView reads the
 * current UserInfo from JXApp and sets the switch and status label from its status code. Status
 * changes and logout both go through presenter.changeStatus. Its reply arrives in onSuccess, where
 * isSignout decides whether to show a message or go on to presenter.appUserLogout, whose reply in
 * logoutSuccess returns to the login screen.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.dao.UserInfo;
import com.zenlenix.utils.SystemUtil;
import com.zenlenix.view.widget.Toasty;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belrero.glidev4.GlideApp;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.EventBean;
import com.belrero.jiangxirescuejava.common.UserStatusEunm;
import com.belrero.jiangxirescuejava.mvp.contract.MineContract;
import com.belrero.jiangxirescuejava.mvp.model.MineModel;
import com.belrero.jiangxirescuejava.mvp.presenter.MinePresenter;
import com.belrero.jiangxirescuejava.utlis.DataCleanManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息界面
 */
public class MineActivity extends BaseActivity<MineModel, MinePresenter> implements MineContract.IMineView {
    @BindView(R.id.iv_bgtop)
    ImageView ivBgtop;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.tv_status_name)
    TextView tv_status_name;

    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_battery)
    TextView tvBattery;

    private UserInfo userInfo;
    Context context;
    /**
     * Mirrors the switch image: true for ready and for any status other than offline, false for
     * offline. onClick flips it before calling the presenter.
     */
    boolean isOpen = false;
    /**
     * Set only by the logout button and reset at the start of every click, so the next onSuccess
     * goes on to logout only when the last click was logout.
     */
    boolean isSignout=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotTitleBar();
        fullScreen();
        context = this;
        setContentView(R.layout.activity_mine);
    }

    @Override
    public void initView() {
        super.initView();
        userInfo = JXApp.getInstance().getUserInfo();

        setHeadPortrait();
        tv_name.setText(userInfo.getTeamname() + " - " + userInfo.getUsername());
        if (UserStatusEunm.OFFLINE.getCode().equals(userInfo.getStatus())) {
            isOpen = false;
            iv_switch.setImageDrawable(getDrawable(R.mipmap.ic_switch_shut));
            tv_status_name.setText("离线");
            setLeftTextViewDrawable(tv_status_name, R.mipmap.ic_off_line, SystemUtil.dip2px(this,10));
        } else if (UserStatusEunm.READY.getCode().equals(userInfo.getStatus())) {
            isOpen = true;
            iv_switch.setImageDrawable(getDrawable(R.mipmap.ic_switch_open));
            tv_status_name.setText("就绪");
            setLeftTextViewDrawable(tv_status_name, R.mipmap.ic_on_line, SystemUtil.dip2px(this,10));
        } else {
            isOpen = true;
            iv_switch.setVisibility(View.GONE);
            iv_switch.setImageDrawable(getDrawable(R.mipmap.ic_switch_open));
            tv_status_name.setText(userInfo.getStatusname());
            setLeftTextViewDrawable(tv_status_name, R.mipmap.ic_on_line, SystemUtil.dip2px(this,10));
        }
        getData();
    }

    private void setHeadPortrait() {
        // The avatar is cropped to a circle. The default head image is shown both when loading
        // fails (error) and when the avatar value is null (fallback).
        GlideApp.with(getBaseContext())
                .load(userInfo.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(getDrawable(R.mipmap.icon_default_head))
                .fallback(R.mipmap.icon_default_head)
                .into(ivBgtop);
    }

    private void getData() {
        // Shows the total cache size computed by DataCleanManager; it is called again after
        // clearing so the label updates.
        tvData.setText(DataCleanManager.getTotalCacheSize(this));
    }

    private void showClear() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否清除缓存数据");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing removes the cache files, then every stored rescue track record through
                // the presenter's DAO session, and only then recomputes the size label.
                DataCleanManager.clearAllCache(MineActivity.this);
                dialog.dismiss();

                presenter.mDaoSession.getRescueTrackInfoDao().deleteAll();

                getData();
                Toasty.success(MineActivity.this, "已清除缓存").show();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick({R.id.iv_back, R.id.iv_switch, R.id.tv_battery, R.id.btn_logout, R.id.tv_forgetpwd, R.id.tv_feedback, R.id.tv_aboutus,R.id.rl_clear})
    public void onClick(View view) {
        isSignout=false;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_battery:
                openActivity(BatteryActivity.class);
                break;
            case R.id.iv_switch:
                // A busy user can neither change status nor log out; both branches stop with a
                // warning before anything is sent.
                if (UserStatusEunm.BUSY.getCode().equals(userInfo.getStatus())) {
                    Toasty.warning(this, "作业中").show();
                    return;
                }
                // The image and label change right away, before the presenter replies; a refused
                // change (onFailure) puts them back and shows the error message.
                isOpen = !isOpen;
                if (isOpen) {
                    iv_switch.setImageDrawable(getDrawable(R.mipmap.ic_switch_open));
                    // getCode returns a string that is parsed to int here, so status codes must be
                    // digit strings or parseInt throws.
                    presenter.changeStatus(Integer.parseInt(UserStatusEunm.READY.getCode()));
                    tv_status_name.setText("就绪");
                    setLeftTextViewDrawable(tv_status_name, R.mipmap.ic_on_line, SystemUtil.dip2px(this,10));
                } else {
                    iv_switch.setImageDrawable(getDrawable(R.mipmap.ic_switch_shut));
                    presenter.changeStatus(Integer.parseInt(UserStatusEunm.OFFLINE.getCode()));
                    tv_status_name.setText("离线");
                    setLeftTextViewDrawable(tv_status_name, R.mipmap.ic_off_line, SystemUtil.dip2px(this,10));
                }
                break;
            case R.id.rl_clear:
                showClear();
                break;
            case R.id.btn_logout:
                if(UserStatusEunm.BUSY.getCode().equals(userInfo.getStatus())){
                    Toasty.warning(this, "作业中").show();
                    return;
                }
                // Logout takes two steps: first the status is set offline, and only if that reply
                // succeeds does onSuccess call appUserLogout.
                isSignout=true;
                presenter.changeStatus(Integer.parseInt(UserStatusEunm.OFFLINE.getCode()));
                break;
            case R.id.tv_feedback:
                openActivity(FeedBackListActivity.class);
                break;
            case R.id.tv_aboutus:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.tv_forgetpwd:
                openActivity(ForgetPwdActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(boolean result, String msg) {
        if(result){
            if(isSignout){
                // Continues the logout started by the logout button; for a plain status change the
                // server message is shown instead.
                presenter.appUserLogout();
            }else {
                Toasty.success(this, msg).show();
            }
        }else {
            Toasty.error(this, msg).show();
        }
    }

    @Override
    public void onFailure(String error) {
        if(!isSignout){
            isOpen = !isOpen;
            iv_switch.setImageDrawable(getDrawable(isOpen ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_shut));
            tv_status_name.setText(isOpen ? "就绪" : "离线");
            setLeftTextViewDrawable(tv_status_name, isOpen ? R.mipmap.ic_on_line : R.mipmap.ic_off_line, SystemUtil.dip2px(this,10));
        }
        Toasty.error(this, error).show();
    }

    @Override
    public void logoutSuccess(boolean result, String msg) {
        // Posts an event with code "1" to EventBus subscribers before the login screen opens;
        // result and msg are not checked here.
        EventBean bean = new EventBean();
        bean.setCode("1");
        EventBus.getDefault().post(bean);

        Intent intent = new Intent(this, LoginActivity.class);
        // If a LoginActivity is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // User info in the app singleton is cleared after the login screen is started, and then
        // this screen finishes.
        JXApp.getInstance().setUserInfo(null);
        finish();
    }

    @Override
    public void logoutFailure(String msg) {
        Toasty.error(this, msg).show();
    }
}
