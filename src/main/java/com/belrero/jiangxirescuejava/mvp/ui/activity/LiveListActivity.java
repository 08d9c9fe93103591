/*
 * Shows a pull-to-refresh list of live-stream tasks fetched through the presenter. initView sets
 * up a vertical RecyclerView over the activity's own `list` and links a pull-down to
 * presenter.getLiveList(). It then starts a refresh at once and, on API 23+, asks for camera,
 * microphone, phone-state and storage permissions if any of them is denied. Results come back
 * through onListSuccess or onFailure, and both stop the refresh animation via finishLoad. onResume
 * starts another refresh, so the list reloads whenever the screen comes back to the foreground.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.LiveListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.LiveListBean;
import com.belrero.jiangxirescuejava.mvp.contract.LiveListContract;
import com.belrero.jiangxirescuejava.mvp.model.LiveListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.LiveListPresenter;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity<LiveListModel, LiveListPresenter> implements LiveListContract.ILiveListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    LiveListAdapter adapter;
    /**
     * This list is created once and handed to the adapter, then cleared and refilled in place
     * rather than replaced, so the adapter always reads the same instance.
     */
    ArrayList<LiveListBean> list;
    /**
     * The same five permissions that initView checks one by one, requested as one batch when any
     * of them is missing.
     */
    private final String[] permissionManifest = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("直播任务");
        list = new ArrayList<>();
        adapter = new LiveListAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getLiveList();
            }
        });
        // Only pull-to-refresh is used; with load-more switched off, each fetch replaces the whole
        // list.
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh shows the refresh header and fires onRefresh, so the first fetch starts
        // without any gesture from the user.
        refreshLayout.autoRefresh();
        // Runtime permissions exist only from API 23 (M); below that they are granted at install
        // time and the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
// 如果没有授予权限，就去提示用户请求
                ActivityCompat.requestPermissions(this, permissionManifest, 10);
            }
        }
    }

    @Override
    public void onListSuccess(List<LiveListBean> list) {
        finishLoad();
        // Clear and refill rather than reassign, because the adapter holds this same list; a
        // result of 3 items replaces whatever was shown before.
        this.list.clear();
        this.list.addAll(list);
        // `list` here is the parameter: an empty result shows the tv_empty label, and any other
        // size hides it.
        if (list.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this, msg).show();
        finishLoad();
    }

    /**
     * Ends whichever indicator is running; with load-more disabled, finishRefresh is the one that
     * matters on this screen.
     */
    private void finishLoad() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes each time the activity becomes visible again, so changes made on other screens
        // show up in the list.
        refreshLayout.autoRefresh();
    }
}
