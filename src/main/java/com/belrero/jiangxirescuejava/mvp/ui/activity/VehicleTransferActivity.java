/*
 * A form for moving a vehicle to another station: the user picks a vehicle and a new station from
 * bottom pickers, picks a transfer date, types a reason and submits. initView asks the presenter
 * for the vehicle and station lists and builds both pickers at once over the still-empty lists.
 * The success callbacks then fill those lists in place. Each picker writes the chosen name to a
 * TextView and keeps the chosen id in that view's tag. save() copies those tags and the typed
 * fields into one VehiclesTransfer object, which getVehiclesTransfer returns, and onPostSuccess
 * closes the screen on an "OK" code.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.utils.TimeUtils;
import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.belrero.jiangxirescuejava.widget.dialog.DateDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VehicleTransferActivity extends BaseActivity<VehicleTransferListModel, VehicleTransferListPresenter> implements VehicleTransferListContract.IVehicleTransferListView {
    @BindView(R.id.tv_license_plate)
    TextView tvLicensePlate;
    @BindView(R.id.tv_new_station)
    TextView tvNewStation;
    @BindView(R.id.et_original_station)
    EditText etOriginalStation;
    @BindView(R.id.et_car_type)
    EditText etCarType;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_transfer_time)
    TextView tvTransferTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Built once in initView over vehiclesTransferList; the plate click shows it only when that
     * list has entries.
     */
    private OptionsPickerView licensePlateView;
    private OptionsPickerView newStationView;
    /**
     * These same instances are passed to the pickers and their select listeners, so the success
     * callbacks clear and refill them rather than reassigning the fields.
     */
    List<VehiclesTransferBean> vehiclesTransferList;
    List<PointBean> pointList;
    /**
     * Single request object, filled by save() and returned by getVehiclesTransfer.
     */
    VehiclesTransfer vehiclesTransfer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehice_transfer);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("调动");
        vehiclesTransferList = new ArrayList<>();
        pointList = new ArrayList<>();
        vehiclesTransfer = new VehiclesTransfer();
        // The two requests run independently; each reply fills only its own list.
        presenter.getVehiclePointList();
        presenter.getVehicleList();
        // The pickers are built before any data arrives. Their select listeners index into these
        // lists at choice time, so they pick from whatever the callbacks have filled in.
        showLicensePlateViewPop(tvLicensePlate, vehiclesTransferList);
        showStationViewViewPop(tvNewStation, pointList);

        // Empty-string tags stop save()'s getTag().toString() from failing when nothing has been
        // chosen; unchosen ids are sent as "".
        tvLicensePlate.setTag("");
        tvNewStation.setTag("");
        etOriginalStation.setTag("");

        // The form shows the current time, to the second, when it opens.
        String time = TimeUtils.getCurrTime("yyyy-MM-dd HH:mm:ss");
        tvTime.setText(time);

    }

    @Override
    public void onListSuccess(List<VehiclesTransferListBean> vehiclesTransferListBeans) {

    }

    @Override
    public void onVehicleListSuccess(List<VehiclesTransferBean> vehiclesTransferBeans) {
        // Clear-then-addAll keeps the list instance shared with the picker. Assigning a new list
        // would leave the select listener indexing the old, empty one.
        vehiclesTransferList.clear();
        vehiclesTransferList.addAll(vehiclesTransferBeans);
    }

    @Override
    public void onVehiclePointSuccess(List<PointBean> pointBeans) {
        pointList.clear();
        pointList.addAll(pointBeans);
    }

    @Override
    public void onPostSuccess(String code, String message) {
        // The match ignores case. Any other code goes to onFailure as an error toast, and the form
        // stays open for another try.
        if (code.toUpperCase().equals("OK")) {
            Toasty.success(this, message).show();
            finish();
        } else {
            onFailure(message);
        }
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public void onDetailSuccess(VehiclesTransferDetailBean vehiclesTransferDetailBean) {

    }

    @OnClick({R.id.tv_new_station, R.id.btn_confirm, R.id.tv_transfer_time, R.id.tv_license_plate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_transfer_time:
                showDate(tvTransferTime);
                break;
            case R.id.tv_license_plate:
                // With no vehicles loaded yet, a tap requests the list again instead of opening an
                // empty picker. The user taps again once it has arrived.
                if (vehiclesTransferList.size() != 0)
                    licensePlateView.show();
                else
                    presenter.getVehicleList();
                break;
            case R.id.tv_new_station:
                if (pointList.size() != 0)
                    newStationView.show();
                else
                    presenter.getVehiclePointList();
                break;
            case R.id.btn_confirm:
                save();
                break;
        }
    }

    private void save() {
        // Values are copied as they stand: trimmed text for the reason and date, and raw tag
        // strings for the three ids.
        vehiclesTransfer.setRemark(etReason.getText().toString().trim());
        vehiclesTransfer.setMovetime(tvTransferTime.getText().toString().trim());
        vehiclesTransfer.setVehicleid(tvLicensePlate.getTag().toString());
        vehiclesTransfer.setNewpointid(tvNewStation.getTag().toString());
        vehiclesTransfer.setOldpointid(etOriginalStation.getTag().toString());
        // getVehiclesTransfer returns this same object, now holding the values just copied.
        presenter.postVehiclesTransfer();

    }

    private void showDate(TextView textView) {
        new DateDialog(this, new DateDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog alertDialog, int year1, int month1, int day1) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar c = Calendar.getInstance();
                // month1 counts from 1 while Calendar months count from 0. Example: month1 = 3
                // becomes Calendar.MARCH (2) and formats back as "03".
                c.set(year1, month1 - 1, day1);
                // Only the date is formatted, so the time of day left in c by getInstance never
                // shows.
                String dateStr = sdf.format(c.getTime());
                textView.setText(dateStr);
                alertDialog.dismiss();
            }


        }).show();
    }

    private void showLicensePlateViewPop(TextView textView, List<VehiclesTransferBean> vehicleList) {
        licensePlateView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel is filled, so options1 alone is the row index into the
                // list.
                VehiclesTransferBean report = vehicleList.get(options1);
                String pickerCurPositon = report.getVehicleplate();
                textView.setText(pickerCurPositon);
                textView.setTag(report.getVehicleid());
                // Choosing a vehicle also fills the original station (text and id tag) and the car
                // type from that vehicle's record.
                etOriginalStation.setText(report.getPointname());
                etOriginalStation.setTag(report.getPointid());
                etCarType.setText(report.getCartype());

            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView sure = v.findViewById(R.id.tv_sure);
                TextView hide = v.findViewById(R.id.tv_hide);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to the select listener
                        // above. The hide button only dismisses, leaving any earlier choice in
                        // place.
                        licensePlateView.returnData();
                        licensePlateView.dismiss();
                    }
                });
                hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        licensePlateView.dismiss();
                    }
                });

            }
        }).isDialog(false)
                .setOutSideCancelable(false)
                .build();
        // The picker gets the same list object that onVehicleListSuccess later refills.
        licensePlateView.setPicker(vehicleList);
        licensePlateView.setDialogOutSideCancelable();
    }

    private void showStationViewViewPop(TextView textView, List<PointBean> pointBeans) {
        newStationView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                PointBean pointBean = pointBeans.get(options1);
                // The id goes in the tag for save(); the name is only for display.
                textView.setTag(pointBean.getPointid());
                String pickerCurPositon = pointBean.getPointname();
                textView.setText(pickerCurPositon);

            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView sure = v.findViewById(R.id.tv_sure);
                TextView hide = v.findViewById(R.id.tv_hide);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same confirm and hide pairing as the vehicle picker: confirm applies the
                        // selection, hide just closes.
                        newStationView.returnData();
                        newStationView.dismiss();
                    }
                });
                hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newStationView.dismiss();
                    }
                });

            }
        }).isDialog(false)
                .setOutSideCancelable(false)
                .build();
        newStationView.setPicker(pointBeans);
        newStationView.setDialogOutSideCancelable();
    }

    @Override
    public VehiclesTransfer getVehiclesTransfer() {
        // Returns the one shared instance, so it holds whatever the last save() copied in.
        return vehiclesTransfer;
    }
}
