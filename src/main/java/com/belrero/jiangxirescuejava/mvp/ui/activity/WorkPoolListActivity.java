/*
 * Shows a paged list of work orders in a pull-to-refresh RecyclerView and lets the user open,
 * take, dispatch, cooperate on, or cancel each one. The refresh and load-more listeners ask the
 * presenter for pages of 10, and onSuccess merges each result into the shared datas list that the
 * adapter renders. The index and isRefresh fields are shared between those listeners and
 * onSuccess, so they tell it whether to replace or append. Item actions either call the presenter
 * directly or open a dialog whose confirm button calls the presenter. The matching onSuccess… or
 * onFailure… callback then shows a toast, opens another dialog, or leaves this screen.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.view.widget.Toasty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.WorkPoolListAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.bean.DutyUserBean;
import com.belrero.jiangxirescuejava.bean.TeamBean;
import com.belrero.jiangxirescuejava.bean.WorkPoolBean;
import com.belrero.jiangxirescuejava.daloig.CancelWorkDialog;
import com.belrero.jiangxirescuejava.daloig.ConfirmOrderDialog;
import com.belrero.jiangxirescuejava.daloig.DispatchDialog;
import com.belrero.jiangxirescuejava.daloig.TeamDialog;
import com.belrero.jiangxirescuejava.mvp.contract.WorkPoolListContract;
import com.belrero.jiangxirescuejava.mvp.model.WorkPoolListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.WorkPoolListPresenter;

import java.util.ArrayList;
import java.util.List;

public class WorkPoolListActivity extends BaseActivity<WorkPoolListModel, WorkPoolListPresenter> implements WorkPoolListContract.IWorkPoolListView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    WorkPoolListAdapter adapter;
    ArrayList<WorkPoolBean> datas;
    /**
     * Zero-based number of the next page to request: a refresh resets it to 0, and each successful
     * load increments it, so load-more asks for the following page.
     */
    int index = 0;
    /**
     * Set by whichever listener fired last; onSuccess uses it to either replace the list (true) or
     * append to it (false).
     */
    boolean isRefresh = true;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private DispatchDialog dispatchDialog;
    private TeamDialog teamDialog;
    private ConfirmOrderDialog confirmDialog;
    private CancelWorkDialog cancelWorkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_pool);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("工单列表");
        datas = new ArrayList<>();
        adapter = new WorkPoolListAdapter(this, datas);
        adapter.setOnClick(new WorkPoolListAdapter.OnClick() {
            @Override
            public void onItemClick(WorkPoolBean bean) {
                // The three ids are passed to the detail screen under these keys; request code 100
                // is checked in onActivityResult.
                Intent intent = new Intent(WorkPoolListActivity.this, WorkpoolDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("rescueid", bean.getRescueid());
                bundle.putString("berescuedid", bean.getBerescuedid());
                bundle.putString("dispatchid", bean.getDispatchid());
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onXieZuo(WorkPoolBean bean) {
                // Every action except opening the detail returns without doing anything when
                // havePermission() is false.
                if (!havePermission()) {
                    return;
                }
                // Only fetches the team list; the team dialog opens in
                // onSuccessRescueAppWorkbenchTeamList with this bean carried along.
                presenter.rescueAppWorkbenchTeamList(bean);
            }

            @Override
            public void onDispatch(WorkPoolBean bean) {
                if (!havePermission()) {
                    return;
                }
                // Fetches on-duty users; DispatchDialog opens in
                // onSuccessRescueAppRescueListGetDutyUser once they arrive.
                presenter.rescueAppRescueListGetDutyUser(bean);
            }

            @Override
            public void onOrder(WorkPoolBean bean) {
                if (!havePermission()) {
                    return;
                }
                confirmDialog = new ConfirmOrderDialog(WorkPoolListActivity.this);
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                confirmDialog.setOnClick(new ConfirmOrderDialog.OnClick() {
                    @Override
                    public void doConfirm() {
                        // Taking an order uses the same presenter call as dispatching, but with
                        // the logged-in user's id and name as the assignee.
                        presenter.rescueAppRescueListUserIn(bean.getBerescuedid(), bean.getRescueid(), bean.getDispatchid(),
                                JXApp.getInstance().getUserInfo().getUserid(),
                                JXApp.getInstance().getUserInfo().getUsername(), getSyncTime());
                    }
                });
                confirmDialog.setData();
                confirmDialog.show();
            }

            @Override
            public void onCancelClick(WorkPoolBean bean) {
                if (!havePermission()) {
                    return;
                }
                // 撤单：the reason entered is sent as the cause.
                cancelWorkDialog = new CancelWorkDialog(WorkPoolListActivity.this);
                cancelWorkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                cancelWorkDialog.setConfirmDialogListener(new CancelWorkDialog.ConfirmDialogListener() {
                    @Override
                    public void doConfirm(CancelWorkDialog dialog, String remark) {
                        // The dialog is dismissed before the request; the list refreshes only when
                        // onCancelSuccess runs.
                        dialog.dismiss();
                        presenter.cancelWork(remark, "", bean.getDispatchid());
                    }
                });
                cancelWorkDialog.setData();
                cancelWorkDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 0 before the request makes onSuccess start over from the first
                // page.
                index = 0;
                isRefresh = true;
                presenter.getRescueList(index, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // index is left as it is, so the page after the last loaded one is requested.
                isRefresh = false;
                presenter.getRescueList(index, 10);
            }
        });
    }

    @Override
    public void onSuccess(List<WorkPoolBean> dataList) {
        // The page is counted before the branch. For example, after a refresh returns page 0,
        // index becomes 1, and the next load-more requests page 1.
        index++;
        if (isRefresh) {
            datas.clear();
            datas.addAll(dataList);
            refreshLayout.finishRefresh();
            // Clears any earlier "no more data" state; the size check below can set it again for
            // this page.
            refreshLayout.setNoMoreData(false);
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The empty-state text replaces the list only after a refresh, because an empty
            // load-more page leaves the existing items visible.
            if (datas.size() == 0) {
                tv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            datas.addAll(dataList);
            refreshLayout.finishLoadMore();
        }
        // a page shorter than the page size means the list is exhausted
        if (dataList.size() < 10) {
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
        finishLoad();
    }


    /**
     * Ends both the refresh and the load-more animation, so the caller doesn't need to know which
     * one is running.
     */
    private void finishLoad() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 0 every time the screen returns to the foreground, including when the
        // user comes back from the detail screen.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onFailure(String msg) {
        // index is not changed on failure, so the next attempt requests the same page again.
        Toasty.error(this, msg).show();
        finishLoad();
    }

    @Override
    public void onCancelSuccess(String msg) {
        Toasty.success(this, msg).show();
        // Triggers the refresh listener, which reloads from page 0 so the cancelled order's new
        // state is shown.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCancelFailure(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public void onFailureRescueGlobalDictByType(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public void onSuccessRescueAppRescueListGetDutyUser(WorkPoolBean item, List<DutyUserBean> dataList) {
        dispatchDialog = new DispatchDialog(WorkPoolListActivity.this, dataList);
        dispatchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dispatchDialog.setOnClick(new DispatchDialog.OnClick() {
            @Override
            public void doConfirm(DutyUserBean bean) {
                // Users are joined with the ideographic comma "、" for display; it is swapped for
                // "," before the ids and names are sent.
                String userids = bean.getUserIds().replace("、", ",");
                String username = bean.getUserNames().replace("、", ",");
                // item is the order captured when the duty-user request was made, not the dialog
                // selection.
                presenter.rescueAppRescueListUserIn(item.getBerescuedid(), item.getRescueid(), item.getDispatchid(), userids, username, getSyncTime());
            }
        });
        dispatchDialog.setData();
        dispatchDialog.show();
    }

    @Override
    public void onFailureRescueAppRescueListGetDutyUser(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public void onSuccessRescueAppRescueListUserIn(BaseDataBean bean) {
        Toasty.success(WorkPoolListActivity.this, bean.getMsg()).show();
        // This list is closed and the taken or dispatched order is opened. The server's data
        // payload is cast to String and used as the dispatch id.
        finish();
        Intent intent = new Intent(WorkPoolListActivity.this, RescueDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dispatchid", (String) bean.getData());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFailureRescueAppRescueListUserIn(String msg) {
        Toasty.error(WorkPoolListActivity.this, msg).show();
    }

    @Override
    public void onSuccessRescueAppRescueListTeamCooperation(Dialog dialog, BaseDataBean bean) {
        Toasty.success(this, bean.getMsg()).show();
        // The dialog arrives through the presenter callback, so the screen that started the
        // request is the one that gets closed.
        dialog.dismiss();
    }

    @Override
    public void onFailureRescueAppRescueListTeamCooperation(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public void onSuccessRescueAppWorkbenchTeamList(WorkPoolBean item, List<TeamBean> dataList) {
        teamDialog = new TeamDialog(this, dataList);
        teamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        teamDialog.setOnClick(new TeamDialog.OnClick() {
            @Override
            public void doConfirm(TeamBean bean) {
                // Rejects the user's own team on the client side before any request is made.
                if (JXApp.getInstance().getUserInfo().getTeamid().equals(bean.getTeamid())) {
                    Toasty.warning(WorkPoolListActivity.this, "不能选择自己所在中队").show();
                    return;
                }
                // Passes teamDialog along so the success callback can dismiss it.
                presenter.rescueAppRescueListTeamCooperation(teamDialog, item.getBerescuedid(), item.getRescueid(), bean.getTeamid());
            }
        });
        teamDialog.setData();
        teamDialog.show();
    }

    @Override
    public void onFailureRescueAppWorkbenchTeamList(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public void onSuccessRescueGlobalDictByType(WorkPoolBean item, List<DictBean> dataList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this list only when the detail screen started at request code 100 returns result
        // code 100; any other result leaves it open.
        if (requestCode == 100 && resultCode == 100) {
            finish();
        }
    }
}
