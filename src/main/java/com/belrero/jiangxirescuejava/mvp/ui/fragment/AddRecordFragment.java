/*
 * Shows a paged list of records in a pull-to-refresh list, asking the presenter for pages of ten
 * and receiving them through onSuccessList or onFailure. The index and isRefresh fields carry
 * state from a request to its reply. A refresh or a new date range starts again at page 1 and
 * replaces the list, while a load-more appends to it. setTime lets a caller narrow the list to a
 * date range, which the next pull-to-refresh clears again.
 */
package com.belrero.jiangxirescuejava.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AddRecordFragment extends BaseFragment<WorRecordRecordModel, WorRecordRecordPresenter>
        implements WorRecordRecordContract.IWorRecordRecordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    UnAddRecordAdapter adapter;
    private ArrayList<RecordBean> mDatas;
    /**
     * Page number of the next request; it starts at 1 and goes up by one after each successful
     * page.
     */
    int index = 1;
    /**
     * Tells onSuccessList whether the reply replaces the list or is appended to it.
     */
    boolean isRefresh = true;
    String starttime = "";
    String endtime = "";
    private String search = "";

    @Override
    public int onCreateView() {
        return R.layout.fragment_addrecord;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        mDatas = new ArrayList<>();
        adapter=new UnAddRecordAdapter(activity,mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests page index without resetting it; after a first refresh succeeds, index
                // is 2, so load-more fetches page 2.
                isRefresh = false;
                presenter.rescueAppCapitalPaymentPage(endtime,"118010",index,10,starttime,search);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                index = 1;
                // Pull-to-refresh also drops any date range set through setTime.
                starttime = "";
                endtime = "";
                presenter.rescueAppCapitalPaymentPage(endtime,"118010",index,10,starttime,search);
            }
        });
        refreshLayout.autoRefresh();
    }

    public void setTime(String startTime,String endTime){
        starttime=startTime;
        endtime=endTime;
        isRefresh = true;
        index = 1;
        presenter.rescueAppCapitalPaymentPage(endtime,"118010",index,10,starttime,search);
    }


    @Override
    public void onSuccessList(List<RecordBean> data) {
        // Raised before the branch, so the next load-more asks for the following page; onFailure
        // leaves it unchanged, so a failed page is requested again.
        ++index;
        if(isRefresh){
            mDatas.clear();
            mDatas.addAll(data);
            refreshLayout.finishRefresh();
            // Reset first so that a full refresh re-enables loading more; the check below may turn
            // it off again.
            refreshLayout.setNoMoreData(false);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if(mDatas.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }else {
            mDatas.addAll(data);
            refreshLayout.finishLoadMore();
        }
        // A page shorter than ten marks the end: a reply of 7 records sets no-more-data, and so
        // does an empty one.
        if(data.size() != 10){
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onFailure(String msg) {
        // Both are finished because the failed call may have come from either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toasty.error(activity,msg).show();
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
