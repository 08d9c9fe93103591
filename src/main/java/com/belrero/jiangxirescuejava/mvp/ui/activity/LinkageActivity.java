/*
 * Lists the linkage steps of one dispatch and lets the user mark an open step as completed.
 * initView builds the list and adapter, shows the loading indicator and asks the presenter for the
 * steps, which arrive in onLinkSuccess. Confirming a step stores it in current and the sync time
 * in complatetime, then calls presenter.saveLinkInfo(). The contract getters expose those two
 * fields with the dispatch id and user id, so both fields are set before that call. onSuccess then
 * marks the same step object done locally, and onFailure only shows the message.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.LinkageInfo;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.LinkageAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.LinkageContract;
import com.belrero.jiangxirescuejava.mvp.model.LinkageModel;
import com.belrero.jiangxirescuejava.mvp.presenter.LinkagePresenter;
import com.belrero.jiangxirescuejava.utlis.DialogHelper;
import com.belrero.jiangxirescuejava.widget.dialog.LinkageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件联动: the linkage steps of one dispatch (Bundle "dispatchid"). Tapping an open step asks for
 * confirmation and marks it done with the current time.
 */
public class LinkageActivity extends BaseActivity<LinkageModel, LinkagePresenter> implements LinkageContract.ILinkageView {
    RecyclerView recyclerView;
    LinkageAdapter adapter;
    List<LinkageInfo> list;
    String dispatchid;
    /**
     * The step being saved: its item_id and completion time are what the presenter sends.
     */
    LinkageInfo current;
    /**
     * Empty until a step is confirmed; it is reassigned on each confirmation, just before the save
     * request.
     */
    String complatetime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras dispatchid stays null and getDispatchid returns null; extras without
            // the key give "".
            dispatchid = bundle.getString("dispatchid", "");
        }
        setContentView(R.layout.activity_linkage);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("事件联动");
        recyclerView = findViewById(R.id.recyclerView);
        list = new ArrayList<>();
        adapter = new LinkageAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setLisener(new LinkageAdapter.OnItemClickLisener() {
            @Override
            public void onClick(int position) {
                // Ignores taps whose position is past the end of list.
                if (position >= list.size()) {
                    return;
                }
                final LinkageInfo info = list.get(position);
                // "1" is the completed status, the same value onSuccess writes, so a step saved in
                // this session also gets this toast instead of a second dialog.
                if ("1".equals(info.getStatus())) {
                    Toasty.info(LinkageActivity.this, "该事件已完成").show();
                    return;
                }
                DialogHelper.showLinkageDialog(LinkageActivity.this, "提示", "", "确定已完成“" + info.getLinkname() + "”？",
                        "取消", "确定", new LinkageDialog.DialogOnclick() {
                            @Override
                            public void PerDialogclick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, new LinkageDialog.DialogOnclick() {
                            @Override
                            public void PerDialogclick(Dialog dialog) {
                                dialog.dismiss();
                                // Both fields are written before saveLinkInfo because getID and
                                // getComplatetime read them; saving first would send the previous
                                // step or an empty time.
                                current = info;
                                complatetime = getSyncTime();
                                presenter.saveLinkInfo();
                            }
                        });
            }
        });
        showLoading("");
        presenter.getLinkList();
    }

    @Override
    public void onLinkSuccess(List<LinkageInfo> beans) {
        adapter.bindData(true, beans);
    }

    @Override
    public void onSuccess(BaseDataBean data) {
        Toasty.success(this, data.getMsg()).show();
        // current is the element taken from list, so changing it in place and calling
        // notifyDataSetChanged redraws that row as done without reloading the list.
        if (current != null) {
            current.setStatus("1");
            current.setComplatetime(complatetime);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public String getID() {
        // Empty string while no step has been confirmed yet.
        return current == null ? "" : current.getItem_id();
    }

    @Override
    public String getDispatchid() {
        return dispatchid;
    }

    @Override
    public String getComplatetime() {
        return complatetime;
    }

    @Override
    public String getUserID() {
        UserInfo userInfo = JXApp.getInstance().getUserInfo();
        // Without a logged-in user the id is sent as "".
        return userInfo == null ? "" : userInfo.getUserid();
    }
}
