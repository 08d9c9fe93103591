/*
 * Screen that keeps the dispatch id it was started with. When tv_scan is tapped, it opens
 * CarNextStandardActivity and passes that same id on under the key dispatchid.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.OcrBean;
import com.belrero.jiangxirescuejava.mvp.contract.CarStandardContract;
import com.belrero.jiangxirescuejava.mvp.model.CarStandardModel;
import com.belrero.jiangxirescuejava.mvp.presenter.CarStandardPresenter;

public class CarStandardActivity extends BaseActivity<CarStandardModel, CarStandardPresenter>
        implements CarStandardContract.ICarStandardView
{
    /**
     * Bound by CarStandardActivity_ViewBinding, which also routes this view's clicks to onClick.
     */
    @BindView(R.id.tv_scan)
    TextView tv_scan;
    private String dispatchid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_standard);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("车主信息登记");
        Intent intent = getIntent();
        // getStringExtra returns null when the starting intent has no such extra, and that null is
        // then forwarded unchanged by onClick.
        dispatchid = intent.getStringExtra("dispatchid");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }




    @OnClick({R.id.tv_scan})
    public void onClick(View v)
    {
        // Dispatches on the view id; tv_scan is the only case, so any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_scan:
                Intent intent = new Intent(CarStandardActivity.this, CarNextStandardActivity.class);
                intent.putExtra("dispatchid", dispatchid);
                // Started with startActivity rather than for a result, so onActivityResult above
                // receives nothing from that screen.
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessRescueAppWorkbenchGetOCRInfo(OcrBean data, String type) {

    }

    @Override
    public void onFailureRescueAppWorkbenchGetOCRInfo(String msg) {

    }

    @Override
    public void onSuccessRescueAppUserFile(String index, String images) {

    }

    @Override
    public void onFailureRescueAppUserFile(String msg) {

    }
}
