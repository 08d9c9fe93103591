/*
 * Shows a paged, pull-to-refresh list of RecordBean rows fetched through the presenter's
 * rescueAppCapitalPaymentPage with a fixed "118000" argument and optional start and end times.
 * Refresh, load-more and setTime share the index, isRefresh and date fields. Each sets them and
 * requests a page, and onSuccessList uses isRefresh to replace or append rows, then advances
 * index. initView must run before any request, since it creates the list and adapter.
 */
package com.belrero.jiangxirescuejava.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.UnAddRecordAdapter;
import com.belrero.jiangxirescuejava.base.BaseFragment;
import com.belrero.jiangxirescuejava.bean.RecordBean;
import com.belrero.jiangxirescuejava.mvp.contract.WorRecordRecordContract;
import com.belrero.jiangxirescuejava.mvp.model.WorRecordRecordModel;
import com.belrero.jiangxirescuejava.mvp.presenter.WorRecordRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class UnAddRecordFragment extends BaseFragment<WorRecordRecordModel, WorRecordRecordPresenter> implements WorRecordRecordContract.IWorRecordRecordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    UnAddRecordAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The adapter holds this same list, so it is only cleared and filled in place.
     */
    private ArrayList<RecordBean> mDatas;
    private int size = 10;
    /**
     * Next page to request, starting at 1; only a successful load advances it, so a failed page is
     * requested again.
     */
    int index = 1;
    /**
     * true makes the next result replace the rows, false appends them.
     */
    boolean isRefresh = true;
    String starttime = "";
    String endtime = "";
    private String search = "";
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_addrecord;
    }



    @Override
    public void initView() {
        mDatas = new ArrayList<>();
        adapter = new UnAddRecordAdapter(activity, mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                isRefresh = false;
                presenter.rescueAppCapitalPaymentPage(endtime,"118000",index,size,starttime,search);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                index = 1;
                // A pull refresh drops any range set through setTime.
                starttime = "";
                endtime = "";
                presenter.rescueAppCapitalPaymentPage(endtime,"118000",index,size,starttime,search);
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * Requests page 1 for the given range without autoRefresh, because onRefresh would blank the
     * dates again; the next resume does trigger it.
     */
    public void setTime(String startTime,String endTime){
        starttime = startTime;
        endtime = endTime;
        index = 1;
        isRefresh = true;
        presenter.rescueAppCapitalPaymentPage(endTime,"118000",index,size,startTime,search);
    }

    @Override
    public void onSuccessList(List<RecordBean> list) {
        // After a refresh returns, index goes from 1 to 2, so the first load-more asks for page 2.
        index++;
        if (isRefresh == true) {
            mDatas.clear();
            mDatas.addAll(list);

            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (list.size()==0){
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            mDatas.addAll(list);
            refreshLayout.finishLoadMore();
        }
        // Compares against 10, the value of size: a refresh of 7 rows ends paging at once, while a
        // full page of 10 leaves load-more on.
        if (list.size()!=10){
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String info) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toasty.error(activity, info).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
