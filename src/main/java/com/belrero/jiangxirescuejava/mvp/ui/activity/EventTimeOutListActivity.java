/*
 * Shows a paged, pull-to-refresh list of overtime reports fetched through the presenter. Refresh
 * resets the page counter to 1 and asks for page one, while load-more asks for the current
 * counter. Both listeners set isRefresh, so onSuccess knows whether to replace datas or append to
 * it. onSuccess then advances the counter, updates datas, which is the list handed to the adapter,
 * and toggles the empty message. onFailure only shows an error and stops the spinners, and every
 * onResume triggers autoRefresh, so returning to the screen reloads from page one.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.utils.HttpStatus;
import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.EventTimeOutListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;
import com.belrero.jiangxirescuejava.mvp.contract.EventTimeOutListContract;
import com.belrero.jiangxirescuejava.mvp.model.EventTimeOutListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.EventTimeOutListPresenter;

import java.util.ArrayList;
import java.util.List;

public class EventTimeOutListActivity  extends BaseActivity<EventTimeOutListModel,EventTimeOutListPresenter> implements EventTimeOutListContract.IEventTimeOutListView{



    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_empty) TextView tv_empty;//没有数据时，显示  文本说明没数据
   //recylerView 在没有数据时，隐藏 ；加载数据时，显示。

    boolean hasNetWork = true;//是否有网络  默认有网
    /**
     * Starts at 1, reset to 1 by refresh and incremented after every successful response, so it
     * always names the next page to request.
     */
    int index = 1;  //第几页
    /**
     * Read in onSuccess to decide whether the results replace datas or extend it.
     */
    boolean isRefresh = true;   //是否刷新数据

    ArrayList<OvertimeReportBean> datas;

    EventTimeOutListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_time_out_list);
    }

    @Override
    public void initView() {
        super.initView();

        titlebarView.setTitle("超时上报");
        hasNetWork = HttpStatus.isNetworkAvailable(this);  //是否有网络
        // Created before the adapter so that the adapter is given this list; later changes go into
        // it through clear and addAll, followed by notifyDataSetChanged.
        datas = new ArrayList<>();

        adapter = new EventTimeOutListAdapter(this,datas);
        recyclerView.setAdapter(adapter);
        //使用线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page is sent as a string; index already points at the page after the last
                // one loaded.
                presenter.overtimeReportList(""+index);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                isRefresh = true;
                presenter.overtimeReportList(""+index);
            }
        });

    }

    /**
     * Stops both spinners, because this is also called where it is not known which of refresh or
     * load-more is running.
     */
    private void finishLoad(){
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
    @Override
    public void onNetConnected(HttpStatus.NetType netType) {
        super.onNetConnected(netType);
        hasNetWork = true;
    }

    @Override
    public void onNetDisConnect() {
        super.onNetDisConnect();
        hasNetWork = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh shows the refresh header and fires onRefresh, so each resume reloads page
        // one.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(List<OvertimeReportBean> overtimeReportBeans) {
        finishLoad();

        // Incremented even on an empty or short page; for example, after a refresh returns 10
        // items index is 2, and the next load-more asks for page 2.
        index ++;
        if(isRefresh){
            datas.clear();
            datas.addAll(overtimeReportBeans);
            refreshLayout.finishRefresh();
            // Clears an earlier no-more-data state so load-more works again after a refresh; the
            // size check below may set it back.
            refreshLayout.setNoMoreData(false);

            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // An empty first page shows the message and hides the list.
            if(datas.size() == 0){
                tv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }else {
            datas.addAll(overtimeReportBeans);
            refreshLayout.finishLoadMore();
        }
        // Compares the page just received: a full page of 10 items leaves loading open, while a
        // shorter page marks no more data.
        if(overtimeReportBeans.size() != 10){
            refreshLayout.setNoMoreData(true);
        }

        // One full redraw covers both the replace case and the append case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // index and datas are left unchanged, so the next load-more asks for the same page again.
        Toasty.error(this,msg).show();
        finishLoad();
    }
}
