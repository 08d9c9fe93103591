/*
 * Lists vehicle reports with pull-to-refresh and paged load-more, and opens the report screen from
 * the title-bar button. Refresh resets page to 1 and load-more reuses the current page, and both
 * ask the presenter for that page. The shared isRefresh flag tells onSuccess whether to replace or
 * append to the adapter's backing list. A reply of any size other than 10 turns off further
 * loading, and the list reloads from page 1 whenever the activity resumes.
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
import com.belrero.jiangxirescuejava.adapter.VehicleReportListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.NonDispatchedVehicles;
import com.belrero.jiangxirescuejava.bean.PlaceTypeBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.VehicleReportBean;
import com.belrero.jiangxirescuejava.bean.VehiclesReportDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleReportListContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleReportListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleReportListPresenter;

import java.util.ArrayList;
import java.util.List;

public class VehicleReportListActivity extends BaseActivity<VehicleReportListModel, VehicleReportListPresenter> implements VehicleReportListContract.IVehicleReportListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter. It is changed in place, so the adapter keeps seeing the
     * same instance.
     */
    ArrayList<VehicleReportBean> datas;
    VehicleReportListAdapter adapter;
    /**
     * Set by the refresh listener just before each request and read in onSuccess to choose between
     * replacing and appending.
     */
    boolean isRefresh = true;
    /**
     * Next page to request. It advances only on success, so a failed load-more retries the same
     * page.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("非调派车辆报备");
        titlebarView.setRightBtnText(true, "报备");
        datas = new ArrayList<>();
        adapter = new VehicleReportListAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                isRefresh = true;
                presenter.getVehicleReportList(page + "");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Example: after a refresh reply page is 2, so the first load-more asks for page
                // 2, and its reply moves page to 3.
                presenter.getVehicleReportList(page + "");
            }
        });
        // Starts the first load by way of onRefresh.
        refreshLayout.autoRefresh();
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VehicleReportActivity.class);
            }
        });
    }

    @Override
    public void onSuccess(List<VehicleReportBean> vehicleReportBeans) {
        // Stops both spinners, whichever gesture started the request.
        finishLoad();
        // A refresh reply always sets page to 2, which load-more will request next.
        page = isRefresh ? 2 : page + 1;
        if (isRefresh) {
            datas.clear();
            datas.addAll(vehicleReportBeans);
            refreshLayout.finishRefresh();
            // Turns load-more back on after an earlier end of data; the size check below may turn
            // it off again.
            refreshLayout.setNoMoreData(false);
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // An empty first page swaps the list for the empty-state text.
            if (vehicleReportBeans.size() == 0){
                tv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        else {
            datas.addAll(vehicleReportBeans);
            refreshLayout.finishLoadMore();
        }
        // a short page means there is nothing more to load
        if (vehicleReportBeans.size() != 10){
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        finishLoad();
        Toasty.error(this,msg).show();
    }

    @Override
    public void onPostSuccess(String code, String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including on return from the report screen opened by the
        // title-bar button.
        refreshLayout.autoRefresh();
    }

    /**
     * Calls both finish methods because the caller does not track which animation is running.
     */
    private void finishLoad() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public NonDispatchedVehicles getDispatchedVehicles() {
        return null;
    }

    @Override
    public void onCarReasonSuccess(List<ResuceCarTypeBean> carTypeBeans) {

    }

    @Override
    public void onDetailSuccess(VehiclesReportDetailBean vehiclesReportDetailBean) {

    }

    @Override
    public void onPlaceSuccess(List<PlaceTypeBean> placeTypeBeans) {

    }

    @Override
    public void onSamePointCarSuccess(List<SamePointCarBean> samePointCarBeans) {

    }


}
