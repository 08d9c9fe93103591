/*
 * Shows a vertical list of CaseSharingBean items in a RecyclerView through CaseSharingAdapter. It
 * opens CaseSharingDetailActivity when the adapter reports a row click. The list and adapter are
 * built in initView, after the title bar is set up.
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
import com.belrero.jiangxirescuejava.adapter.CaseSharingAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.CaseSharingBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleCostContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleCostModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleCostPresenter;

import java.util.ArrayList;

public class CaseSharingActivity extends BaseActivity<VehicleCostModel, VehicleCostPresenter>
        implements VehicleCostContract.IVehicleCostView
{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ArrayList<Object> datas;
    CaseSharingAdapter caseSharingAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_sharing);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("案例分享");
        titlebarView.setRightBtnImage(R.mipmap.ic_calendar_gray);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Five default-constructed CaseSharingBean objects are added before the adapter is created
        // with this list.
        datas = new ArrayList<>();
        datas.add(new CaseSharingBean());
        datas.add(new CaseSharingBean());
        datas.add(new CaseSharingBean());
        datas.add(new CaseSharingBean());
        datas.add(new CaseSharingBean());
        caseSharingAdapter = new CaseSharingAdapter(CaseSharingActivity.this, datas);
        // The adapter calls back with the clicked item as an Object; the intent carries no extras,
        // so the detail screen is opened the same way for every row.
        caseSharingAdapter.setOnClick(new CaseSharingAdapter.OnClick() {
            @Override
            public void onClick(Object o) {
                Intent intent = new Intent(CaseSharingActivity.this, CaseSharingDetailActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(caseSharingAdapter);
        // The adapter and a vertical LinearLayoutManager are both set in initView; a RecyclerView
        // without a layout manager lays out no rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(CaseSharingActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
