/*
 * Shows the supervision tasks in two tabs and reloads the list whenever the tab changes or the
 * user pulls to refresh. type holds the selected tab position as a string and is passed with
 * hasNetWork to presenter.getScoreList. The presenter answers through onSuccess or onFailure, and
 * both end the refresh animation. onSuccess replaces the contents of the shared list and toggles
 * the empty label.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenlenix.dao.ScoreListInfo;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.SiteSupervisionListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.SiteSupervisionContract;
import com.belrero.jiangxirescuejava.mvp.model.SiteSupervisionModel;
import com.belrero.jiangxirescuejava.mvp.presenter.SiteSupervisionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史驻点: the supervision tasks in two tabs, type "0" (现场监督, the tasks to supervise, which the
 * presenter keeps for offline use) and type "1" (评分记录, the rated ones). A row opens the
 * supervision detail or the rating detail, as SiteSupervisionListAdapter decides by the type.
 */
public class SiteSupervisionActivity extends BaseActivity<SiteSupervisionModel, SiteSupervisionPresenter> implements SiteSupervisionContract.ISiteSupervisionView {

    private TabLayout toolbarTab;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private SiteSupervisionListAdapter adapter;
    /**
     * Shared with the adapter; every update clears and refills it in place, so reassigning it
     * would leave the adapter showing a stale list.
     */
    private List<ScoreListInfo> list;
    /**
     * Type of the tab shown; without a network the type "0" list is read from the local table.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_supervision);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("历史驻点");
        toolbarTab = findViewById(R.id.toolbar_tab);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tvEmpty = findViewById(R.id.tv_empty);

        list = new ArrayList<>();
        adapter = new SiteSupervisionListAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        toolbarTab.addTab(toolbarTab.newTab().setText("现场监督"));
        toolbarTab.addTab(toolbarTab.newTab().setText("评分记录"));
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps straight to type: the first tab gives "0", the second "1".
                type = String.valueOf(tab.getPosition());
                adapter.setType(type);
                // Old rows are cleared before the request, so the previous tab's rows are not
                // drawn with the new type while loading.
                list.clear();
                adapter.notifyDataSetChanged();
                // Calls the presenter directly instead of autoRefresh, so no refresh header is
                // shown; the reply still goes through onSuccess or onFailure.
                presenter.getScoreList(type, hasNetWork);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The list is not paged: the server answers a type's whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getScoreList(type, hasNetWork);
            }
        });
        // The tabs are added before the listener is registered, so TabLayout selecting the first
        // tab does not fire onTabSelected; this automatic refresh is what loads the initial type
        // "0" list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(List<ScoreListInfo> infoList) {
        refreshLayout.finishRefresh();
        list.clear();
        // A null reply is treated as an empty list, which shows the empty label.
        if (infoList != null) {
            list.addAll(infoList);
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String msg) {
        // On failure the list and the empty label are left as they were.
        refreshLayout.finishRefresh();
        Toasty.error(this, msg).show();
    }
}
