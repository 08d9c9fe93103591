/*
 * Lists vehicle cost entries and links to the screens for adding one and for viewing one. The list
 * is filled locally with five default-constructed VehicleCostBean objects, not from the presenter,
 * so it always shows five rows. The add button in the title bar and a tap on any row each start
 * their activity without passing any data.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.VehicleCostAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.VehicleCostBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleCostContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleCostModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleCostPresenter;

import java.util.ArrayList;

public class VehicleCostActivity extends BaseActivity<VehicleCostModel, VehicleCostPresenter> implements VehicleCostContract.IVehicleCostView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Holds Object items, though only VehicleCostBean entries are added.
     */
    ArrayList<Object> datas;
    VehicleCostAdapter vehicleCostAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_cost);
    }

    @Override
    public void initView() {
        super.initView();

        titlebarView.setTitle("列表");
        titlebarView.setRightBtnText(true,"新增");
        // Opens the add screen. This list is built once in initView, so coming back from that
        // screen does not change the rows shown.
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VehicleCostActivity.this, VehicleCostAddActivity.class);
                startActivity(intent);
            }
        });

        datas = new ArrayList<>();
        datas.add(new VehicleCostBean());
        datas.add(new VehicleCostBean());
        datas.add(new VehicleCostBean());
        datas.add(new VehicleCostBean());
        datas.add(new VehicleCostBean());

        vehicleCostAdapter = new VehicleCostAdapter(this,datas);
        vehicleCostAdapter.setOnClick(new VehicleCostAdapter.OnClick() {
            @Override
            public void onClick(Object v) {
                Intent intent = new Intent(VehicleCostActivity.this,VehicleCostDetailActivity.class);
                startActivity(intent);
            }
        });

        // The order of these two calls does not matter, as long as both run before the first
        // layout pass.
        recyclerView.setAdapter(vehicleCostAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


    }
}
