/*
 * Shows one vehicle report fetched by the "id" intent extra and lets the user close it out with a
 * final end-of-use time. initView asks the presenter for the detail, and onDetailSuccess fills the
 * text views and reveals the confirm button for one status code. Tapping confirm opens a
 * two-button dialog, and confirming posts the id with the current minute. onPostSuccess then
 * either closes the screen or shows the error, and the contract's other view callbacks are left
 * empty here.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.utils.TimeUtils;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.NonDispatchedVehicles;
import com.belrero.jiangxirescuejava.bean.PlaceTypeBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.VehicleReportBean;
import com.belrero.jiangxirescuejava.bean.VehiclesReportDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleReportListContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleReportListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleReportListPresenter;
import com.belrero.jiangxirescuejava.utlis.DialogHelper;
import com.belrero.jiangxirescuejava.widget.dialog.LinkageDialog;

import java.util.List;

public class VehicleReportDetailsActivity extends BaseActivity<VehicleReportListModel, VehicleReportListPresenter> implements VehicleReportListContract.IVehicleReportListView {
    @BindView(R.id.tv_reporting_time)
    TextView tvReportingTime;
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.tv_car_time)
    TextView tvCarTime;
    @BindView(R.id.tv_license_plate)
    TextView tvLicensePlate;
    @BindView(R.id.tv_vehicle_use)
    TextView tvVehicleUse;
    @BindView(R.id.tv_car_reason)
    TextView tvCarReason;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Report id taken from the launching intent and reused by the finish request. It is set before
     * the detail request, and the confirm button appears only after that request succeeds.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehice_report_details);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key gives "". Without any extras no detail request is made, so the fields
            // and confirm button stay as the layout defines them.
            id = bundle.getString("id", "");
            presenter.getVehiclesReportDetail(id);
        }
    }

    @Override
    public void onPostSuccess(String code, String message) {
        // The match ignores case, so "ok" also counts. Success closes this screen; any other code
        // keeps it open and shows the message as an error.
        if (code.toUpperCase().equals("OK")) {
            Toasty.success(this, message).show();
            finish();
        } else
            Toasty.error(this, message).show();
    }

    @Override
    public void onDetailSuccess(VehiclesReportDetailBean vehiclesReportDetailBean) {
        if (vehiclesReportDetailBean != null) {
            tvReportingTime.setText(vehiclesReportDetailBean.getCreated());
            tvApprovalStatus.setText(vehiclesReportDetailBean.getStatusname());
            // Only this status reveals the confirm button; any other status leaves its visibility
            // untouched.
            if (vehiclesReportDetailBean.getStatus().equals("126010"))
                btnConfirm.setVisibility(View.VISIBLE);
            tvCarTime.setText(vehiclesReportDetailBean.getUsetime());
            tvLicensePlate.setText(vehiclesReportDetailBean.getVehicleplate());
            tvVehicleUse.setText(vehiclesReportDetailBean.getPurpose());
            tvCarReason.setText(vehiclesReportDetailBean.getReason());
            tvLocation.setText(vehiclesReportDetailBean.getPlace());
        }
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this, msg).show();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The dialog shows the current minute as the end time, and the confirm handler posts that
        // same time.
        final String endTime = TimeUtils.getCurrTime("yyyy-MM-dd HH:mm");
        DialogHelper.showLinkageDialog(VehicleReportDetailsActivity.this, "温馨提示", "是否确认最终结束用车时间为", endTime, "取消", "确定", new LinkageDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog) {
                // Cancel only closes the dialog; nothing is sent.
                dialog.dismiss();

            }
        }, new LinkageDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog) {
                dialog.dismiss();
                // The reply comes back through onPostSuccess, which closes the screen on success.
                presenter.postVehiclesReportFinish(id, endTime);
            }
        });
    }

    /**
     * This screen makes no list, reason, place or same-point request, so these contract callbacks
     * do nothing.
     */
    @Override
    public void onSuccess(List<VehicleReportBean> vehicleReportBeans) {

    }

    @Override
    public NonDispatchedVehicles getDispatchedVehicles() {
        // There is nothing to supply from this screen.
        return null;
    }

    @Override
    public void onCarReasonSuccess(List<ResuceCarTypeBean> carTypeBeans) {

    }

    @Override
    public void onPlaceSuccess(List<PlaceTypeBean> placeTypeBeans) {

    }

    @Override
    public void onSamePointCarSuccess(List<SamePointCarBean> samePointCarBeans) {

    }
}
