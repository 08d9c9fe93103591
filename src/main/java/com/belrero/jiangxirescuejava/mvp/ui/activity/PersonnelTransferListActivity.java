/*
 * Shows a paged list of personnel transfers with pull-to-refresh and load-more. Both gestures call
 * the presenter with the current page as a string. The answer comes back in onListSuccess, which
 * either replaces or appends to datas, the list the adapter displays, and then advances page.
 * isRefresh records which gesture started the request, and the refresh layout's no-more-data state
 * decides whether load-more is offered. The title bar button opens PersonnelTransferActivity, and
 * onResume refreshes again, so returning from there reloads page 1.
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
import com.belrero.jiangxirescuejava.adapter.PersonnelTransferListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.PersonnelTransfer;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferBean;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferListBean;
import com.belrero.jiangxirescuejava.bean.PointBean;
import com.belrero.jiangxirescuejava.mvp.contract.PersonnelTransferListContract;
import com.belrero.jiangxirescuejava.mvp.model.PersonnelTransferListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.PersonnelTransferListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PersonnelTransferListActivity extends BaseActivity<PersonnelTransferListModel, PersonnelTransferListPresenter> implements PersonnelTransferListContract.IPersonnelTransferListView {

    /**
     * Each gesture sets this before its request, so onListSuccess knows whether to replace the
     * rows or append to them.
     */
    boolean isRefresh =true;
    /**
     * The next page to request. It starts at 1 and is advanced only in onListSuccess, so a
     * load-more that never succeeds asks for the same page again.
     */
    int page=1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ArrayList<PersonnelTransferListBean> datas;
    PersonnelTransferListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("人员调动管理");
        titlebarView.setRightBtnText(true,"调动");
        // datas is handed to the adapter by reference, so later changes to it show up after
        // notifyDataSetChanged.
        datas=new ArrayList<>();
        adapter=new PersonnelTransferListAdapter(this,datas);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh=false;
                presenter.getPersonnelTransferList(page + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: after a refresh succeeds, page becomes 2. The next load-more asks for
                // "2", and on success page moves to 3.
                page=1;
                isRefresh=true;
                presenter.getPersonnelTransferList(page+"");
            }
        });
        refreshLayout.autoRefresh();
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PersonnelTransferActivity.class);
            }
        });
    }

    @Override
    public PersonnelTransfer getPersonnelTransfer() {
        return null;
    }

    @Override
    public void onPostSuccess(String type,String message) {

    }

    @Override
    public void onDetailSuccess(PersonnelTransferBean bean) {

    }

    @Override
    public void onListSuccess(List<PersonnelTransferListBean> beans) {
        // Both animations are stopped first because either gesture may have started this request.
        finishLoad();
        page = isRefresh ? 2 : page + 1;
        if(isRefresh){
            datas.clear();
            datas.addAll(beans);
            refreshLayout.finishRefresh();
            // A refresh turns load-more back on. The size check below turns it off again when the
            // page is short.
            refreshLayout.setNoMoreData(false);
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The empty text appears only on a refresh. An empty load-more leaves the rows already
            // shown.
            if(beans.size()==0){
                tv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }else{
            datas.addAll(beans);
            refreshLayout.finishLoadMore();
        }
        // a page with fewer than 10 items is the last one
        if(beans.size()!= 10)
            refreshLayout.setNoMoreData(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        finishLoad();
        Toasty.error(this,message).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the onRefresh listener, which resets page to 1 and replaces the list.
        refreshLayout.autoRefresh();
    }

    private void finishLoad(){
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPointSuccess(List<PointBean> beans) {

    }
}
