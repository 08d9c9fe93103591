/*
 * Lists policy items in a vertical RecyclerView and opens PolicyAdviceDetailActivity when a row is
 * tapped. The rows come from five PolicyAdviceBean objects built with no arguments in initView.
 * Every tap goes through the adapter's OnClick callback.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.PolicyAdviceAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.PolicyAdviceBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleCostContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleCostModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleCostPresenter;

import java.util.ArrayList;

public class PolicyAdviceActivity extends BaseActivity<VehicleCostModel, VehicleCostPresenter> implements VehicleCostContract.IVehicleCostView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PolicyAdviceAdapter policyAdviceAdapter;
    ArrayList<Object> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_advice);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("政策资讯");
        titlebarView.setRightBtnImage(R.mipmap.ic_calendar_gray);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // datas is typed as Object, so the adapter is given plain objects and works out their type
        // itself. Here all five are default beans.
        datas=new ArrayList<>();
        datas.add(new PolicyAdviceBean());
        datas.add(new PolicyAdviceBean());
        datas.add(new PolicyAdviceBean());
        datas.add(new PolicyAdviceBean());
        datas.add(new PolicyAdviceBean());
        policyAdviceAdapter =new PolicyAdviceAdapter(this,datas);
        policyAdviceAdapter.setOnClick(new PolicyAdviceAdapter.OnClick() {
            @Override
            public void onClick(Object obj) {
                // The intent carries no extras, so every row opens the same detail screen without
                // any item data.
                Intent intent =new Intent(PolicyAdviceActivity.this,PolicyAdviceDetailActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(policyAdviceAdapter);
        // A vertical LinearLayoutManager stacks the items one row each, top to bottom.
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
