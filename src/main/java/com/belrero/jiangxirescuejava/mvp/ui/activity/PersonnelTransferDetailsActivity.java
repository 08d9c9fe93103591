/*
 * Shows one personnel transfer record. initView reads the record id from the launching intent and
 * asks the presenter for its detail. The presenter answers through onDetailSuccess, which fills
 * the six text views, or through onFailure, which shows an error toast. The class implements the
 * same view contract as PersonnelTransferListActivity, so the list, point and post callbacks are
 * present here but do nothing. initView depends on BaseActivity supplying titlebarView and
 * presenter.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.PersonnelTransfer;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferBean;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferListBean;
import com.belrero.jiangxirescuejava.bean.PointBean;
import com.belrero.jiangxirescuejava.mvp.contract.PersonnelTransferListContract;
import com.belrero.jiangxirescuejava.mvp.model.PersonnelTransferListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.PersonnelTransferListPresenter;

import java.util.List;

public class PersonnelTransferDetailsActivity extends BaseActivity<PersonnelTransferListModel, PersonnelTransferListPresenter> implements PersonnelTransferListContract.IPersonnelTransferListView {

    @BindView(R.id.tv_application_time)
    TextView tvApplicationTime;
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.tv_transfer_time)
    TextView tvTransferTime;
    @BindView(R.id.tv_original_station)
    TextView tvOriginalStation;
    @BindView(R.id.tv_new_station)
    TextView tvNewStation;
    @BindView(R.id.tv_mobility_reason)
    TextView tvMobilityReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_transfer_details);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("详情");
        // With no extras, no request is made and the screen keeps the default texts from its
        // layout.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // The "id" key must match the key the launching screen puts in. A missing key gives
            // null, which is still passed to the presenter.
            String id=bundle.getString("id");
            presenter.getPersonnelTransferDetail(id);
        }
    }

    @Override
    public PersonnelTransfer getPersonnelTransfer() {
        return null;
    }

    @Override
    public void onPostSuccess(String type,String message) {

    }

    @Override
    public void onDetailSuccess(PersonnelTransferBean bean) {
        // A null bean leaves every field as it was. Otherwise each getter result goes straight
        // into its TextView with no formatting, so the server's text is shown exactly as received.
        if(bean!=null){
            tvApplicationTime.setText(bean.getCreated());
            tvApprovalStatus.setText(bean.getStatusname());
            tvTransferTime.setText(bean.getMovetime());
            tvOriginalStation.setText(bean.getOldname());
            tvNewStation.setText(bean.getNewname());
            tvMobilityReason.setText(bean.getReason());
        }
    }

    @Override
    public void onListSuccess(List<PersonnelTransferListBean> beans) {

    }

    @Override
    public void onFailure(String message) {
        // The message from the presenter is shown as is, and the fields keep whatever they held
        // before.
        Toasty.error(this, message).show();
    }

    @Override
    public void onPointSuccess(List<PointBean> beans) {

    }
}
