/*
 * Shows a pull-to-refresh list of rescue records whose loading and click behaviour depend on the
 * "what" intent extra. Every onResume triggers an automatic refresh, which asks the presenter for
 * the list with status "1" in ReportProgressPage mode and "0" otherwise; results come back through
 * onSuccess, which replaces or appends to the shared datas list and toggles the empty view. A
 * click in ReportProgressPage mode runs a chain through the presenter: detail lookup, a check that
 * people and vehicle are assigned, a track fetch, then RescueProgressActivity. ObtainEvidencePage
 * opens ObtainEvidenceActivity, and any other mode opens RescueDetailActivity. hasNetWork follows
 * the base class's connectivity callbacks.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.dao.ObtainEvidenceInfo;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.utils.HttpStatus;
import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.RescueListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.RescueListContract;
import com.belrero.jiangxirescuejava.mvp.model.RescueListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.RescueListPresenter;
import com.belrero.jiangxirescuejava.utlis.SelectTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：救援列表页
 */
public class RescueListActivity extends BaseActivity<RescueListModel, RescueListPresenter> implements RescueListContract.IRescueListView {

    /**
     * Built over datas, so list changes must go through datas followed by notifyDataSetChanged.
     */
    RescueListAdapter adapter;
    /**
     * Passed to presenter calls; set in initView and updated by the network callbacks below.
     */
    boolean hasNetWork = true;
    /**
     * Typed Object because both RescueListInfo and ObtainEvidenceInfo results are added to it.
     */
    ArrayList<Object> datas;
    private int page = 1;
    private int size = 10;
    /**
     * While true, a successful load replaces datas instead of appending to it.
     */
    boolean isRefresh = true;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Mode string from the intent; it may be null, so every comparison checks null first and null
     * falls through to the default branches.
     */
    private String what = "";

    private String starttime;
    private String endtime;

    private SelectTimeUtils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("救援列表");
        // Initial connectivity snapshot; the refresh listener passes this cached value rather than
        // checking again.
        hasNetWork = HttpStatus.isNetworkAvailable(this);

        what = getIntent().getStringExtra("what");

