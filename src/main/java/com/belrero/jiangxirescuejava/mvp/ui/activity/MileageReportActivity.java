/*
 * Shows a paged list of rescue records that need a return mileage, and lets the user submit a
 * mileage value for one of them. initView wires up the list, the pull-to-refresh and load-more
 * layout, and a ConfirmDialog. Refresh and load-more both call presenter.getBackList with the page
 * counter, and the answer comes back through onSuccess or onFailure. Tapping a row fills the
 * dialog; confirming calls presenter.saveBackMile, and saveBackSuccess then reloads from page one.
 * The fields index and isRefresh are shared between the listener and the callbacks, so each reply
 * is applied according to whichever request set them last.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.base.BaseRecyclerAdapter;
import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.MileageReportAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.MileageReportBean;
import com.belrero.jiangxirescuejava.daloig.ConfirmDialog;
import com.belrero.jiangxirescuejava.mvp.contract.MileageReportContract;
import com.belrero.jiangxirescuejava.mvp.model.MileageReportModel;
import com.belrero.jiangxirescuejava.mvp.presenter.MileageReportPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 回程里程上报页面
 */
public class MileageReportActivity extends BaseActivity<MileageReportModel, MileageReportPresenter> implements MileageReportContract.IMileageReportView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    MileageReportAdapter adapter;
    /**
     * The adapter holds this same list, so it is only cleared and appended in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<MileageReportBean> list;

    private Context mContext;
    private ConfirmDialog dialog;

    /**
     * Next page to request, starting at 1. It advances only in onSuccess, so a failed request
     * leaves it unchanged and the next load-more asks for the same page again.
     */
    int index=1;
    boolean isRefresh=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.activity_mileage_report);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("回程里程上报");

        list=new ArrayList<>();
        adapter=new MileageReportAdapter(mContext,list);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.RecyclerHolder holder, View view, int position) {
                MileageReportBean item = list.get(position);
                String rescueno = item.getRescueno();
                dialog.setData(item,rescueno);
                dialog.show();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh=false;
                presenter.getBackList(index+"");
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh=true;
                // A refresh restarts at page 1; onSuccess then advances index to 2, so the next
                // load-more asks for page "2".
                index=1;
                presenter.getBackList(index+"");
            }
        });
        refreshLayout.autoRefresh();

        dialog=new ConfirmDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener<MileageReportBean>() {
            @Override
            public void doConfirm(ConfirmDialog dialog, MileageReportBean data, String content) {
                // An empty entry only shows a warning and returns before dismiss, so the dialog
                // stays open for another try.
                if(TextUtils.isEmpty(content)){
                    Toasty.warning(mContext,"输入不能为空").show();
                    return;
                }
                presenter.saveBackMile(content,data.getDispatchid());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onSuccess(List<MileageReportBean> mList) {
        // Worked example: a refresh requests page 1 and gets 10 rows, so index becomes 2 and more
        // data stays enabled. A load-more for page 2 that returns 4 rows sets index to 3 and marks
        // no more data.
        index++;
        if(isRefresh){
            list.clear();
            list.addAll(mList);

            refreshLayout.finishRefresh();
            // A refresh clears any earlier no-more-data state; the size check below may set it
            // again.
            refreshLayout.setNoMoreData(false);

            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            if(mList.size()==0){
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }else{
            list.addAll(mList);

            refreshLayout.finishLoadMore();
        }
        // A page of exactly 10 rows is treated as possibly having more after it; any other size,
        // including 0, ends paging.
        if(mList.size()!=10){
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
        // Both animations are stopped because the failure callback does not say whether a refresh
        // or a load-more was pending.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toasty.error(activity, error).show();
    }

    @Override
    public void saveBackSuccess(String result, String msg) {
        // The result is compared case-insensitively to "OK"; on success autoRefresh reloads the
        // list from page 1 after the save.
        if(result.toUpperCase().equals("OK")){
            Toasty.success(this,msg).show();
            refreshLayout.autoRefresh();
        }else {
            Toasty.error(this,msg).show();
        }
    }
}
