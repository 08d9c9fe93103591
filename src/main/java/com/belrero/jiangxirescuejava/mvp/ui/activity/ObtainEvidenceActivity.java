/*
 * Gives a work order a "取证" menu of MainView tiles. initView reads the rescueno and dispatchid
 * extras and takes a first reading of network availability. Clicks on the first three tiles open
 * charging, service and car standard screens, each passing dispatchid. After that first reading,
 * the base class's connectivity callbacks keep hasNetWork up to date.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.utils.HttpStatus;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.ObtainEvidenceContract;
import com.belrero.jiangxirescuejava.mvp.model.ObtainEvidenceModel;
import com.belrero.jiangxirescuejava.mvp.presenter.ObtainEvidencePresenter;
import com.belrero.jiangxirescuejava.widget.MainView;

import java.util.List;

public class ObtainEvidenceActivity extends BaseActivity<ObtainEvidenceModel, ObtainEvidencePresenter> implements ObtainEvidenceContract.IObtainEvidenceView {

    @BindView(R.id.mv_1)
    MainView mv_1;
    @BindView(R.id.mv_2)
    MainView mv_2;
    @BindView(R.id.mv_3)
    MainView mv_3;
    @BindView(R.id.mv_4)
    MainView mv_4;
    @BindView(R.id.mv_5)
    MainView mv_5;
    /**
     * Starts true and is then overwritten by the check in initView and by the connectivity
     * callbacks.
     */
    boolean hasNetWork = true;
    private String rescueno = "";
    private String dispatchid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_evidence);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("工单取证");
        hasNetWork = HttpStatus.isNetworkAvailable(this);
        // getStringExtra returns null when the extra is missing, which replaces the "" initial
        // value.
        rescueno = getIntent().getStringExtra("rescueno");
        dispatchid = getIntent().getStringExtra("dispatchid");
    }

    /**
     * Only the first three tiles route clicks here; mv_4 and mv_5 are bound as fields only.
     */
    @OnClick({R.id.mv_1, R.id.mv_2, R.id.mv_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mv_1://收费标准
                Intent intent1 = new Intent(this, ChargingStandardActivity.class);
                // Each target screen receives the same dispatchid, which may be null if the extra
                // was absent.
                intent1.putExtra("dispatchid", dispatchid);
                startActivity(intent1);
                break;
            case R.id.mv_2://服务标准
                Intent intent2 = new Intent(this, ServiceStandardActivity.class);
                intent2.putExtra("dispatchid", dispatchid);
                startActivity(intent2);
                break;
            case R.id.mv_3:
                Intent intent3 = new Intent(this, CarStandardActivity.class);
                intent3.putExtra("dispatchid", dispatchid);
                startActivity(intent3);
                break;
            // Any other id does nothing.
            default:
                break;
        }
    }

    @Override
    public void onNetConnected(HttpStatus.NetType netType) {
        // The base class handles the event first, and only then is the local flag updated.
        super.onNetConnected(netType);
        hasNetWork = true;
    }

    @Override
    public void onNetDisConnect() {
        super.onNetDisConnect();
        hasNetWork = false;
    }

    @Override
    public void onSuccess(List<RescueListInfo> list) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
