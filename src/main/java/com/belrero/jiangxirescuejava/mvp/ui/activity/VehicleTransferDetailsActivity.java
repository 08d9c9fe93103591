/*
 * Shows one vehicle transfer request in read-only text views. initView reads the "id" string extra
 * from the launching intent and asks the presenter for that request's detail. The presenter
 * answers through onDetailSuccess, which copies each field of the bean into its view, or through
 * onFailure, which shows the message as an error toast. The screen implements the same view
 * contract as the list screen, so the list, point and post callbacks are left empty here.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.PointBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransfer;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferDetailBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferListBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleTransferListContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleTransferListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleTransferListPresenter;

import java.util.List;

public class VehicleTransferDetailsActivity extends BaseActivity<VehicleTransferListModel, VehicleTransferListPresenter>
        implements VehicleTransferListContract.IVehicleTransferListView {

    @BindView(R.id.tv_application_time)
    TextView tvApplicationTime;
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.tv_transfer_time)
    TextView tvTransferTime;
    @BindView(R.id.tv_license_plate)
    TextView tvLicensePlate;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_original_station)
    TextView tvOriginalStation;
    @BindView(R.id.tv_new_station)
    TextView tvNewStation;
    @BindView(R.id.tv_mobility_reason)
    TextView tvMobilityReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id that the binding class looks up, because each lookup
        // there is required and fails when the id is missing.
        setContentView(R.layout.activity_vehice_transfer_details);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("详情");
        Bundle extras = getIntent().getExtras();
        // Without extras no request is sent and the views keep the layout's text. If the extras
        // lack "id", getString yields null, and that null is passed on to the presenter.
        if (extras != null) {
            String id=extras.getString("id");
            // The reply arrives through onDetailSuccess or onFailure below, not as a return value.
            presenter.getVehiclesTransferDetail(id);
        }
    }

    @Override
    public void onVehicleListSuccess(List<VehiclesTransferBean> vehiclesTransferBeans) {

    }

    @Override
    public void onVehiclePointSuccess(List<PointBean> pointBeans) {

    }

    @Override
    public void onListSuccess(List<VehiclesTransferListBean> vehiclesTransferListBeans) {

    }

    @Override
    public void onDetailSuccess(VehiclesTransferDetailBean vehiclesTransferDetailBean) {
        // The bean itself must not be null. A null getter value shows as empty text, because
        // TextView treats a null CharSequence as empty.
        tvApplicationTime.setText(vehiclesTransferDetailBean.getCreated());
        tvApprovalStatus.setText(vehiclesTransferDetailBean.getStatusname());
        tvTransferTime.setText(vehiclesTransferDetailBean.getMovetime());
        tvLicensePlate.setText(vehiclesTransferDetailBean.getVehicleplate());
        tvCarType.setText(vehiclesTransferDetailBean.getCartype());
        tvOriginalStation.setText(vehiclesTransferDetailBean.getOldname());
        tvNewStation.setText(vehiclesTransferDetailBean.getNewname());
        tvMobilityReason.setText(vehiclesTransferDetailBean.getReason());
    }

    @Override
    public void onPostSuccess(String type, String msg) {

    }

    @Override
    public void onFailure(String msg) {
        // Only a toast is shown; the views keep their previous text.
        Toasty.error(this, msg).show();
    }

    @Override
    public VehiclesTransfer getVehiclesTransfer() {
        return null;
    }
}
