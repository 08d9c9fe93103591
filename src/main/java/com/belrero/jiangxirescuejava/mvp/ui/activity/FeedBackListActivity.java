/*
 * Shows the user's submitted feedback in a pull-to-refresh list and opens the feedback form from a
 * floating button. initView wires the adapter to the shared list field and calls autoRefresh,
 * which fires onRefresh and so presenter.getList(). The presenter answers through onListSuccess,
 * onFailure and onListFinish. The isRefresh flag is set just before each request and tells
 * onListSuccess whether to replace the rows or append to them.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.FeedBackListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.FeedBackListBean;
import com.belrero.jiangxirescuejava.mvp.contract.FeedBackContract;
import com.belrero.jiangxirescuejava.mvp.model.FeedBackModel;
import com.belrero.jiangxirescuejava.mvp.presenter.FeedBackPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈列表
 */
public class FeedBackListActivity extends BaseActivity<FeedBackModel, FeedBackPresenter> implements FeedBackContract.IFeedBackView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.creatinfo)
    FloatingActionButton creatinfo;
    /**
     * Reset to 1 on pull-to-refresh and raised by one on each successful result; getList takes no
     * page argument, so this value is not sent with the request.
     */
    int index = 1;
    List<FeedBackListBean> list;
    FeedBackListAdapter adapter;
    /**
     * Chooses, in onListSuccess, between replacing the rows (true) and appending them (false).
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_list);
        // Fills the @BindView fields and the floating button's click handler through the generated
        // FeedBackListActivity_ViewBinding; the fields read in initView must be bound before they
        // are used.
        ButterKnife.bind(this);
        titlebarView.setTitle("反馈列表");
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        adapter = new FeedBackListAdapter(this,list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The list comes whole (the request carries no page), so there is nothing to load more.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                isRefresh = true;
                presenter.getList();
            }
        });
        // Shows the refresh header and fires onRefresh, which makes the first request.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.creatinfo)
    public void onViewClicked() {
        startActivity(new Intent(this,FeedBackActivity.class));

    }

    @Override
    public void onSuccess(String uri) {

    }

    @Override
    public void onFailure(String mag) {
        // Shows the presenter's message as an error toast; stopping the refresh indicators is left
        // to onListFinish.
        Toasty.error(this, mag).show();
    }

    @Override
    public void onListSuccess(List<FeedBackListBean> lists) {
        // On a refresh, the old rows are dropped and the empty-state text is shown only when the
        // new list is empty. For example, 3 results replace the rows, keep the list visible and,
        // because 3 is not 10, mark that there is no more data.
        index++;
        if(isRefresh){
            list.clear();
            list.addAll(lists);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if(list.size() == 0){
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }else{
            list.addAll(lists);
            refreshLayout.finishLoadMore();
        }
        // Compares the total rows held, not the size of this result, so any total other than
        // exactly 10 flags no more data.
        if(list.size() != 10){
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops whichever indicator, refresh or load-more, is still spinning.
     */
    @Override
    public void onListFinish() {
        finishLoad();
    }

    @Override
    public void uploadPicSuccess(String url, String source_url) {

    }

    private void finishLoad(){
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
