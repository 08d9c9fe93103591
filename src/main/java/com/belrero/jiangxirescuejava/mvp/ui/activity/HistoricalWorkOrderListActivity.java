/*
 * Lists historical work orders in pages of 10. An optional date range, chosen from the title bar's
 * calendar button, and an optional keyword, typed in the search box, filter the list. Every path
 * (refresh, load more, date pick, search, clearing the box) sets isRefresh and index and then
 * calls presenter.getAllDispatchList with the page number as a string plus the current starttime,
 * endtime and keyWord. onSuccess replaces or appends rows depending on isRefresh, while onFailure
 * only stops the indicators. onResume triggers a refresh, so the list reloads each time the screen
 * comes to the front.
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
import com.belrero.jiangxirescuejava.adapter.HistoricalAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.HistoricalBean;
import com.belrero.jiangxirescuejava.mvp.contract.HistoricalContract;
import com.belrero.jiangxirescuejava.mvp.model.HistoricalModel;
import com.belrero.jiangxirescuejava.mvp.presenter.HistoricalPresenter;
import com.belrero.jiangxirescuejava.utlis.SelectTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史工单
 */
public class HistoricalWorkOrderListActivity extends BaseActivity<HistoricalModel, HistoricalPresenter> implements HistoricalContract.IHistoricalView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    HistoricalAdapter adapter;
    /**
     * Next page to request, starting at 1; raised after each successful result so that load-more
     * asks for the following page.
     */
    int index = 1;
    List<HistoricalBean> list;
    boolean isRefresh = true;
    /**
     * Date range and keyword sent with each request; empty strings are sent when none is set.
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
        titlebarView.setTitle("工单列表");
        titlebarView.setRightBtnImage(R.mipmap.ic_calendar);
        list = new ArrayList<>();
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectTimeUtils.build().initSelectTimeDialog(HistoricalWorkOrderListActivity.this, view).setListener(new SelectTimeUtils.OnResultListener() {
                    @Override
                    public void onResult(String start, String end) {
                        // A picked range reloads from page 1 and keeps the current keyword.
                        starttime = start;
                        endtime = end;
                        isRefresh = true;
                        index = 1;
                        presenter.getAllDispatchList(index + "", starttime, endtime,keyWord);
                    }
                });
            }
        });
        adapter = new HistoricalAdapter(activity, list);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getAllDispatchList(index + "", starttime, endtime,keyWord);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 and drops the date range but keeps keyWord,
                // so a search survives a refresh.
                isRefresh = true;
                index = 1;
                starttime = "";
                endtime = "";
                presenter.getAllDispatchList(index + "", starttime, endtime,keyWord);
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // keyWord is overwritten before the empty check, so tapping search with an empty
                // box sends no request but leaves keyWord empty for later loads.
                keyWord = etContent.getText().toString().trim();
                if(TextUtils.isEmpty(keyWord)){
                    return;
                }
                // A new search clears the date range and starts again at page 1.
                showLoading("搜索中。。。");
                isRefresh = true;
                index = 1;
                starttime = "";
                endtime = "";
                presenter.getAllDispatchList(index + "", starttime, endtime,keyWord);
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every edit. Only once the box is empty, for instance after deleting the
                // last character, does it reload page 1 with no keyword and no date range.
                if(TextUtils.isEmpty(etContent.getText().toString().trim())){
                    showLoading("搜索中。。。");
                    isRefresh = true;
                    index = 1;
                    starttime = "";
                    endtime = "";
                    keyWord = "";
                    presenter.getAllDispatchList(index + "", starttime, endtime,keyWord);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onSuccess(List<HistoricalBean> beanList) {
        // Example: page 1 returns 10 rows, so index becomes 2, the rows are replaced and load-more
        // stays enabled. A load-more returning 4 rows then makes index 3 and appends them, and
        // since 4 is not 10 it marks no more data.
        index++;
        if (isRefresh) {
            list.clear();
            list.addAll(beanList);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (beanList.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            list.addAll(beanList);
            refreshLayout.finishLoadMore();
        }
        // Checks this page's size, not the total held, against the page size of 10.
        if (beanList.size() != 10) {
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // Stopping both indicators covers either kind of request; index is unchanged, so a retry
        // asks for the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toasty.error(activity, msg).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the onRefresh path, so returning to this screen clears any picked date range while
        // keeping the keyword.
        refreshLayout.autoRefresh();
    }
}
