/*
 * Collects a vehicle report (report time, planned use date, vehicle plate, reason, remark and
 * destination) and hands it to the presenter for posting. initView creates the holder bean and
 * empty lists, asks the presenter for vehicles, reasons and place types, and builds one bottom
 * picker per list. The presenter's success callbacks then refill those same list objects. Each
 * picker writes the chosen display text into its TextView and the chosen id into that view's tag.
 * save later reads those tags and texts back into the shared NonDispatchedVehicles. A radio button
 * switches the destination between picking a listed place and typing one by hand.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.belrero.jiangxirescuejava.bean.NonDispatchedVehicles;
import com.belrero.jiangxirescuejava.bean.PlaceTypeBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.VehicleReportBean;
import com.belrero.jiangxirescuejava.bean.VehiclesReportDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleReportListContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleReportListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleReportListPresenter;
import com.belrero.jiangxirescuejava.widget.dialog.DateDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 功能作用：车辆报备
 */
public class VehicleReportActivity extends BaseActivity<VehicleReportListModel, VehicleReportListPresenter>
        implements VehicleReportListContract.IVehicleReportListView {

    /**
     * Shows the report time, filled once in initView and never changed afterwards.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;


    /**
     * Holds the planned use date as "yyyy-MM-dd", written only by showDate; empty until a date is
     * picked.
     */
    @BindView(R.id.tv_car_time)
    TextView tvCarTime;
    /**
     * Text is the chosen plate; the tag carries the matching vehicle id, which save casts to
     * String.
     */
    @BindView(R.id.tv_license_plate)
    TextView tvLicensePlate;


    /**
     * Text is the reason's dictname; the tag carries its dictcode, which is what save sends as the
     * reason.
     */
    @BindView(R.id.tv_vehicle_use)
    TextView tvVehicleUse;
    @BindView(R.id.et_car_reason)
    EditText etCarReason;

    @BindView(R.id.rb_goods_1)
    RadioButton rbGoods1;
    @BindView(R.id.rb_goods_2)
    RadioButton rbGoods2;

    /**
     * Only its text is set by the type picker; its tag stays the "" set in initView.
     */
    @BindView(R.id.tv_location_type)
    TextView tvLocationType;

    @BindView(R.id.ll_location_type)
    LinearLayout llLocationType;


    /**
     * Text is the chosen place name; the tag carries the place ID that save sends as toplaceid.
     */
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    /**
     * Free-text destination, shown only while rbGoods1 is unchecked.
     */
    @BindView(R.id.tv_location2)
    EditText tvLocation2;

    @BindView(R.id.ll_location2)
    LinearLayout llLocation2;


    /**
     * One bean for the whole screen; save overwrites its fields on each tap and
     * getDispatchedVehicles returns it.
     */
    NonDispatchedVehicles nonDispatchedVehicles;

    /**
     * These lists are created once in initView and never replaced; callbacks clear and refill
     * them, so the pickers and click handlers keep working on the same objects.
     */
    List<SamePointCarBean> samePointCarList;

    List<ResuceCarTypeBean> resuceCarTypeList;

    List<PlaceTypeBean> placeTypeList;

    /**
     * Places of the most recently picked place type; it stays empty until a type is chosen.
     */
    List<PlaceTypeBean.PlaceBean> placeList;

    private OptionsPickerView licensePlateView;//车牌号

    private OptionsPickerView vehicleUseView;//出车原因

    private OptionsPickerView locationTypeView;//地点类型

    private OptionsPickerView locationView;//地点


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehice_report);
    }

    /**
     * Order matters here: the lists must exist before the presenter requests and the picker
     * builds, because both the callbacks and the pickers use these references.
     */
    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("报备");
        nonDispatchedVehicles = new NonDispatchedVehicles();
        samePointCarList = new ArrayList<>();
        resuceCarTypeList = new ArrayList<>();
        placeTypeList = new ArrayList<>();
        placeList = new ArrayList<>();
        //选中时从列表选择地点，否则手动填写地点
        rbGoods1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the type and place rows and hides the free-text row; unchecked
                // does the reverse.
                llLocationType.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                llLocation.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                llLocation2.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                if (isChecked) {
                    // The hidden input is cleared so save never sends both a listed place and a
                    // typed one.
                    tvLocation2.setText("");
                } else {
                    tvLocation.setText("");
                    tvLocationType.setText("");
                    // The tag is reset to "" rather than null, because save calls
                    // getTag().toString() on it.
                    tvLocation.setTag("");
                }
            }
        });

        // The report time is captured when the screen opens, not when the form is submitted.
        String currentDate = TimeUtils.getCurrTime("yyyy-MM-dd HH:mm:ss");
        tvTime.setText(currentDate);
        presenter.getSamePointCar();
        presenter.getCarReason();
        presenter.getPlaceList();

        //同一地点车辆列表
        showLicensePlatePop(tvLicensePlate, samePointCarList);
        //出车原因
        showVehicleUsePop(tvVehicleUse, resuceCarTypeList);

        //地点类型
        showLocationTypePop(tvLocationType, placeTypeList);

        showLocationPop(tvLocation, placeList);
        // Tags are preset to "" so the getTag() reads in save have a value even when the user
        // submits without using a picker.
        tvLicensePlate.setTag("");
        tvVehicleUse.setTag("");
        tvLocationType.setTag("");
        tvLocation.setTag("");

    }


    /**
     * A picker opens only when its list has data. Otherwise the list is requested again and the
     * tap does nothing, so the user taps again once the data arrives. tv_location has no reload,
     * because placeList is filled only by choosing a place type.
     */
    @OnClick({R.id.tv_car_time, R.id.tv_vehicle_use, R.id.tv_location_type,
            R.id.tv_license_plate, R.id.tv_location, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm://提交
                save();
                break;
            case R.id.tv_car_time://出车时间
                showDate(tvCarTime);
                break;
            case R.id.tv_license_plate://车牌号码
                if (samePointCarList.size() == 0) {
                    presenter.getSamePointCar();
                    return;
                }
                licensePlateView.show();
                break;
            case R.id.tv_location_type:
                if (placeTypeList.size() == 0) {
                    presenter.getPlaceList();
                    return;
                }
                locationTypeView.show();
                break;
            case R.id.tv_location:
                if (placeList.size() == 0) {
                    return;
                }
                locationView.show();
                break;

            case R.id.tv_vehicle_use://出车原因
                if (resuceCarTypeList.size() == 0) {
                    presenter.getCarReason();
                    return;
                }
                vehicleUseView.show();
                break;
        }

    }


    /**
     * No field is checked here; empty strings go through as they are. Example: with rbGoods1
     * checked and a place picked, toplaceid is that place's ID and otherplace is "". With it
     * unchecked, toplaceid is "" and otherplace is the typed text.
     */
    private void save() {
        String reportTime = tvTime.getText().toString().trim();
        String forecastTime = tvCarTime.getText().toString().trim();
        String vehicleId = (String) tvLicensePlate.getTag();
        String vehicleplate = tvLicensePlate.getText().toString().trim();
        String vehicleUseId = tvVehicleUse.getTag().toString();
        String remark = etCarReason.getText().toString().trim();
        String placeId = tvLocation.getTag().toString();
        String otherPlace = tvLocation2.getText().toString().trim();


        // The date from tvCarTime becomes usetime.
        nonDispatchedVehicles.setUsetime(forecastTime);
        nonDispatchedVehicles.setVehicleid(vehicleId);
        nonDispatchedVehicles.setVehicleplate(vehicleplate);
        nonDispatchedVehicles.setRemark(remark);
        nonDispatchedVehicles.setCcreason(vehicleUseId);
        nonDispatchedVehicles.setToplaceid(placeId);
        nonDispatchedVehicles.setOtherplace(otherPlace);
        // The outcome arrives in onPostSuccess or onFailure.
        presenter.postVehicleReport();
    }


    /**
     * The month the dialog reports is treated as 1-based. Example: year 2020, month 3, day 5 sets
     * Calendar month 2 (March) and shows "2020-03-05".
     */
    private void showDate(final TextView tv) {
        DateDialog dateDialog = new DateDialog(VehicleReportActivity.this, new DateDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog, int year, int month, int day) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar calendarSet = Calendar.getInstance();
                // Calendar months are 0-based, hence month - 1.
                calendarSet.set(year, month - 1, day);
                String date = dateFormat.format(calendarSet.getTime());
                tv.setText(date);
                dialog.dismiss();
            }
        });

        dateDialog.show();
    }


    //同一地点车辆列表
    private void showLicensePlatePop(final TextView tv, List<SamePointCarBean> beans) {
        // Only the first level is used, so options1 indexes samePointCarList directly.
        licensePlateView = new OptionsPickerBuilder(VehicleReportActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                SamePointCarBean bean = samePointCarList.get(options1);
                tv.setText(bean.getVehicleplate());
                tv.setTag(bean.getVehicleid());
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvHide = v.findViewById(R.id.tv_hide);

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        licensePlateView.returnData();
                        licensePlateView.dismiss();

                    }
                });

                tvHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        licensePlateView.dismiss();
                    }
                });

            }
        }).isDialog(false).setOutSideCancelable(false).build();

        // The picker is given the list object that onSamePointCarSuccess later refills.
        licensePlateView.setPicker(beans);
        licensePlateView.setDialogOutSideCancelable();


    }

    //出车原因
    private void showVehicleUsePop(final TextView tv, List<ResuceCarTypeBean> beans) {
        // The chosen reason's code goes into the tag and its name into the text; save sends the
        // code.
        vehicleUseView = new OptionsPickerBuilder(VehicleReportActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                ResuceCarTypeBean bean = resuceCarTypeList.get(options1);
                tv.setTag(bean.getDictcode());
                tv.setText(bean.getDictname());
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvHide = v.findViewById(R.id.tv_hide);

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vehicleUseView.returnData();
                        vehicleUseView.dismiss();

                    }
                });

                tvHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vehicleUseView.dismiss();
                    }
                });

            }
        }).isDialog(false).setOutSideCancelable(false).build();

        vehicleUseView.setPicker(beans);
        vehicleUseView.setDialogOutSideCancelable();

    }

    //地点类型
    private void showLocationTypePop(final TextView tv, final List<PlaceTypeBean> beans) {
        // Choosing a type replaces placeList's contents with that type's places, which are what
        // the place picker then lists.
        locationTypeView = new OptionsPickerBuilder(VehicleReportActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // Reads from the beans parameter, which is the same object as placeTypeList.
                PlaceTypeBean bean = beans.get(options1);
                tv.setText(bean.getDictname());
                placeList.clear();
                placeList.addAll(bean.getPlace());
                tvLocation.setText("");
                tvLocation.setTag("");

            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvHide = v.findViewById(R.id.tv_hide);

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        locationTypeView.returnData();
                        locationTypeView.dismiss();

                    }
                });

                tvHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        locationTypeView.dismiss();
                    }
                });

            }
        }).isDialog(false).setOutSideCancelable(false).build();

        locationTypeView.setPicker(beans);
        locationTypeView.setDialogOutSideCancelable();


    }


    //地点
    private void showLocationPop(final TextView tv, List<PlaceTypeBean.PlaceBean> beans) {
        // Reads placeList rather than the beans parameter, so it indexes the places of the last
        // chosen type.
        locationView = new OptionsPickerBuilder(VehicleReportActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // options1 is the position within placeList at the moment of selection.
                PlaceTypeBean.PlaceBean bean = placeList.get(options1);
                tv.setText(bean.getPlacename());
                tv.setTag(bean.getID());
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvHide = v.findViewById(R.id.tv_hide);

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        locationView.returnData();
                        locationView.dismiss();

                    }
                });

                tvHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        locationView.dismiss();
                    }
                });

            }
        }).isDialog(false).setOutSideCancelable(false).build();

        locationView.setPicker(beans);
        locationView.setDialogOutSideCancelable();

    }


    /**
     * Part of the shared list contract; this screen does not use list results.
     */
    @Override
    public void onSuccess(List<VehicleReportBean> data) {

    }

    /**
     * Also part of the shared contract; detail results are not used on this screen.
     */
    @Override
    public void onDetailSuccess(VehiclesReportDetailBean data) {

    }

    @Override
    public void onPostSuccess(String code, String msg) {
        // The check ignores case, so "ok" and "Ok" also count as success. On success the screen
        // closes; on any other code the form stays open with the message shown.
        if (code.toUpperCase().equals("OK")) {
            Toasty.success(VehicleReportActivity.this, msg).show();
            finish();
        } else {
            Toasty.error(VehicleReportActivity.this, msg).show();
        }

    }

    @Override
    public void onSamePointCarSuccess(List<SamePointCarBean> data) {
        // Clear plus addAll keeps the same list object that the picker and the click checks use.
        samePointCarList.clear();
        samePointCarList.addAll(data);
    }

    @Override
    public void onCarReasonSuccess(List<ResuceCarTypeBean> data) {
        resuceCarTypeList.clear();
        resuceCarTypeList.addAll(data);
    }

    @Override
    public void onPlaceSuccess(List<PlaceTypeBean> data) {
        // After a reload, the next tap on tv_location_type opens the picker with these types.
        placeTypeList.clear();
        placeTypeList.addAll(data);

    }

    @Override
    public void onFailure(String msg) {
        // Shared by every failed request on this screen: reasons, vehicles, places and the post.
        Toasty.error(VehicleReportActivity.this, msg).show();
    }

    @Override
    public NonDispatchedVehicles getDispatchedVehicles() {
        return nonDispatchedVehicles;
    }

}
