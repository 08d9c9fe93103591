/*
 * Runs the screen for settling a stored (parked) vehicle's record, with the presenter doing the
 * network work and calling back into this view. Setup asks the presenter for the car-type list,
 * the stored-vehicle detail for dispatchid and the payment types, and the callbacks fill shared
 * fields such as orderNo, paynopay, berescuedid and the two option lists. The user picks a car
 * type and payment method, taps the calculate button so oncalCcPriceSuccess sets totalMoney, then
 * confirms. Confirm uploads any photos, saves, and onSaveSuccess branches on the payment method.
 * Payment results come back through onActivityResult and the presenter callbacks, which open
 * PrinterActivity on success.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.WorkRecordPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.CcBean;
import com.belrero.jiangxirescuejava.bean.CcCarTypeBean;
import com.belrero.jiangxirescuejava.bean.CcRecordBean;
import com.belrero.jiangxirescuejava.bean.HistoryRescueBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.bean.PayTypeBean;
import com.belrero.jiangxirescuejava.common.ApiConstant;
import com.belrero.jiangxirescuejava.mvp.contract.UnpaidWorkRecordContract;
import com.belrero.jiangxirescuejava.mvp.model.UnpaidWorkRecordModel;
import com.belrero.jiangxirescuejava.mvp.presenter.UnpaidWorkRecordPresenter;
import com.belrero.jiangxirescuejava.utlis.DialogHelper;
import com.belrero.jiangxirescuejava.widget.dialog.ComfirmDialog;
import com.belrero.jiangxirescuejava.widget.dialog.DateDialog;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

    /**
     * The presenter reads the form through the contract getters below, so those getters must keep
     * returning the strings it expects, including the "0" defaults.
     */
    public class UnpaidWorkRecordActivity extends BaseActivity<UnpaidWorkRecordModel, UnpaidWorkRecordPresenter> implements UnpaidWorkRecordContract.IUnpaidWorkRecordView {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_car_number)
        TextView tvCarNumber;
        @BindView(R.id.tv_car_km)
        TextView tvCarKm;
        @BindView(R.id.tv_owner_name)
        TextView tvOwnerName;
        @BindView(R.id.tv_work_type)
        TextView tvWorkType;
        @BindView(R.id.tv_rescue_cost)
        TextView tvRescueCost;
        @BindView(R.id.tv_drivercartype)
        TextView tvDrivercartype;
        @BindView(R.id.rb_goods_1)
        RadioButton rbGoods1;
        @BindView(R.id.rb_goods_2)
        RadioButton rbGoods2;
        @BindView(R.id.ll_cube_number)
        LinearLayout llCubeNumber;
        @BindView(R.id.tv_cube_number)
        EditText tvCubeNumber;
        @BindView(R.id.rb_explosive_1)
        RadioButton rbExplosive1;
        @BindView(R.id.rb_explosive_2)
        RadioButton rbExplosive2;
        @BindView(R.id.ll_explosive)
        LinearLayout llExplosive;
        @BindView(R.id.tv_arrear)
        TextView tvArrear;
        @BindView(R.id.tv_pay_measure)
        TextView tvPayMeasure;
        @BindView(R.id.tv_total_money)
        EditText tvTotalMoney;
        @BindView(R.id.tv_need_money)
        EditText tvNeedMoney;
        @BindView(R.id.tv_pay_arrears)
        EditText tvPayArrears;
        @BindView(R.id.rv_photos)
        RecyclerView rvPhotos;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.btn_confirm)
        Button btnConfirm;
        @BindView(R.id.et_discusspay)
        EditText etDiscusspay;
        @BindView(R.id.tv_parking_time)
        EditText tvParkingTime;
        @BindView(R.id.tv_warehousing_time)
        TextView tvWarehousingTime;

        /**
         * Bottom option pickers, built once in initView over payTypeList and ccCarTypeList;
         * selecting an entry writes its name as text and its id as the tag of the target TextView.
         */
        private OptionsPickerView payTypeView;
        private OptionsPickerView carTypeView;
        private GridSpacingItemDecoration decoration;

        WorkRecordPhotoAdapter photoAdapter;
        PayResultBean payBean;
        /**
         * Last payment result passed to presenter.paymentCallback, kept so showPostPayDialog can
         * submit the same result again; RESULT_CANCELED sets it back to null.
         */
        HistoryRescueBean historyRescueBean;
        /**
         * Read from the launching intent in onCreate and passed to getCcDetail; stays "" when the
         * intent has no extras.
         */
        String dispatchid = "";
        String berescuedid = "";
        /**
         * Date part of the stored-vehicle in-time, set in onCcSuccess and used by totalTime as the
         * start of the parking period.
         */
        String warehousingTime = "";
        String money = "";
        /**
         * Order number shown by onCcSuccess, but replaced with a freshly generated one on every
         * confirm tap; the title-bar query button needs it to be non-empty.
         */
        String orderNo = "";
        String chargeid = "";
        /**
         * Unpaid arrears amount as a decimal string, set to "0" when missing; oncalCcPriceSuccess
         * parses it with BigDecimal, so it must hold a number before a price result arrives.
         */
        String paynopay = "";
        /**
         * Passed unchanged to ChargeActivity as the "scene" extra.
         */
        String scene = "1";
        /**
         * Uploaded photo links returned by the server, sent with the save through getPic.
         */
        String pic = "";
        long picTime = 0;
        List<PayTypeBean> payTypeList;
        List<CcCarTypeBean> ccCarTypeList;
        List<String> photosList;
        /**
         * Path of the photo the camera is writing to; it is saved in the instance state because
         * the activity may be recreated while the camera app is in front, and onActivityResult
         * appends it to photosList.
         */
        String filePath;
        final int TAKE_PICTURE = 321;//启动拍照
        CcBean ccBean;
        /**
         * Amount due, rounded to two decimals; only oncalCcPriceSuccess sets it, so confirm is
         * rejected until a price calculation has succeeded.
         */
        String totalMoney;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Restores the pending camera path before anything else so a result arriving after
            // recreation still finds it.
            if (savedInstanceState != null) {
                filePath = savedInstanceState.getString("filePath");
            }
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                dispatchid = bundle.getString("dispatchid", "");
            }
            setContentView(R.layout.activity_unpaid_work_record);
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("filePath", filePath);
        }

        @Override
        public void initView() {
            super.initView();
            titlebarView.setTitle("存场车辆");
            payTypeList = new ArrayList<>();
            ccCarTypeList = new ArrayList<>();
            photosList = new ArrayList<>();
            // Empty tags are set first so getCartype and getPaymethod return "" instead of calling
            // toString on a null tag before anything is picked.
            tvDrivercartype.setTag("");
            tvPayMeasure.setTag("");
            // The pickers are given the lists while still empty; the success callbacks refill
            // these same list objects in place, and the select listeners index into them.
            initPayTypePop(tvPayMeasure, payTypeList);
            initCcCarTypePop(tvDrivercartype, ccCarTypeList);
            rbGoods1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking goods hides the cube and explosive rows and resets them to empty
                    // and "no", so getCubicNumber and hasExplosive never report values for hidden
                    // fields.
                    if (isChecked) {//有货物
                        llCubeNumber.setVisibility(View.VISIBLE);
                        llExplosive.setVisibility(View.VISIBLE);
                    } else {//无货物
                        llCubeNumber.setVisibility(View.GONE);
                        llExplosive.setVisibility(View.GONE);
                        tvCubeNumber.setText("");
                        rbExplosive1.setChecked(false);
                        rbExplosive2.setChecked(true);
                    }
                }
            });

            //获取存场车辆类型
            presenter.getCcCarTypeList();
            //获取存场量详情
            presenter.getCcDetail(dispatchid);
            //获取支付方式
            presenter.getPayType();
            setCarType();

            // Two-column photo grid; the adapter works on photosList, which camera results,
            // deletions and loaded links all change.
            photoAdapter = new WorkRecordPhotoAdapter(this, photosList);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            if (decoration == null) {
                decoration = new GridSpacingItemDecoration(2, 20, false);
            }
            rvPhotos.setLayoutManager(manager);
            rvPhotos.setAdapter(photoAdapter);
            rvPhotos.addItemDecoration(decoration);

            photoAdapter.setOnPhotoClickListener(new WorkRecordPhotoAdapter.OnPhotoClickListener() {
                @Override
                public void onClick() {
                    takePhotoPermission();
                }

                @Override
                public void onDelete(int position) {
                    // The bounds check guards against a position past the list; the file at that
                    // path is deleted from storage before its entry is removed.
                    if (position < photosList.size()) {
                        File file = new File(photosList.get(position));
                        file.delete();
                        photosList.remove(position);
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            });

            titlebarView.setRightBtnText(true, "查询");
            // The query button only asks the presenter about a payment when an order number
            // exists, otherwise it reports the order as unpaid.
            titlebarView.setBtnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(orderNo)) {
                        presenter.onCallInquireComponent(orderNo);
                    } else {
                        Toasty.info(UnpaidWorkRecordActivity.this, "工单未支付").show();
                    }
                }
            });
        }

        @Override
        public void onPayTypeSuccess(List<PayTypeBean> list) {
            payTypeList.clear();
            payTypeList.addAll(list);

            // Walks backwards so removing an entry does not shift the index of entries still to be
            // checked; each payment type with id 117040 is dropped from the picker list.
            for (int i = payTypeList.size() - 1; i >= 0; i--) {
                if (payTypeList.get(i).getId().equals("117040")) {
                    payTypeList.remove(i);
                }
            }
        }

        @Override
        public void onCcSuccess(CcBean bean) {
            if (bean != null) {
                ccBean = bean;
                CcBean.CcinfoBean ccinfoBean = ccBean.getCcinfo();
                CcBean.RescueBean rescueBean = ccBean.getRescue();
                // Without rescue data the charge is shown as 0, and paynopay is set to 0.
                if (rescueBean != null) {
                    paynopay = rescueBean.getPaynopay();
                    if (TextUtils.isEmpty(paynopay)) {
                        paynopay = "0";
                    }
                    tvArrear.setText(paynopay + "元");
                    tvOrderNumber.setText(rescueBean.getRescueno());
                    tvOwnerName.setText(rescueBean.getCar_owner());
                    tvCarType.setText(rescueBean.getCartype());
                    tvWorkType.setText(rescueBean.getRescuetype());
                    tvCarNumber.setText(rescueBean.getPlate());
                    berescuedid = rescueBean.getBerescuedid();
                    money = rescueBean.getBulu_money();
                    if (TextUtils.isEmpty(money)) {
                        money = "0";
                    }
                    tvRescueCost.setText(money + "元");
                } else {
                    money = "0";
                    paynopay = "0";
                    tvRescueCost.setText(0 + " 元");
                }
                if (ccinfoBean != null) {
                    chargeid = ccinfoBean.getChargeid();
                    orderNo = ccinfoBean.getOrder_no();
                    String instoragetime = ccinfoBean.getInstoragetime();
                    String hasgoods = ccinfoBean.getHasgoods();
                    String cubenum = ccinfoBean.getCubenum();
                    String hasyrybw = ccinfoBean.getHasyrybw();
                    String goodlength = ccinfoBean.getGoodlength();
                    // Both values go into the same tag, so when both are present cccartype wins
                    // over goodlength.
                    if (!TextUtils.isEmpty(goodlength)) {
                        tvDrivercartype.setTag(goodlength);
                    }
                    String cccartype = ccinfoBean.getCccartype();
                    if (!TextUtils.isEmpty(cccartype)) {
                        tvDrivercartype.setTag(cccartype);
                    }
                    tvDrivercartype.setText(ccinfoBean.getCccartypename());

                    // Only the value "1" changes the radio buttons; any other value leaves the
                    // layout defaults.
                    if (hasgoods.equals("1")) {
                        rbGoods1.setChecked(true);
                        rbGoods2.setChecked(false);
                        tvCubeNumber.setText(cubenum);
                    }
                    if (hasyrybw.equals("1")) {
                        rbExplosive1.setChecked(true);
                        rbExplosive2.setChecked(false);
                    }
                    if (!TextUtils.isEmpty(instoragetime)) {
                        // Keeps the first ten characters, which totalTime parses as yyyy-MM-dd.
                        warehousingTime = instoragetime.substring(0, 10);
                    }
                    // Out-time, negotiated amount and consult photos are only loaded when the
                    // record already has an order number.
                    if (!TextUtils.isEmpty(orderNo)) {
                        String outstoragetime = ccinfoBean.getOutstoragetime();
                        String cc_consult_money = ccinfoBean.getCc_consult_money();
                        String cc_consult_pic = ccinfoBean.getCc_consult_pic();
                        if (!TextUtils.isEmpty(outstoragetime)) {
                            tvWarehousingTime.setText(outstoragetime.substring(0, 11));
                            // Fills the parking-day count from the loaded out-time, using the
                            // in-time date stored just above.
                            totalTime(outstoragetime);
                        }
                        etDiscusspay.setText(cc_consult_money);
                        if (!TextUtils.isEmpty(cc_consult_pic)) {
                            List<String> list = new ArrayList<>();
                            // The consult photos arrive as one comma-separated string; each piece
                            // becomes a grid entry alongside any local photos already taken.
                            String[] picArr = cc_consult_pic.split(",");
                            for (int i = 0; i < picArr.length; i++) {
                                list.add(picArr[i]);
                            }
                            if (list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    photosList.add(list.get(i));
                                }
                                photoAdapter.setPhotosList(photosList);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onCcCarTypeListSuccess(List<CcCarTypeBean> list) {
            ccCarTypeList.clear();
            ccCarTypeList.addAll(list);
        }

        @Override
        public void oncalCcPriceSuccess(BaseDataBean bean) {
            // An empty negotiated amount counts as zero, as in getDiscusspay.
            String discusspay = etDiscusspay.getText().toString().trim();
            if (TextUtils.isEmpty(discusspay)) {
                discusspay = "0";
            }
            CcRecordBean ccRecordBean = bean.getResultBean(CcRecordBean.class);
            String money = ccRecordBean.getMoney();
            tvTotalMoney.setText(money);
            if (!TextUtils.isEmpty(money)) {
                // Amount due is storage charge plus arrears plus negotiated amount, rounded half
                // up to two decimals; for example money "120.5", paynopay "30" and discusspay "10"
                // give "160.50".
                BigDecimal cost = new BigDecimal(money);
                BigDecimal pay = new BigDecimal(paynopay);
                BigDecimal youhui = new BigDecimal(discusspay);
                String needMoney = cost.add(pay).add(youhui).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tvNeedMoney.setText(String.valueOf(needMoney));
                totalMoney = needMoney;
            } else {
                // With no storage charge returned, the amount due is the arrears plus any nonzero
                // negotiated amount; otherwise it is the arrears rounded to two decimals.
                if (!discusspay.equals("0")) {
                    BigDecimal pay = new BigDecimal(paynopay);
                    BigDecimal youhui = new BigDecimal(discusspay);
                    String needMoney = pay.add(youhui).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    tvNeedMoney.setText(String.valueOf(needMoney));
                    totalMoney = needMoney;
                } else {
                    tvNeedMoney.setText(paynopay);
                    // The field shows paynopay as it is, but totalMoney gets the two-decimal form,
                    // so arrears "30" becomes "30.00" and arrears "0" becomes "0.00", which
                    // confirm rejects.
                    totalMoney = new BigDecimal(paynopay).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                }
            }
        }

        @Override
        public void onSaveSuccess(BaseDataBean bean) {
            // Branches on the selected payment-method tag: 117041 goes to saveNoPayInfo, 117042
            // opens ChargeActivity with the amount, order number, scene and berescuedid and closes
            // this screen, and any other value starts the pay component.
            if (getPaymethod().equals("117041")) {//欠费
                presenter.saveNoPayInfo(berescuedid, orderNo, getPaymethod());
            } else if (getPaymethod().equals("117042")) {
                startActivity(new Intent(this, ChargeActivity.class).putExtra("money", totalMoney).putExtra("orderNo", orderNo).putExtra("scene", scene).putExtra("berescuedid", berescuedid));
                finish();
            } else {
                presenter.onCallPayComponent();
            }
        }

        @Override
        public void NopaySuccess(BaseDataBean bean) {
            // After the presenter reports the unpaid save, shows its returned data and opens the
            // printer screen for the same berescuedid, closing this one.
            Toasty.success(this, bean.getData().toString()).show();
            try {
                Intent intent = new Intent(this, PrinterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("berescuedid", berescuedid);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Toasty.error(this, e.getMessage().toString()).show();
            }
        }

        @Override
        public void onPaySuccess(String trans_status, String message) {
            // The status check ignores case. The screen closes on success; otherwise the retry
            // dialog stays open.
            if (trans_status.toUpperCase().equals("OK")) {
                Toasty.success(this, message).show();
                Intent intent = new Intent(this, PrinterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("berescuedid", berescuedid);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                Toasty.error(this, message).show();
                showPostPayDialog();
            }
        }

        @Override
        public void onFailure(String message) {
            Toasty.error(this, message).show();
        }

        @Override
        public void onPostPayMessageFailure(String message) {
            Toasty.error(this, message).show();
            showPostPayDialog();
        }

        @Override
        public void uploadPicSuccess(String pic) {
            this.pic = pic;
        }

        private void takePhotoPermission() {
            // From Android M on, the camera only starts when camera, read and write storage
            // permissions are all granted; if any is denied, all three are requested with code 102
            // and no photo is taken in this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int sdCardRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int sdCardWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (cameraPermission == PackageManager.PERMISSION_DENIED
                        || sdCardRead == PackageManager.PERMISSION_DENIED
                        || sdCardWrite == PackageManager.PERMISSION_DENIED) {
                    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(permissions, 102);
                } else {
                    takePhoto();
                }
            } else {
                takePhoto();
            }
        }

        private void takePhoto() {
            // The current time in milliseconds names the file, so each shot gets its own path in
            // the external storage root.
            picTime = System.currentTimeMillis();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            filePath = Environment.getExternalStorageDirectory() + "/" + picTime + ".jpg";
            // From Android N a content URI from the app's FileProvider with read permission is
            // handed to the camera, since plain file URIs cannot be shared there; older versions
            // use Uri.fromFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(this, "com.belrero.jiangxirescuejava.provider", new File(filePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
            }
            startActivityForResult(intent, TAKE_PICTURE);
        }

        @Override
        public String getCartype() {
            return tvDrivercartype.getTag().toString();
        }

        @Override
        public String getDay() {
            return tvParkingTime.getText().toString().trim();
        }

        @Override
        public String hasGood() {
            String good = "";
            if (rbGoods1.isChecked()) {
                good = "1";
            } else {
                good = "0";
            }
            return good;
        }

        @Override
        public String hasExplosive() {
            String explosive = "";
            if (rbExplosive1.isChecked()) {
                explosive = "1";
            } else {
                explosive = "0";
            }
            return explosive;
        }

        @Override
        public String getCubicNumber() {
            return tvCubeNumber.getText().toString().trim();
        }

        @Override
        public String getPaymoney() {
            return totalMoney;
        }

        @Override
        public String getPaymethod() {
            return tvPayMeasure.getTag().toString().trim();
        }

        @Override
        public String getBerescuedId() {
            return berescuedid;
        }

        @Override
        public String getOrderNo() {
            return orderNo;
        }

        @Override
        public String getChargeid() {
            return chargeid;
        }

        @Override
        public String getPaynopay() {
            return paynopay;
        }

        @Override
        public String getCc_money() {
            return tvTotalMoney.getText().toString().trim();
        }

        @Override
        public String getCartypename() {
            return tvDrivercartype.getText().toString().trim();
        }

        @Override
        public String getDiscusspay() {
            String discusspay = etDiscusspay.getText().toString().trim();
            if (TextUtils.isEmpty(discusspay)) {
                discusspay = "0";
            }
            return discusspay;
        }

        @Override
        public String getPic() {
            return pic;
        }

        @Override
        public String getOutstoragetime() {
            return tvWarehousingTime.getText().toString();
        }

        @Override
        public void onSuccessRescueAppUserFile(String pic) {
            this.pic = pic;
            presenter.ccOnSave();
        }

        @Override
        public void onFalureRescueAppUserFile(String message) {
            Toasty.error(this, message).show();
        }

        @OnClick({R.id.tv_pay_measure, R.id.tv_drivercartype, R.id.btn_cancel, R.id.btn_confirm, R.id.tv_warehousing_time})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // Shows the picker over the payment types loaded by onPayTypeSuccess.
                case R.id.tv_pay_measure://支付方式
                    payTypeView.show();
                    break;
                case R.id.tv_drivercartype://司机车辆类型
                    carTypeView.show();
                    break;
                // Despite its id, this button runs the price calculation whose result sets
                // totalMoney.
                case R.id.btn_cancel://初算
                    presenter.calCcPrice();
                    break;
                case R.id.btn_confirm:
                    // A new order number replaces the loaded one before validation, even if
                    // validation then rejects the tap.
                    orderNo = createOrderNo();
                    // Rejects a missing amount, exactly "0.00", or any negative value; an amount
                    // such as "0" that was never rounded would not match "0.00".
                    if (TextUtils.isEmpty(totalMoney) || totalMoney.equals("0.00") || totalMoney.contains("-")) {
                        Toasty.warning(UnpaidWorkRecordActivity.this, "应收金额错误，请重新选择").show();
                        return;
                    }
                    // With photos, the record is saved once their upload has answered
                    // (onSuccessRescueAppUserFile), so it carries their links in pic.
                    if (photosList.size() != 0) {
                        // Builds one multipart request: a "fileType" field of "IMG" plus one
                        // "multipartFiles" part per local photo path, named by its file name.
                        Map<String, RequestBody> requestBodyMap = new HashMap<>();
                        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "IMG");
                        requestBodyMap.put("fileType", type);
                        List<MultipartBody.Part> list = new ArrayList<>();
                        for (int i = 0; i < photosList.size(); i++) {
                            File file = new File(photosList.get(i));
                            //生成实体对象
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            //生成MultipartBody.Part-----上传的文件名和文件
                            MultipartBody.Part multipartFile = MultipartBody.Part.createFormData("multipartFiles", file.getName(), requestBody);
                            list.add(multipartFile);
                        }
                        presenter.rescueAppUserFile(requestBodyMap, list);
                        // Leaves the switch here so the save waits for the upload answer instead
                        // of running right away.
                        break;
                    }
                    presenter.ccOnSave();
                    break;
                case R.id.tv_warehousing_time:
                    // Lets the user choose the out-date, which also recomputes the parking days.
                    showDate(tvWarehousingTime);
                    break;
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results with request code REQ_PAY are handled as payment results.
            if (ApiConstant.REQ_PAY == requestCode) {
                // A result with data and a non-empty trans_status of SUCCESS is reported as paid
                // and sent as an "inquire" callback with the original order number; FAIL or NOTPAY
                // only shows a message; an empty status is sent as a "pay" callback.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (data != null) {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                PayResultBean bean = new PayResultBean();
                                bean.onResult(bundle);
                                bean.getResp_code();

                                String trans_status = bean.getTrans_status();
                                if (!TextUtils.isEmpty(trans_status)) {
                                    if (trans_status.equals("SUCCESS")) {
                                        Toasty.info(this, "工单已支付").show();
                                        bean.setBerescuedid(berescuedid);
                                        bean.setOrder_no(bean.getOri_order_no());
                                        bean.setOnCallindex("inquire");
                                        payBean = bean;
                                        presenter.paymentCallback(bean);
                                    } else if (trans_status.equals("FAIL") || trans_status.equals("NOTPAY")) {
                                        Toasty.info(this, "工单未支付").show();
                                    }
                                } else {
                                    bean.setBerescuedid(berescuedid);
                                    bean.setOnCallindex("pay");
                                    payBean = bean;
                                    presenter.paymentCallback(bean);
                                }
                            }
                        }
                        break;
                    // Cancelling the payment screen drops any pending payment result and closes
                    // this screen; other result codes only show a warning.
                    case Activity.RESULT_CANCELED:
                        payBean = null;
                        Toasty.warning(this, "查询失败").show();
                        finish();
                        break;
                    default:
                        Toasty.warning(this, "查询失败").show();
                        break;
                }
            } else if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
                photosList.add(filePath);
                photoAdapter.setPhotosList(photosList);
                photoAdapter.notifyDataSetChanged();
                filePath = null;
            }
        }

        private void initPayTypePop(TextView tv, List<PayTypeBean> list) {
            payTypeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The selected index is read from the list object that onPayTypeSuccess fills
                    // in place, so it matches the entries loaded at selection time.
                    PayTypeBean payTypeBean = list.get(options1);
                    tv.setText(payTypeBean.getName());
                    tv.setTag(payTypeBean.getId());
                }
            }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvSure = v.findViewById(R.id.tv_sure);
                    TextView tvHide = v.findViewById(R.id.tv_hide);
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm pushes the current wheel position to the select listener
                            // through returnData before closing; the hide button closes without
                            // selecting.
                            payTypeView.returnData();
                            payTypeView.dismiss();
                        }
                    });
                    tvHide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payTypeView.dismiss();
                        }
                    });
                }
            }).isDialog(false).setOutSideCancelable(false).build();
            payTypeView.setPicker(list);
            payTypeView.setDialogOutSideCancelable();
        }

        private void initCcCarTypePop(TextView tv, List<CcCarTypeBean> list) {
            carTypeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Same pattern as the payment picker, over the list filled by
                    // onCcCarTypeListSuccess; the tag takes the car-type id that getCartype
                    // returns.
                    CcCarTypeBean payTypeBean = list.get(options1);
                    tv.setText(payTypeBean.getItem_name());
                    tv.setTag(payTypeBean.getId());
                }
            }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvSure = v.findViewById(R.id.tv_sure);
                    TextView tvHide = v.findViewById(R.id.tv_hide);
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            carTypeView.returnData();
                            carTypeView.dismiss();
                        }
                    });
                    tvHide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            carTypeView.dismiss();
                        }
                    });
                }
            }).isDialog(false).setOutSideCancelable(false).build();
            carTypeView.setPicker(list);
            carTypeView.setDialogOutSideCancelable();
        }

        private void showDate(TextView view) {
            DateDialog dateDialog = new DateDialog(this, new DateDialog.DialogOnclick() {
                @Override
                public void PerDialogclick(Dialog dialog, int year, int month, int day) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Calendar cal = Calendar.getInstance();
                    // The dialog gives a month starting at 1, while Calendar counts months from 0,
                    // hence month - 1.
                    cal.set(year, (month - 1), day);
                    String storageDay = sdf.format(cal.getTime());
                    view.setText(storageDay);
                    // The chosen date becomes the out-time and the parking days are recomputed
                    // from it.
                    totalTime(storageDay);
                    dialog.dismiss();
                }
            });
            dateDialog.show();
        }

        private void totalTime(String outTime) {
            // With no known in-time the parking days show "0"; a date that fails to parse leaves
            // the field unchanged.
            if (TextUtils.isEmpty(warehousingTime)) {
                tvParkingTime.setText("0");
            } else {
                try {
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date inDate = sdf.parse(warehousingTime);//入库
                    Date outDate = sdf.parse(outTime);//出库
                    long time = outDate.getTime() - inDate.getTime();
                    // Whole days by integer division of the millisecond gap; an out-date three
                    // days after the in-date gives 259200000 / 86400000 = 3, and any part day is
                    // dropped.
                    long day = time / (24 * 60 * 60 * 1000);
                    tvParkingTime.setText(day + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private void showPostPayDialog() {
            // Cancel closes the screen without submitting; confirm sends the kept payBean through
            // paymentCallback again.
            DialogHelper.showComfirmDialog(this, "提示", "你有一条支付信息待提交", "取消", "确定", new ComfirmDialog.DialogOnclick() {
                @Override
                public void PerDialogclick(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            }, new ComfirmDialog.DialogOnclick() {
                @Override
                public void PerDialogclick(Dialog dialog) {
                    dialog.dismiss();
                    presenter.paymentCallback(payBean);
                }
            });
        }

        private String createOrderNo() {
            UserInfo userInfo = JXApp.getInstance().getUserInfo();
            String userId = userInfo.getUserid();
            // Takes the last five characters of the user id, so the id must be at least five
            // characters long or substring throws.
            String subUserId = userId.substring(userId.length() - 5, userId.length());
            long timeStamp = System.currentTimeMillis();
            // Order number is the current millisecond timestamp, then those five characters, then
            // the user status; a user id ending in 34567 gives the timestamp followed by "34567"
            // and the status.
            return timeStamp + subUserId + userInfo.getStatus();
        }

        private void setCarType() {
            String carTypeId = tvDrivercartype.getTag().toString().trim();
            if (!TextUtils.isEmpty(carTypeId) || ccCarTypeList.size() == 0) {
                return;
            }
            for (int i = 0; i < ccCarTypeList.size(); i++) {
                if (carTypeId.equals(ccCarTypeList.get(i).getId())) {
                    tvDrivercartype.setText(ccCarTypeList.get(i).getItem_name());
                    break;
                }
            }
        }
    }
