/*
 * Shows training records as a paged list with pull-to-refresh and load-more. The refresh listener
 * and onListSuccess share two fields: index, the next page to request, and isRefresh, which
 * decides whether a page replaces or extends the list. A refresh resets to page 1, and each
 * successful page advances index. An empty result shows tvEmpty in place of the list. The title
 * bar's right button opens TrainActivity, and every onResume triggers a refresh.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.TrainListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.TrainBean;
import com.belrero.jiangxirescuejava.bean.TrainListBean;
import com.belrero.jiangxirescuejava.mvp.contract.TrainContract;
import com.belrero.jiangxirescuejava.mvp.model.TrainModel;
import com.belrero.jiangxirescuejava.mvp.presenter.TrainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录
 */
public class TrainListActivity extends BaseActivity<TrainModel, TrainPresenter> implements TrainContract.ITrainView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ArrayList<TrainListBean> list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    TrainListAdapter adapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
    }

    public void initView() {
        super.initView();
        titlebarView.setTitle("培训记录");
        titlebarView.setRightBtnText(true, "资料上传");
        list = new ArrayList<>();
        adapter = new TrainListAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Load-more requests the current index, which the previous success has already advanced to
        // the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getCultivateList("" + index);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and marks the result as a replacement.
                index = 1;
                isRefresh = true;
                presenter.getCultivateList("" + index);
            }
        });
        // Starts the refresh animation and fires onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TrainActivity.class);
            }
        });
    }


    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getFileurls() {
        return null;
    }

    @Override
    public String getContext() {
        return null;
    }

    @Override
    public String getDuration() {
        return null;
    }

    @Override
    public void uploadPicSuccess(String pic) {
    }

    @Override
    public void onPostSuccess(String type, String msg) {
    }

    /**
     * 页码
     */
    int index = 1;
    /**
     * true makes onListSuccess replace the list; false makes it append.
     */
    boolean isRefresh = true;

    @Override
    public void onListSuccess(List<TrainListBean> data) {
        // Both indicators are stopped whichever request finished.
        finishLoad();
        // For example, after page 1 loads index becomes 2, so the next load-more sends "2".
        index++;
        if (isRefresh) {
            list.clear();
            list.addAll(data);
            refreshLayout.finishRefresh();
            // Re-enables load-more after an earlier last page; the size check below may turn it
            // off again.
            refreshLayout.setNoMoreData(false);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The empty state is decided only on refresh; appended pages never hide the list.
            if (list.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            list.addAll(data);
            refreshLayout.finishLoadMore();
        }
        // a page shorter than 10 items is the last one
        if (data.size() != 10) {
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetailSuccess(TrainBean trainbean) {
    }

    @Override
    public void onFailure(String desc) {
        Toasty.error(this, desc).show();
        // index is not advanced on failure, so the next attempt requests the same page.
        finishLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the screen becomes visible again, for example after returning
        // from the upload screen.
        refreshLayout.autoRefresh();
    }

    private void finishLoad() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
