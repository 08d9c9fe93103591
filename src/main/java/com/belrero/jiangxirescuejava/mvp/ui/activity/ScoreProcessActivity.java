/*
 * Shows the process track of one ScoreVehicleBean as a vertical list. The bean comes from the
 * launching intent under "scorevehiclebean". onCreate stores the bean and then sets the layout,
 * and initView hands the bean's track list to ScoreProcessAdapter.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.ScoreProcessAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.ScoreVehicleBean;
import com.belrero.jiangxirescuejava.mvp.model.ProcessListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.ProcessListPresenter;

import java.util.List;

public class ScoreProcessActivity extends BaseActivity<ProcessListModel, ProcessListPresenter> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ScoreVehicleBean scoreVehicleBean;

    List<ScoreVehicleBean.ProcessTrack>list;

    ScoreProcessAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView is called. initView dereferences this field, so a launch
        // without this extra throws a NullPointerException there.
        scoreVehicleBean = (ScoreVehicleBean) getIntent().getSerializableExtra("scorevehiclebean");
        setContentView(R.layout.activity_scoreprogress);

    }

    @Override
    public void initView() {
        super.initView();

        titlebarView.setTitle("救援详情");
        list=scoreVehicleBean.getTrack();
        adapter=new ScoreProcessAdapter(list,this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // One row per track entry, stacked top to bottom in the order getTrack returns them.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();





    }


}