        datas = new ArrayList<>();
        // The adapter also receives the mode, so it can render rows per mode.
        adapter = new RescueListAdapter(this, datas, what);
        adapter.setOnClick(new RescueListAdapter.OnClick() {
            @Override
            public void onClick(Object object) {
                if (what != null && what.equals("ReportProgressPage")) {
                    RescueListInfo info = (RescueListInfo) object;
                    // Network is checked again at click time; the detail result arrives in
                    // onSuccessRescueAppWorkbenchInfo.
                    presenter.rescueAppWorkbenchInfo(info.getDispatchid(), HttpStatus.isNetworkAvailable(RescueListActivity.this));
                } else if (what != null && what.equals("ObtainEvidencePage")) {
                    RescueListInfo info = (RescueListInfo) object;
                    Intent intent = new Intent(RescueListActivity.this, ObtainEvidenceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("rescueno", info.getRescueno());
                    bundle.putString("dispatchid", info.getDispatchid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    RescueListInfo info = (RescueListInfo) object;
                    Intent intent = new Intent(RescueListActivity.this, RescueDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("dispatchid", info.getDispatchid());
                    // The detail screen gets the record's in_way value under the key "workType".
                    bundle.putString("workType", info.getIn_way());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Fired by the pull gesture and by autoRefresh in onResume. Only ReportProgressPage
        // requests status "1"; ObtainEvidencePage and the default both request "0".
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (what != null && what.equals("ObtainEvidencePage")) {
                    presenter.getRescueList("0", hasNetWork);
                } else if (what != null && what.equals("ReportProgressPage")) {
                    presenter.getRescueList("1", hasNetWork);
                } else {
                    presenter.getRescueList("0", hasNetWork);
                }


            }
        });

    }


    @Override
    public void onSuccess(List<RescueListInfo> data) {
        // page grows by one on every successful load, refresh or not.
        page++;
        if (isRefresh) {
            datas.clear();
            datas.addAll(data);
            // An empty result hides the list and shows tv_empty instead.
            if (datas.size() == 0) {
                tv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            datas.addAll(data);
        }

        // Compares the total list size, not the batch size: 7 items turns load-more off, while
        // exactly 10 leaves it on.
        if (datas.size() != 10) {
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
        // Stops both the refresh and the load-more indicator, since either may have started the
        // request.
        finishLoad();
    }


    /**
     * Called on success and on failure so the indicator never stays spinning.
     */
    private void finishLoad() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onNetConnected(HttpStatus.NetType type) {
        super.onNetConnected(type);
        this.hasNetWork = true;
    }

    @Override
    public void onNetDisConnect() {
        super.onNetDisConnect();
        this.hasNetWork = false;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the list every time the screen comes back to the foreground, not just on first
        // show.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this, msg).show();
        finishLoad();
    }


    // 详情
    @Override
    public void onSuccessRescueAppWorkbenchInfo(RescueDetailInfo data) {

        // An empty dispatch member ids string or vehicle id string stops the chain with a prompt
        // to add people and a vehicle.
        if (data.getDispatchmemberids().equals("") || data.getDispatchvehicleid().equals("")) {
            Toasty.info(this, "请先添加人员和车辆").show();
            return;
        }

        // Without a network the chain stops here silently and no track request is made.
        hasNetWork = HttpStatus.isNetworkAvailable(this);
        if (hasNetWork) {
            presenter.rescueAppWorkbenchGetRescueTrack(data);
        }
    }

    @Override
    public void onFailureRescueAppWorkbenchInfo(String msg) {
        Toasty.error(this, msg).show();
    }

    /**
     * 更新轨迹时间后跳转到救援进度页面
     */
    @Override
    public void onSuccessRescueAppWorkbenchGetRescueTrack(RescueDetailInfo data, List<RescueTrackInfo> trackInfos) {

        // Tracks are read again from the presenter by dispatch id. With uploads at t1, t2 and t3,
        // total_time becomes t1 and current_node_time becomes t3.
        List<RescueTrackInfo> trackList = presenter.getRescueTrackInfoList(data.getDispatchid());
        if (trackList != null && trackList.size() != 0) {
            RescueTrackInfo first = trackList.get(0);
            RescueTrackInfo last = trackList.get(trackList.size() - 1);

            data.setTotal_time(first.getUploadtime());
            data.setCurrent_node_time(last.getUploadtime());
            // Saves the updated times to the local database before the progress screen opens.
            presenter.mDaoSession.getRescueDetailInfoDao().update(data);
        }


        Bundle bundle = new Bundle();

        bundle.putParcelable("detailInfo", data);
        bundle.putString("rescueid", data.getRescueid());
        // Stores the vehicle and dispatch ids on the application object so other screens can read
        // them.
        JXApp.getInstance().setDispatchvehicleid(data.getDispatchvehicleid());
        JXApp.getInstance().setDispatchid(data.getDispatchid());
        // is_out "0" maps to false and any other value to true.
        bundle.putBoolean("is_out", data.getIs_out().equals("0") ? false : true);

        Intent intent = new Intent(this, RescueProgressActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the list from the back stack, so Back from the progress screen does
        // not return here.
        finish();
    }

    @Override
    public void onFailureRescueAppWorkbenchGetRescueTrack(String msg) {
        Toasty.error(this, msg).show();
    }

    /**
     * 获取证据列表
     */
    @Override
    public void onSuccessRescueAppCapitalObtainEvidencePage(List<ObtainEvidenceInfo> data) {

        // Same replace-or-append, empty-view and load-more logic as onSuccess, applied to evidence
        // records.
        page++;
        if (isRefresh) {
            datas.clear();
            datas.addAll(data);
            if (datas.size() == 0) {
                tv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            datas.addAll(data);
        }

        if (datas.size() != 10) {
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
        finishLoad();
    }

    @Override
    public void onFailureRescueAppCapitalObtainEvidencePage(String msg) {
        Toasty.error(this, msg).show();
        finishLoad();
    }
}
