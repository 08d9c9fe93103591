/*
 * Shows the recorded tracks of one dispatch in a vertical list. The dispatch id comes from the
 * launching intent. The list is loaded from the server through the presenter when a network is
 * present, or from the local database otherwise, and server replies arrive in
 * onRescueTrackSuccess. The list object is created once and shared with the adapter, so every
 * update refills it in place and then notifies the adapter.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.gen.RescueTrackInfoDao;
import com.zenlenix.utils.HttpStatus;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.RescueDetailAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.ProcessListContract;
import com.belrero.jiangxirescuejava.mvp.model.ProcessListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.ProcessListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProcessListActivity extends BaseActivity<ProcessListModel, ProcessListPresenter> implements ProcessListContract.IProcessListView {
    RescueDetailAdapter adapter;
    private String dispatchid;
    List<RescueTrackInfo> list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // dispatchid stays null when the intent has no extras.
            dispatchid = extras.getString("dispatchid");
        }
        setContentView(R.layout.activity_patrolprogress);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("救援详情");
        // The right title button re-requests the tracks from the server without checking the
        // network state.
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getRescueTrack(dispatchid);
            }
        });
        // The adapter receives this same instance, so later updates must change its contents
        // rather than reassign it.
        list = new ArrayList<>();
        if (hasNetWork) {
            presenter.getRescueTrack(dispatchid);
        }else {
            List<RescueTrackInfo> local = local();
            if (local.size() != 0){
                list.addAll(local);
            }
        }
        adapter = new RescueDetailAdapter(list,this);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    // Locally stored tracks of this dispatch, oldest first.
    private List<RescueTrackInfo> local() {
        // The presenter is cast to reach its database session.
        return ((ProcessListPresenter)presenter).mDaoSession.getRescueTrackInfoDao().queryBuilder().where(
                RescueTrackInfoDao.Properties.Dispatchid.eq(dispatchid))
                .orderAsc(RescueTrackInfoDao.Properties.Uploadtime).list();
    }

    @Override
    public void onNetConnected(HttpStatus.NetType type) {
        super.onNetConnected(type);

    }

    @Override
    public void onNetDisConnect() {
        super.onNetDisConnect();
    }

    @Override
    public void onRescueTrackSuccess(List<RescueTrackInfo> result) {
        list.clear();
        list.addAll(result);
        // current is the index of the last server track, e.g. 4 results give 3 and an empty reply
        // gives -1; it is not adjusted when local tracks replace the server list.
        adapter.current = result.size()-1;
        List<RescueTrackInfo> local = local();
        // Fall back to the local tracks when the server returned fewer
        if (result.size() == 0){
            list.addAll(local);
        }else if (result.size()<local.size()){
            list.clear();
            list.addAll(local);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // Because the list was just cleared, it is always refilled entirely from the local tracks,
        // with current reset to the first row.
        list.clear();
        adapter.current = 0;
        List<RescueTrackInfo> local = local();
        if (list.size() == 0){
            list.addAll(local);
        }else if (list.size()<local.size()){
            list.clear();
            list.addAll(local);
        }
        adapter.notifyDataSetChanged();
    }
}
