/*
 * Shows seventeen clickable tiles and starts one activity per tile, with no model, presenter or
 * state of its own. Clicks reach onViewClicked through the annotation, and the switch maps each
 * tile id to a single target with no extras. Four tiles (leave management, vehicle maintenance,
 * fuel and mileage management, and business application) all open EmptyActivity. The
 * non-dispatched reporting tile opens the same VehicleReportListActivity as the car-management
 * tile on the home screen.
 */
package com.belrero.jiangxirescuejava.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseFragment;
import com.belrero.jiangxirescuejava.mvp.ui.activity.AddressBookActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.CaseSharingActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.EmptyActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.EventTimeOutListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.SiteSupervisionActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.HistoricalWorkOrderListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.MileageReportActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PersonnelTransferListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PolicyAdviceActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.TrainListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.UnpaidWorkRecordListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleCostActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleReportListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleTransferListActivity;

public class MoreFragment extends BaseFragment{


    /**
     * Runs initView once the host activity is created; initView here adds nothing beyond the base
     * class.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Each id in the annotation gets a click listener and needs a matching case below, or the tap
     * does nothing. Because the switch compares view ids, each tile leads to exactly one activity.
     */
    @OnClick({R.id.mv_case_sharing, R.id.mv_learning_materials, R.id.mv_training_records, R.id.mv_historical_work_order, R.id.mv_non_dispatched_reporting, R.id.mv_leave_management, R.id.mv_unpaid_supplement, R.id.mv_historical_site, R.id.mv_personnel_transfer, R.id.mv_vehicle_mobilization, R.id.mv_vehicle_cost, R.id.mv_vehicle_maintenance, R.id.mv_time_out_report, R.id.mv_fuelmileage_management, R.id.mv_return_mileage, R.id.mv_business_application, R.id.mv_mail_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mv_case_sharing://案例分享
                startActivity(new Intent(getContext(), CaseSharingActivity.class));

                break;
            // The learning-materials tile opens PolicyAdviceActivity.
            case R.id.mv_learning_materials://政策建议

                startActivity(new Intent(getContext(), PolicyAdviceActivity.class));
                break;
            case R.id.mv_training_records://培训记录
                startActivity(new Intent(getContext(), TrainListActivity.class));
                break;
            case R.id.mv_historical_work_order:
                startActivity(new Intent(getContext(), HistoricalWorkOrderListActivity.class));
                break;
            // Opens the same list as the home screen's car-management tile.
            case R.id.mv_non_dispatched_reporting://非派单上报
                startActivity(new Intent(getContext(), VehicleReportListActivity.class));
                break;
            // Each EmptyActivity case starts it with no extras, so that activity cannot tell which
            // of the four tiles was pressed.
            case R.id.mv_leave_management://请假管理
                startActivity(new Intent(getContext(), EmptyActivity.class));
                break;
            case R.id.mv_unpaid_supplement://未结费补录

                startActivity(new Intent(getContext(), UnpaidWorkRecordListActivity.class));
                break;
            case R.id.mv_historical_site://历史驻点
                startActivity(new Intent(getContext(), SiteSupervisionActivity.class));
                break;
            case R.id.mv_personnel_transfer://人员调动
                startActivity(new Intent(getContext(), PersonnelTransferListActivity.class));
                break;
            case R.id.mv_vehicle_mobilization://车辆调度记录
                startActivity(new Intent(getContext(), VehicleTransferListActivity.class));
                break;
            case R.id.mv_vehicle_cost://车间费用登记
                startActivity(new Intent(getContext(), VehicleCostActivity.class));
                break;
            case R.id.mv_vehicle_maintenance://车辆保养记录
                startActivity(new Intent(getContext(), EmptyActivity.class));
                break;
            case R.id.mv_time_out_report://超时上报
                startActivity(new Intent(getContext(), EventTimeOutListActivity.class));
                break;
            case R.id.mv_fuelmileage_management://油耗里程管理
                startActivity(new Intent(getContext(), EmptyActivity.class));
                break;
            // Opens the screen for entering the mileage when a vehicle returns.
            case R.id.mv_return_mileage://收车里程登记
                startActivity(new Intent(getContext(), MileageReportActivity.class));
                break;
            case R.id.mv_business_application://业务申请
                startActivity(new Intent(getContext(), EmptyActivity.class));
                break;
            // Opens the contact list screen.
            case R.id.mv_mail_list://通讯录
                startActivity(new Intent(getContext(), AddressBookActivity.class));
                break;
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.activity_more_list;
    }
}
