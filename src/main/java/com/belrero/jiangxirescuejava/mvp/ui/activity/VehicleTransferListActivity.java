/*
 * Lists vehicle transfer requests page by page in a pull-to-refresh list and opens the transfer
 * form from the title bar button. Pull-to-refresh and load-more both ask the presenter for the
 * current page number, passed as a string. onListSuccess then replaces or appends to datas, which
 * the adapter displays, and advances page. isRefresh records which kind of request is in flight,
 * so the reply knows whether to replace or append. Calling onResume triggers a refresh, so the
 * list reloads from page 1 whenever the screen comes back to the front.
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
import com.belrero.jiangxirescuejava.adapter.VehicleTransferListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.PointBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransfer;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferDetailBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferListBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleTransferListContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleTransferListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleTransferListPresenter;

import java.util.ArrayList;
import java.util.List;

public class VehicleTransferListActivity extends BaseActivity<VehicleTransferListModel, VehicleTransferListPresenter>
        implements VehicleTransferListContract.IVehicleTransferListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Created in initView and handed to the adapter; onListSuccess changes it in place and then
     * calls notifyDataSetChanged.
     */
    ArrayList<VehiclesTransferListBean> datas;
    VehicleTransferListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("车辆调动管理");
        titlebarView.setRightBtnText(true,"调动");

        datas=new ArrayList<>();
        // Must be set before the listener below can deliver a reply, since onListSuccess changes
        // datas and notifies this adapter.
        adapter=new VehicleTransferListAdapter(this,datas);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset here, so load-more asks for the page after the last one
                // received; after page 1 arrives, page is 2.
                isRefresh = false;
                presenter.getVehiclesTransferList(page + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from the first page, and because isRefresh is true the reply will clear
                // the old items.
                page = 1;
                isRefresh = true;
                presenter.getVehiclesTransferList(page + "");
            }
        });
        // autoRefresh starts the refresh animation and calls onRefresh through the listener above.
        // onResume also calls it, so on first start a refresh is requested from both places.
        refreshLayout.autoRefresh();
        titlebarView.setBtnRightClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                openActivity(VehicleTransferActivity.class);
            }
        });
    }

    /**
     * Shared by the listener and onListSuccess. page is the next page to request and starts at 1.
     */
    boolean isRefresh = true;
    int page = 1;

    @Override
    public void onVehicleListSuccess(List<VehiclesTransferBean> vehiclesTransferBeans) {

    }

    @Override
    public void onVehiclePointSuccess(List<PointBean> pointBeans) {

    }

    @Override
    public void onListSuccess(List<VehiclesTransferListBean> vehiclesTransferListBeans) {
        // Both finish calls run whatever kind of request this reply answers, which ends any
        // spinner.
        finishLoad();
        // Advanced on every success. A refresh reply always sets page to 2, so the next load-more
        // requests page 2.
        page = isRefresh ? 2 : page + 1;
        if (isRefresh) {
            datas.clear();
            datas.addAll(vehiclesTransferListBeans);
            refreshLayout.finishRefresh();
            // Turns load-more back on after an earlier short page turned it off; the size check
            // below may turn it off again.
            refreshLayout.setNoMoreData(false);
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // An empty first page hides the list and shows the empty message; an empty load-more
            // page leaves the visibility unchanged.
            if (vehiclesTransferListBeans.size() == 0) {
                tv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            datas.addAll(vehiclesTransferListBeans);
            refreshLayout.finishLoadMore();
        }
        // A page shorter than 10 items means the last page was reached
        if (vehiclesTransferListBeans.size() != 10) {
            refreshLayout.setNoMoreData(true);
        }
        // Redraws every row, since both replacing and appending changed datas.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetailSuccess(VehiclesTransferDetailBean vehiclesTransferDetailBean) {

    }

    @Override
    public void onPostSuccess(String type, String msg) {

    }

    @Override
    public void onFailure(String msg) {
        finishLoad();
        Toasty.error(this, msg).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the screen returns to the front, for example after coming back
        // from VehicleTransferActivity.
        refreshLayout.autoRefresh();
    }

    /**
     * Calls both finishers because the caller does not track which animation is running.
     */
    private void finishLoad() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public VehiclesTransfer getVehiclesTransfer() {
        return null;
    }
}
