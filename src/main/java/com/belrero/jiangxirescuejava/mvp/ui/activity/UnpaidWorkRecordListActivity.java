/*
 * Shows a paged, searchable list of unpaid work records, filtered by an optional date range and
 * keyword. Every trigger (pull-to-refresh, load-more, the search button, clearing the search box,
 * the calendar picker and each resume) first sets the shared fields isRefresh, index, starttime,
 * endtime and keyWord, then asks the presenter for one page. The presenter answers through
 * onSuccess or onFailure. onSuccess reads isRefresh to decide whether the page replaces or extends
 * the list it shares with the adapter, so the flag must be set before each request.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.UnpaidWorkRecordListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.UnpaidWorkRecordBean;
import com.belrero.jiangxirescuejava.mvp.contract.UnpaidWorkRecordListContract;
import com.belrero.jiangxirescuejava.mvp.model.UnpaidWorkRecordListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.UnpaidWorkRecordListPresenter;
import com.belrero.jiangxirescuejava.utlis.SelectTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class UnpaidWorkRecordListActivity extends BaseActivity<UnpaidWorkRecordListModel, UnpaidWorkRecordListPresenter> implements UnpaidWorkRecordListContract.IUnpaidWorkRecordListView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so notifyDataSetChanged sees the new rows.
     */
    List<UnpaidWorkRecordBean> list;
    UnpaidWorkRecordListAdapter adapter;
    /**
     * Next page number to request, starting at 1. Every refresh-type trigger resets it to 1 and
     * only onSuccess advances it, so after a failed page the next load-more asks for the same page
     * again.
     */
    int index = 1;
    /**
     * Tells onSuccess whether the pending response starts a fresh list (true) or appends a further
     * page (false).
     */
    boolean isRefresh = true;
    /**
     * Date range and keyword sent with every request; an empty string means no filter of that
     * kind. keyWord survives pull-to-refresh, the dates do not.
     */
    String starttime = "";
    String endtime = "";
    String keyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_work_order);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("存场车辆列表");
        titlebarView.setRightBtnImage(R.mipmap.ic_calendar);
        list = new ArrayList<>();
        adapter = new UnpaidWorkRecordListAdapter(this, list);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTimeUtils.build().initSelectTimeDialog(UnpaidWorkRecordListActivity.this, v).setListener(new SelectTimeUtils.OnResultListener() {
                    @Override
                    public void onResult(String starttime, String endtime) {
                        // Picking a range keeps the current keyword but restarts at page 1, so the
                        // result replaces the list.
                        UnpaidWorkRecordListActivity.this.starttime = starttime;
                        UnpaidWorkRecordListActivity.this.endtime = endtime;
                        isRefresh=true;
                        index=1;
                        presenter.getCcList(UnpaidWorkRecordListActivity.this.starttime, UnpaidWorkRecordListActivity.this.endtime, keyWord, index);
                    }
                });
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the page after the last one received and keeps all filters;
                // isRefresh false makes onSuccess append.
                isRefresh = false;
                presenter.getCcList(starttime, endtime, keyWord, index);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the date range but keeps keyWord, then restarts at page 1.
                isRefresh = true;
                index = 1;
                starttime = "";
                endtime = "";
                presenter.getCcList(starttime, endtime, keyWord, index);
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = etContent.getText().toString().trim();
                // An empty or whitespace-only box does nothing here; the text watcher below
                // handles the cleared case.
                if (TextUtils.isEmpty(keyWord)) {
                    return;
                }
                showLoading("搜索中。。。");
                isRefresh = true;
                index = 1;
                // A keyword search drops any date range, so the keyword alone filters.
                starttime = "";
                endtime = "";
                presenter.getCcList(starttime, endtime, keyWord, index);
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, but only text that is empty after trimming sends a request,
                // so typing alone never searches.
                String key = etContent.getText().toString().trim();
                // Clearing the search box reloads the unfiltered list
                if (TextUtils.isEmpty(key)) {
                    showLoading("搜索中。。。");
                    isRefresh = true;
                    index = 1;
                    starttime = "";
                    endtime = "";
                    keyWord = "";
                    presenter.getCcList(starttime, endtime, keyWord, index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onSuccess(List<UnpaidWorkRecordBean> data) {
        // index advances before the branch, so it always points at the page after the one just
        // received. Example: a refresh returns 10 rows and index becomes 2, so load-more may
        // continue; the next page returns 4 rows, index becomes 3 and no-more-data is set. data
        // must be non-null, since its size is read below.
        index++;
        if (isRefresh) {
            // A refresh replaces the list and re-enables load-more, then shows the empty label
            // instead of the list when the first page has no rows.
            list.clear();
            list.addAll(data);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (data.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            list.addAll(data);
            refreshLayout.finishLoadMore();
        }
        // Any page whose size is not 10 is treated as the last one. A full final page leaves
        // load-more on, and the following request then returns 0 rows, which stops it.
        if (data.size() != 10) {
            refreshLayout.setNoMoreData(true);
        }
        // A full rebind is used because the list is changed in place for both refresh and append.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // Both indicators are finished because nothing records which gesture is pending; index and
        // the list stay unchanged.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toasty.error(activity, msg).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including the first, runs onRefresh, which reloads page 1
        // without the date range.
        refreshLayout.autoRefresh();
    }
}
