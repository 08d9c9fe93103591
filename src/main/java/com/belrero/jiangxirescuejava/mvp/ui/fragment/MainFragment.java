/*
 * Drives the home screen. At startup it asks the presenter for location, service binding, a
 * version check, fresh user details, rescue nodes and price items, and it fills the header from
 * the user cached in JXApp. Presenter results come back through the view callbacks. A newer
 * version may show an update dialog. Fresh user details are written to the local database and to
 * JXApp before the header is redrawn, and a deleted user is sent to the login screen. Tile clicks
 * open the work screens, and an "appUserInfo" string posted on EventBus requests the user details
 * again; the bus registration made in initView is released in onDestroy.
 */
package com.belrero.jiangxirescuejava.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.dao.gen.RescueConfigureInfoDao;
import com.zenlenix.utils.LogUtil;
import com.zenlenix.utils.PreferenceUtil;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseFragment;
import com.belrero.jiangxirescuejava.bean.UserAppNoListBean;
import com.belrero.jiangxirescuejava.bean.UserInfoBean;
import com.belrero.jiangxirescuejava.common.UserStatusEunm;
import com.belrero.jiangxirescuejava.daloig.StateDialog;
import com.belrero.jiangxirescuejava.daloig.UpdateDialog;
import com.belrero.jiangxirescuejava.mvp.contract.MainContract;
import com.belrero.jiangxirescuejava.mvp.model.MainModel;
import com.belrero.jiangxirescuejava.mvp.presenter.MainPresenter;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LoginActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.MineActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RescueListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleReportListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkPoolListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkRecordListActivity;
import com.belrero.jiangxirescuejava.utlis.VersionUtil;
import com.belrero.jiangxirescuejava.widget.MainView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment<MainModel, MainPresenter> implements MainContract.IMainView {

    @BindView(R.id.ll_main_top)
    RelativeLayout llMainTop;
    @BindView(R.id.mv_work)
    MainView mvWork;
    @BindView(R.id.mv_makeup)
    MainView mvMakeup;
    @BindView(R.id.mv_work_pool)
    MainView mvWorkPool;
    @BindView(R.id.mv_report_progress)
    MainView mvReportProgress;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_statu)
    TextView tvStatus;

    final int CODE_REQUST = 10;
    long onbackTime = 0;

    private final String SP_USER_INFORMATION = "user_information";
    private final String SP_USER_VERSION = "user_version";
    private String SPversion;


    /**
     * Every id handled by the switch must also appear in this annotation list, because the binding
     * attaches listeners only to the listed views. Three tiles open RescueListActivity: one with
     * no extras, and two carrying a "what" extra whose value differs per tile, so the activity can
     * tell the entry points apart.
     */
    @OnClick({R.id.ll_mine, R.id.mv_work, R.id.mv_makeup, R.id.mv_work_pool, R.id.mv_report_progress,R.id.mv_fee,R.id.mv_car_manage})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mine://我的
                startActivity(new Intent(getContext(), MineActivity.class));
                break;
            case R.id.mv_work://工单
                startActivity(new Intent(getContext(), RescueListActivity.class));
                break;
            case R.id.mv_makeup://补拍证据
                Intent obtainEvidenceIntent = new Intent(getContext(), RescueListActivity.class);
                obtainEvidenceIntent.putExtra("what", "ObtainEvidencePage");
                startActivity(obtainEvidenceIntent);
                break;
            case R.id.mv_work_pool://任务池
                startActivity(new Intent(getContext(), WorkPoolListActivity.class));
                break;
            case R.id.mv_report_progress://上报进度
                Intent reportProgressIntent = new Intent(getContext(), RescueListActivity.class);
                reportProgressIntent.putExtra("what", "ReportProgressPage");
                startActivity(reportProgressIntent);
                break;
            case R.id.mv_fee:
                startActivity(new Intent(getContext(), WorkRecordListActivity.class));
                break;
            case R.id.mv_car_manage:
                startActivity(new Intent(getContext(), VehicleReportListActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread for every String posted to the default bus. Only "appUserInfo"
     * triggers a new user-info request, which is handled by userInfoSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestart(String msg) {
        if (msg.equals("appUserInfo")) {
            presenter.appUserInfo(JXApp.getInstance().getUserInfo().getUserid());
        }
    }

    /**
     * Runs initView each time the host activity is created. The guarded registration inside keeps
     * a repeated call from registering the subscriber twice.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // EventBus throws if the same subscriber is registered twice, so this check keeps a second
        // initView from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        presenter.continuousLocation();
        presenter.bindService();
        SPversion = PreferenceUtil.getString(SP_USER_INFORMATION, SP_USER_VERSION);

        // The requests are issued back to back. setInfo and showStateDialog below draw from the
        // user already cached in JXApp, and userInfoSuccess redraws both once fresh details are
        // stored.
        presenter.checkAppVersion();
        presenter.appUserInfo(JXApp.getInstance().getUserInfo().getUserid());
        presenter.getRescueNode();
        presenter.getPriceItem();
        showStateDialog();
        setInfo();
        // Reads the locally stored configuration rows in ascending id order. The loop does not
        // stop at a match, so when several rows carry the matching track name, the last one is
        // kept as the first config. For example, with rows 4, 7 and 9 where 7 and 9 match, row 9
        // wins.
        List<RescueConfigureInfo> dbData = ((MainPresenter) presenter).mDaoSession
                .getRescueConfigureInfoDao().queryBuilder().
                        orderAsc(RescueConfigureInfoDao.Properties.Id)
                        .list();
        if (dbData != null && dbData.size() != 0) {
            for (RescueConfigureInfo bean : dbData) {
                if (bean.getTrackname().equals("接受")) {
                    JXApp.getInstance().setFirstConfig(bean);
                }
            }
        }
    }

    /**
     * A new dialog is built on each call but is shown only when the cached status equals the
     * OFFLINE code; a null user or null status shows nothing. The dialog's set action opens
     * MineActivity so the user can change the status.
     */
    private void showStateDialog() {
        StateDialog dialog = new StateDialog(getContext());
        UserInfo userInfo = JXApp.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getStatus() != null && userInfo.getStatus()
                .equals(UserStatusEunm.OFFLINE.getCode())) {
            dialog.showDialog(new StateDialog.OnSetListener() {
                @Override
                public void onSetClick() {
                    Intent intent = new Intent(getContext(), MineActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The header shows team and user joined by " - " (team "A" and user "B" give "A - B"),
     * followed by the status name with a coloured dot.
     */
    private void setInfo() {
        UserInfo userInfo = JXApp.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getStatus() != null) {
            tvName.setText(userInfo.getTeamname() + " - " + userInfo.getUsername());
            Drawable online = getResources().getDrawable(R.drawable.point_green);
            Drawable offline = getResources().getDrawable(R.drawable.point_gray);
            Drawable busy = getResources().getDrawable(R.drawable.point_red);
            tvStatus.setText(userInfo.getStatusname());
            // setCompoundDrawables draws with the drawable's own bounds, so each dot is first
            // given its minimum size or it would have no area. A status other than OFFLINE, READY
            // or BUSY keeps whatever dot was set before.
            if (userInfo.getStatus().equals(UserStatusEunm.OFFLINE.getCode())) {
                offline.setBounds(0, 0, offline.getMinimumWidth(), offline.getMinimumHeight());
                tvStatus.setCompoundDrawables(offline, null, null, null);
            } else if (userInfo.getStatus().equals(UserStatusEunm.READY.getCode())) {
                online.setBounds(0, 0, online.getMinimumWidth(), online.getMinimumHeight());
                tvStatus.setCompoundDrawables(online, null, null, null);
            } else if (userInfo.getStatus().equals(UserStatusEunm.BUSY.getCode())) {
                busy.setBounds(0, 0, busy.getMinimumWidth(), busy.getMinimumHeight());
                tvStatus.setCompoundDrawables(busy, null, null, null);
            }
        }
    }

    /**
     * Reads the first stored UserInfo row. If the table is empty, a new instance that was never
     * stored is returned, so the setters in userInfoSuccess never see null.
     */
    private UserInfo getUserInfo() {
        UserInfo userInfo = JXApp.mDaoSession.getUserInfoDao().queryBuilder().limit(1).unique();
        if (userInfo == null) {
            userInfo = new UserInfo();
            return userInfo;
        }
        return userInfo;
    }

    /**
     * A null or empty list changes nothing. As with the database scan in initView, every entry
     * whose track code equals "102010" is set in turn, so the last match in list order is the one
     * kept.
     */
    @Override
    public void loadConfigureSuccess(List<RescueConfigureInfo> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (RescueConfigureInfo bean : data) {
            if (bean.getTrackcode().equals("102010")) {
                JXApp.getInstance().setFirstConfig(bean);
            }
        }
    }

    /**
     * An update type of 1 makes the dialog forced; any other type that reaches here gives an
     * optional dialog.
     */
    private void showNewUpdateDialog(UserAppNoListBean appNoListBean) {
        new UpdateDialog.Builder(getContext())
                .setVersionName(appNoListBean.getVerno())
                .setForceUpdate(appNoListBean.getUpdatetype() == 1)
                .setUpdateLog(appNoListBean.getUpdateinfo())
                .setDownloadUrl(appNoListBean.getUrl())
                .show();
    }

    /**
     * A null result is ignored. A dialog appears only when VersionUtil reports that the server
     * version needs an update over the installed one and the update type is not 3. For example,
     * type 1 gives a forced dialog, type 2 an optional one, and type 3 none.
     */
    @Override
    public void onVersionSuccess(UserAppNoListBean o) {
        if (o != null) {
            String currentVersion = VersionUtil.currentVersion(getContext());
            if (VersionUtil.isNeedUpdate(o.getVerno(), currentVersion)) {
                if(o.getUpdatetype() != 3){
                    showNewUpdateDialog(o);
                }
            }
        }
    }

    @Override
    public void onFailure(String message) {
        Toasty.error(getContext(), message).show();
    }

    /**
     * Copies each response field onto the stored user. Concatenating with an empty string turns
     * values into the strings the entity keeps; for example, a team id of 5 becomes "5". The user
     * is written back through the DAO and replaces the copy cached in JXApp, so later reads see
     * the new values.
     */
    @Override
    public void userInfoSuccess(UserInfoBean response) {
        UserInfo userInfo = getUserInfo();
        userInfo.setAvatar(response.getAvatar());
        userInfo.setCandispatch(response.getCandispatch() + "");
        userInfo.setCanpickorder(response.getCanpickorder() + "");
        userInfo.setIs_power(response.getIs_power());
        userInfo.setPointid(response.getPointid() + "");
        userInfo.setPointname(response.getPointname());
        userInfo.setPosition(response.getPosition());
        userInfo.setPosition_code(response.getPosition_code());
        userInfo.setIs_xn(response.getIs_xn());
        userInfo.setPosition_str(response.getPosition_str());
        userInfo.setStatus(response.getStatus() + "");
        userInfo.setStatusname(response.getStatusname());
        userInfo.setTeamid(response.getTeamid() + "");
        userInfo.setTeamname(response.getTeamname());
        userInfo.setUserid(response.getUserid());
        userInfo.setUsername(response.getUsername());
        userInfo.setType(response.getType());
        JXApp.mDaoSession.getUserInfoDao().update(userInfo);
        JXApp.getInstance().setUserInfo(userInfo);

        // A status equal to the DELETE code ends the session. The presenter is told "kill" and
        // detached. The finally block closes the host activity and opens LoginActivity even when
        // detaching throws, in which case the error is only logged.
        if (userInfo.getStatus().equals(UserStatusEunm.DELETE.getCode())) {
            presenter.sendMessages("kill");
            try {
                presenter.onDetachView();
            } catch (Exception e) {
                LogUtil.e("eee:"+e.toString());
            }finally {
                getActivity().finish();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivity(intent);
            }
            System.gc();
        } else {
            // Any other status refreshes the header with the data just stored; an offline user
            // is asked to change it.
            setInfo();
            showStateDialog();
        }
    }

    @Override
    public void userInfoFailure(String message) {
        // Shows the failure text as an error toast; the header keeps the user data it already had.
        Toasty.error(getContext(), message, 0, true).show();
    }

    @Override
    public void onDestroy() {
        // Releases the registration made in initView, so the bus keeps no reference to this
        // fragment after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onCreateView() {
        return R.layout.activity_main;
    }

}
