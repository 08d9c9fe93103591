/*
 * Shows a paged, pull-to-refresh list of either notices or study materials, chosen by the "type"
 * extra, where "1" means notices. The refresh layout's two listeners ask the presenter for one
 * page at a time. onListSuccess then merges each reply into the list that the adapter also reads.
 * The index field tracks which page to ask for next, and isRefresh records whether the pending
 * reply should replace the list or extend it. A page with other than 10 items marks the end of the
 * data.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.NoticeListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeBean;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.LearnOrNoticeContract;
import com.belrero.jiangxirescuejava.mvp.model.LearnOrNoticeModel;
import com.belrero.jiangxirescuejava.mvp.presenter.LearnOrNoticePresenter;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity<LearnOrNoticeModel, LearnOrNoticePresenter> implements LearnOrNoticeContract.ILearnOrNoticeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    NoticeListAdapter adapter;
    /**
     * Same ArrayList object handed to the adapter, so it is only ever changed in place and then
     * announced with notifyDataSetChanged.
     */
    ArrayList<LearnOrNoticeBean> list;

    private String type;//1:通知公告，其他:学习资料

    /**
     * Next page to request: it is reset to 1 by a refresh and bumped after every successful reply,
     * so after page 1 arrives it reads 2.
     */
    int index = 1;//第几页
    /**
     * Set by whichever listener fired last, and read by onListSuccess to choose between replacing
     * and appending.
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A bundle without the key falls back to "1", so the screen shows notices.
            type = bundle.getString("type", "1");
        }
        setContentView(R.layout.activity_refresh_list);
    }

    @Override
    public void initView() {
        super.initView();

        // Any value other than "1" gets the study-materials title.
        if (type.equals("1")) {
            titlebarView.setTitle("通知公告");
        } else {
            titlebarView.setTitle("学习资料");
        }

        list = new ArrayList<>();
        adapter = new NoticeListAdapter(this, type, list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is left as is, because it already points at the page after the last
                // one loaded.
                isRefresh = false;
                presenter.getNoticeList(type, String.valueOf(index));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from the first page.
                index = 1;
                isRefresh = true;
                presenter.getNoticeList(type, String.valueOf(index));
            }
        });
        // Starts a refresh programmatically, which fires onRefresh, so page 1 loads without the
        // user pulling.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onListSuccess(List<LearnOrNoticeBean> data) {
        // Stops both indicators, since the reply could answer either a refresh or a load-more.
        finishLoad();
        // The page counter advances even when the reply is empty.
        index++;

        if (isRefresh) {
            list.clear();
            list.addAll(data);
            refreshLayout.finishRefresh();
            // A fresh first page re-enables load-more, undoing an earlier end-of-data state.
            refreshLayout.setNoMoreData(false);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // An empty first page swaps the list for the tvEmpty message.
            if (list.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            list.addAll(data);
            refreshLayout.finishLoadMore();
        }

        // Pages are taken to hold 10 items. For example, a reply of 7 turns load-more off, while a
        // reply of exactly 10 leaves it on even if the next page turns out empty.
        if (data.size() != 10) {
            refreshLayout.setNoMoreData(true);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
        // The index is not advanced, so the next load-more asks for the same page again.
        Toasty.error(this, error).show();
        finishLoad();
    }

    @Override
    public void onDetailSuccess(LearnOrNoticeDetailBean data) {

    }

    private void finishLoad() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
