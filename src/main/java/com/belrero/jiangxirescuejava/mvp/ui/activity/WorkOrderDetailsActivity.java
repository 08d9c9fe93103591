/*
 * Displays one rescue work order and drives its payment and signature steps. The detail record for
 * the berescuedid from the launching extras is requested in initView and on every onRestart. Each
 * response repaints all fields and recomputes which buttons, sections and status labels show. The
 * chosen payment method is kept as a code in the tag of tvDispatchHint, with its label as the
 * text. A pay tap reads that tag and then creates or renumbers an order, hands off to
 * ChargeActivity, or runs a payment inquiry. Results return through onSuccess, onFailure and
 * onActivityResult, which share paymethod, status and the order-number fields.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.utils.QrCodeUtil;
import com.zenlenix.utils.SystemUtil;
import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.WorkOrderDeatilsPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.BookMarkBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.bean.PayTypeBean;
import com.belrero.jiangxirescuejava.bean.WorkOrderBase;
import com.belrero.jiangxirescuejava.common.ApiConstant;
import com.belrero.jiangxirescuejava.mvp.contract.InterchangeableContract;
import com.belrero.jiangxirescuejava.mvp.model.InterchangeableModel;
import com.belrero.jiangxirescuejava.mvp.presenter.InterchangeablePresenter;
import com.belrero.jiangxirescuejava.utlis.DialogHelper;
import com.belrero.jiangxirescuejava.widget.dialog.ComfirmDialog;
import com.belrero.jiangxirescuejava.widget.dialog.SignaBottomDialog;
import com.belrero.jiangxirescuejava.widget.dialog.SignatureView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the view side of the interchangeable contract. The presenter reports results either
 * through the generic onSuccess/onFailure pair, told apart by integer codes, or through the named
 * callbacks further down. This class reacts by repainting views or starting the next request, so
 * the pay and sign listeners only exist after a detail load has attached them.
 */
public class WorkOrderDetailsActivity extends BaseActivity<InterchangeableModel, InterchangeablePresenter> implements InterchangeableContract.IInterchangeableView {
    @BindView(R.id.event_reportid)
    TextView eventReportid;//事件编号
    @BindView(R.id.tv_event_reportid)
    TextView tvEventReportid;
    @BindView(R.id.tv_order_rescues_time)
    TextView tvOrderRescuesTime;//救援时间
    @BindView(R.id.tv_order_from)
    TextView tvOrderFrom;//接警平台
    @BindView(R.id.tv_need_help_type)
    TextView tvNeedHelpType;//需求类型
    @BindView(R.id.tv_dispatch_teammate)
    TextView tvDispatchTeammate;
    @BindView(R.id.tv_dispatch_teammate1)
    TextView tvDispatchTeammate1;//调度班组
    @BindView(R.id.tv_dispatch_car)
    TextView tvDispatchCar;//调度救援车辆
    @BindView(R.id.tv_freewayname)
    TextView tvFreewayname;
    @BindView(R.id.tv_freewaydirection)
    TextView tvFreewaydirection;
    @BindView(R.id.tv_freewaypoint)
    TextView tvFreewaypoint;
    @BindView(R.id.tv_rescuetype)
    TextView tvRescuetype;
    @BindView(R.id.tv_driverphone)
    TextView tvDriverphone;
    @BindView(R.id.tv_drivername)
    TextView tvDrivername;
    @BindView(R.id.tv_driverberescuedvehplate)
    TextView tvDriverberescuedvehplate;
    @BindView(R.id.tv_drivercartype)
    TextView tvDrivercartype;
    @BindView(R.id.tv_rescur_project)
    TextView tvRescurProject;
    @BindView(R.id.tv_rescue_address)
    TextView tvRescueAddress;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_no_pay_money)
    TextView tvNoPayMoney;
    @BindView(R.id.tv_nopaymoney)
    TextView tvNopaymoney;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_dispatch_hint)
    TextView tvDispatchHint;
    @BindView(R.id.tv_ccnopaymoney)
    TextView tvCcnopaymoney;
    @BindView(R.id.btn_replace_1)
    Button select;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_ccpaytype)
    TextView tvCcpaytype;
    @BindView(R.id.tv_ccdispatch_hint)
    TextView tvCcdispatchHint;
    @BindView(R.id.tv_ccpay_total)
    TextView tvCcpayTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.iv_invoice)
    ImageView invoice;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_well)
    TextView tvWell;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_no_pay)
    LinearLayout llNoPay;
    @BindView(R.id.ll_cc)
    LinearLayout llCc;
    @BindView(R.id.ll_ccfee)
    LinearLayout llCcfee;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_goods_view)
    LinearLayout llGoodsView;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.ll_vehicle_storage)
    LinearLayout llVehicleStorage;

    @BindView(R.id.tv_ccpay_status)
    TextView tvCcpayStatus;

    //存场信息
    @BindView(R.id.tv_field)
    TextView tvField;

    /**
     * 救援费用
     */
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    /**
     * Payment method code for the pending pay action. It is refreshed from the tvDispatchHint tag
     * on each pay tap and then read by the later callbacks (CHANGE_ORDERNO in onSuccess, the bookmark
     * result and onActivityResult), so all of them act on the method chosen at tap time.
     */
    String paymethod;//付款方式
    /**
     * Method code in effect before the last picker choice; onFailure with UPDATE_PAYMETHOD writes it back into
     * the tag so a rejected change leaves the previous method selected.
     */
    String oldPaymethod;//上一个付款方式
    /**
     * Payment result kept for resubmission: set before paymentCallback in onActivityResult, reused
     * by showPostPayDialog when PAYMENT_CALLBACK arrives, and set to null when a cancelled payment reports
     * any response code other than PBS010.
     */
    PayResultBean payBean;
    /**
     * Label shown before the last picker choice, restored together with oldPaymethod on UPDATE_PAYMETHOD.
     */
    String oldPayType;//老的方式
    /**
     * Rescue-fee status code from getBulustatus. The code's own labels show 118000 as 待支付, 118010
     * as 已支付 and 118020 as 已退款; onActivityResult only forwards a SUCCESS transaction while it is
     * still 118000.
     */
    String status;//支付状态

    /**
     * 存储照片
     */
    private WorkOrderDeatilsPhotoAdapter photoAdapter;
    /**
     * Photo URLs shown in the goods grid; replaced by the comma-split list from the storage info
     * when that string is non-empty.
     */
    private List<String> photoList;

    /**
     * 存场信息
     */
    @BindView(R.id.et_number_plate)
    TextView etNumberPlate;//车牌号
    @BindView(R.id.et_arrears_m)
    TextView etArrearsM;//欠费金额
    @BindView(R.id.tv_warehousing_time)
    TextView tvWarehousingTime;
    @BindView(R.id.et_reason)
    TextView etReason;
    @BindView(R.id.et_cc_car_type)
    TextView etCcCarType;
    @BindView(R.id.ll_goods_long)
    LinearLayout llGoodsLong;
    @BindView(R.id.et_goods_long)
    TextView etGoodsLong;
    @BindView(R.id.ll_goods_cube)
    LinearLayout llGoodsCube;
    @BindView(R.id.et_goods_cube)
    TextView etGoodsCube;
    @BindView(R.id.ll_exp)
    LinearLayout llExp;
    @BindView(R.id.ll_well)
    LinearLayout llWell;
    /**
     * Invoice URL encoded into the QR bitmap when handler message 1 runs; it is assigned just
     * before that message is sent.
     */
    private String url;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    @BindView(R.id.ll_rescue)
    LinearLayout llRescue;//相关费用
    /**
     * Screen width in pixels, read once in initView and used only to size the QR code.
     */
    private int width;
    @BindView(R.id.btn_replace)
    Button btn_replace;
    /**
     * Payment methods offered by the picker. The same list instance is handed to initPayTypePop,
     * whose selection listener indexes into it, so PAY_TYPE refills it in place instead of
     * assigning a new list.
     */
    List<PayTypeBean> payTypeList;
    private OptionsPickerView payTypeView;
    @BindView(R.id.ll_tuotyperemark)
    LinearLayout llTuotyperemark;
    @BindView(R.id.tv_tuotyperemark)
    TextView tvTuotyperemark;
    @BindView(R.id.ll_qiangremark)
    LinearLayout llQiangremark;
    @BindView(R.id.tv_qiangremark)
    TextView tvQiangremark;
    @BindView(R.id.ll_diaoremark)
    LinearLayout llDiaoremark;
    @BindView(R.id.tv_diaoremark)
    TextView tvDiaoremark;
    @BindView(R.id.ll_emptytyperemark)
    LinearLayout llEmptytyperemark;
    @BindView(R.id.tv_emptytyperemark)
    TextView tvEmptytyperemark;
    @BindView(R.id.ll_transport)
    LinearLayout llTransport;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.ll_tuomoney)
    LinearLayout llTuomoney;
    @BindView(R.id.tv_tuomoney)
    TextView tvTuomoney;
    @BindView(R.id.ll_qiangmoney1)
    LinearLayout llQiangmoney1;
    @BindView(R.id.tv_qiangmoney1)
    TextView tvQiangmoney1;
    @BindView(R.id.ll_qiangqgmoney)
    LinearLayout llQiangqgmoney;
    @BindView(R.id.tv_qiangqgmoney)
    TextView tvQiangqgmoney;
    @BindView(R.id.ll_qiangxsmoney)
    LinearLayout llQiangxsmoney;
    @BindView(R.id.tv_qiangxsmoney)
    TextView tvQiangxsmoney;
    @BindView(R.id.ll_diaomoney)
    LinearLayout llDiaomoney;
    @BindView(R.id.tv_diaomoney)
    TextView tvDiaomoney;
    @BindView(R.id.ll_bymoney)
    LinearLayout llBymoney;
    @BindView(R.id.tv_bymoney)
    TextView tvBymoney;
    @BindView(R.id.ll_rentmoney)
    LinearLayout llRentmoney;
    @BindView(R.id.tv_rentmoney)
    TextView tvRentmoney;
    @BindView(R.id.ll_emptymoney)
    LinearLayout llEmptymoney;
    @BindView(R.id.tv_emptymoney)
    TextView tvEmptymoney;
    @BindView(R.id.ll_tuodiaomoney)
    LinearLayout llTuodiaomoney;
    @BindView(R.id.tv_tuodiaomoney)
    TextView tvTuodiaomoney;
    @BindView(R.id.ll_jieshachemoney)
    LinearLayout llJieshachemoney;
    @BindView(R.id.tv_jieshachemoney)
    TextView tvJieshachemoney;
    @BindView(R.id.ll_chaizhoumoney)
    LinearLayout llChaizhoumoney;
    @BindView(R.id.tv_chaizhoumoney)
    TextView tvChaizhoumoney;

    @BindView(R.id.ll_all_money)
    LinearLayout llAllMoney;
    /**
     * Bottom signature pad created in initDialog; takeSignPermission opens it only once camera and
     * both storage permissions are held.
     */
    private SignaBottomDialog signaBottomDialog;
    /**
     * Order number handed to ChargeActivity or saveSignImg; taken from oldeOrderNo when that is
     * set, otherwise from the storage-fee order number shown in tvOrderNo.
     */
    String orderNo;
    /**
     * Freshly generated order number for createOrder or changeOrderNo; CHANGE_ORDERNO uses it for the
     * next step and then promotes it to oldeOrderNo.
     */
    String newOrderNo;
    /**
     * Order number currently attached to the rescue fee, loaded from getOrder_no. When it is empty
     * a new order is created; otherwise the existing order is renumbered from it.
     */
    String oldeOrderNo;
    /**
     * QR bitmap built by handler message 1 and pushed into the invoice view by message 2; it stays
     * null until message 1 succeeds, in which case message 2 does nothing.
     */
    Bitmap bitmap;
    /**
     * Amount passed to onCallPayComponent under CHANGE_ORDERNO. Each detail load overwrites this default
     * with getPaymoney.
     */
    String money = "0.01";
    /**
     * Latest detail bean, stored only by onSuccessRescueAppCapitalGetSupplementDetail. The
     * bookmark and service-standard return paths read its not-paid amount for method 117042, so
     * they depend on that load having completed.
     */
    private WorkOrderBase resultBean;
    boolean isFirstLoad = true;
    /**
     * Rescue record id from the intent extras, defaulting to an empty string. Every detail,
     * resend, order and signature request is keyed by it, and detail loads are skipped while it is
     * empty.
     */
    private String berescuedid;
    /**
     * Dispatch id from the intent extras, used for the service-standard bookmark lookup and passed
     * on to ServiceStandardActivity.
     */
    private String dispatchid;
    /**
     * Signature information block. It is shown when a signature image exists or, once something is
     * paid, for method 117042, and it is hidden again for user type 108010.
     */
    @BindView(R.id.tv_info)
    LinearLayout info;//签字信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set. Without a bundle both ids stay null;
        // TextUtils.isEmpty treats null as empty, so no detail request is sent.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            berescuedid = bundle.getString("berescuedid","");
            dispatchid = bundle.getString("dispatchid","");
        }
        setContentView(R.layout.activity_work_order_details1);

    }

    @Override
    protected void onRestart() {
        // Reloads the detail whenever the screen comes back to the foreground, for example after
        // ServiceStandardActivity returns, so statuses, buttons and order numbers reflect server
        // changes made in the meantime.
        super.onRestart();
        if (!TextUtils.isEmpty(berescuedid)) {
            presenter.rescueAppCapitalGetSupplementDetail(berescuedid);
        }
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("");
        // Example: on a 1080-pixel-wide screen the QR code in handleMessage is built at 1080 / 2 -
        // 100 = 440 pixels.
        width = SystemUtil.getScreenWidth(this);
        // The first detail request; its response fills every view and attaches the pay and sign
        // listeners.
        if (!TextUtils.isEmpty(berescuedid)) {
            presenter.rescueAppCapitalGetSupplementDetail(berescuedid);
        }

        /**
         * 存储照片
         */
        payTypeList = new ArrayList<>();
        photoList = new ArrayList<>();
        photoAdapter = new WorkOrderDeatilsPhotoAdapter(this, photoList);
        // Two-column photo grid with a spacing of 10 between cells, backed by photoList through
        // the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, 10, false);
        rvPhotos.setLayoutManager(layoutManager);
        rvPhotos.setAdapter(photoAdapter);
        rvPhotos.addItemDecoration(decoration);
        // The print entry calls rescueAppCapitalResend, whose success callback reports an invoice
        // SMS as sent. The entry is only made visible when the not-paid amount reads exactly 0 or
        // 0.0.
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.rescueAppCapitalResend(berescuedid);
            }
        });
        // Builds the picker bound to tvDispatchHint before any data arrives; payTypeList is still
        // empty here and is filled later by PAY_TYPE.
        initPayTypePop(tvDispatchHint, payTypeList);
        // An empty tag keeps getTag().toString() in the picker listener from hitting a null tag
        // before the first detail load sets the method code.
        tvDispatchHint.setTag("");
        btn_replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the list has not arrived yet, the tap only requests it; the user has to tap
                // again to open the picker once PAY_TYPE has filled it.
                if (payTypeList.size() != 0) {
                    payTypeView.show();
                } else {
                    presenter.getPayType();
                }

            }
        });
        // Prefetches the payment methods so the first tap on the replace button can open the
        // picker directly.
        presenter.getPayType();

        // The signature pad is created last; it is only opened from the sign button, which a
        // detail load attaches later.
        initDialog();


    }

    @Override
    public void onFailure(String extraMsg, int extraCode) {
        // The message is shown for every code before the switch decides on any extra handling.
        Toasty.error(this, extraMsg).show();
        switch (extraCode) {
            // UPDATE_PAYMETHOD: the method change was rejected, so the label and code saved when the
            // picker changed them are written back.
            case UPDATE_PAYMETHOD:
                tvDispatchHint.setText(oldPayType);
                tvDispatchHint.setTag(oldPaymethod);
                break;
            // PAYMENT_CALLBACK: a payment result is still waiting to be submitted; the dialog offers to
            // resend payBean or leave the screen.
            case PAYMENT_CALLBACK:
                showPostPayDialog();
                break;
            default:
                break;
        }

    }

    /**
     * 判断是否动态获取权限
     */
    private void takeSignPermission() {
        // Runtime permission checks only exist from Android 6.0 on; older versions grant at
        // install time, so the pad opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int state1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int state2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int state3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // -1 is PackageManager.PERMISSION_DENIED; one missing permission is enough to request
            // all three together under request code 102.
            if (state1 == -1 || state2 == -1 || state3 == -1) {
                String[] strings = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                requestPermissions(strings, 102);
            } else {
                signaBottomDialog.showDialog();
            }
        } else {
            signaBottomDialog.showDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the live permission state instead of reading grantResults, so the pad opens
        // only when all three are granted now. Any denial leaves the screen unchanged and shows no
        // message.
        int state1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int state2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int state3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (requestCode == 102 && state1 != -1 && state2 != -1 && state3 != -1) {
            signaBottomDialog.showDialog();
        }
    }

    private void initDialog() {
        // The confirm listener does nothing when the pad reports no signature, warns with 请先签字
        // when it has no bitmap, and otherwise saves and uploads the drawing.
        signaBottomDialog = new SignaBottomDialog(this, new SignaBottomDialog.onConfirmListener() {
            @Override
            public void onConfirm(SignatureView view) {
                if (view.isSign()) {
                    if (view.getBitMap() == null) {
                        Toasty.warning(WorkOrderDetailsActivity.this, "请先签字").show();
                        return;
                    }
                    long time = System.currentTimeMillis();
                    // The file is named after the current time in milliseconds, as in
                    // <millis>.jpg, in the external storage root, so repeated signatures get
                    // distinct files.
                    String path = Environment.getExternalStorageDirectory() + "/" + time + ".jpg";
                    // A failed save is printed and reported, and nothing is uploaded.
                    try {
                        view.save(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toasty.error(WorkOrderDetailsActivity.this, "签名保存失败").show();
                        return;
                    }
                    Map<String, RequestBody> fileTypeBody = new HashMap<>();
                    // Multipart form: a fileType part with the text IMG, and the image file under
                    // the part name multipartFiles with the saved file's name.
                    fileTypeBody.put("fileType", RequestBody.create(MediaType.parse("multipart/form-data"), "IMG"));
                    List<MultipartBody.Part> fileList = new ArrayList<>();
                    File file = new File(path);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("multipartFiles", file.getName(), requestBody);
                    fileList.add(part);
                    // Uploads the signature. setSignImg is the view callback that receives an
                    // image URL and saves it against the order.
                    presenter.rescueAppUserFile(fileTypeBody, fileList);
                }
            }
        });
        //设置签名笔的宽度
        signaBottomDialog.setPaintWidth(14);
    }


    @Override
    public void onBackPressed() {
        //关闭手写板
        signaBottomDialog.hideDialog();
        // Hiding the signature pad before the default back handling keeps it from being left open
        // while the activity finishes.
        super.onBackPressed();
    }

    @Override
    public void onSuccess(BaseDataBean extraData, int extraCode) {
        // Generic success callback keyed by result code: DEFAULT carries a detail record, PAY_TYPE the
        // payment methods, and CHANGE_ORDERNO continues a payment with newOrderNo.
        switch (extraCode) {
            case DEFAULT:
                // This copy of the detail rendering keeps the bean in a local variable, so the
                // resultBean field is not updated here and the pay listener below reads the local
                // bean. Unlike the named detail callback, its pay tap skips the service-standard
                // bookmark check.
                WorkOrderBase resultBean = extraData.getResultBean(WorkOrderBase.class);
                if (resultBean != null) {
                    tvEventReportid.setText(resultBean.getRescueno());
                    tvOrderRescuesTime.setText(resultBean.getOrderrescuestime());
                    tvOrderFrom.setText(resultBean.getOrderfrom());
                    tvNeedHelpType.setText(resultBean.getNeedhelptype());
                    tvDispatchTeammate1.setText(resultBean.getDispatchteammate());
                    tvDispatchCar.setText(resultBean.getDispatchcar());
                    tvFreewayname.setText(resultBean.getRoadname());
                    tvFreewaydirection.setText(resultBean.getDirectionname());
                    tvFreewaypoint.setText(resultBean.getMiles());
                    tvRescuetype.setText(resultBean.getTypename());
                    tvDriverphone.setText(resultBean.getCarownphone());
                    tvDrivername.setText(resultBean.getBerescuedvehowner());
                    tvDriverberescuedvehplate.setText(resultBean.getBerescuedvehicleplate());
                    tvDrivercartype.setText(resultBean.getCartypename());
                    tvRescurProject.setText(resultBean.getOrder_no());
                    tvRescueAddress.setText(resultBean.getRescueMoney());
                    tvAllMoney.setText(resultBean.getTotalMoney());
                    tvNoPayMoney.setText(resultBean.getNotPayMoney());
                    // The print entry appears only for the literal strings 0.0 or 0. For example,
                    // 0 shows it, while 0.00, 12.5 or an empty amount hide it.
                    if (TextUtils.isEmpty(resultBean.getNotPayMoney())) {
                        tvPrint.setVisibility(View.GONE);
                    } else if (resultBean.getNotPayMoney().equals("0.0") || resultBean.getNotPayMoney().equals("0")) {
                        tvPrint.setVisibility(View.VISIBLE);
                    } else {
                        tvPrint.setVisibility(View.GONE);
                    }
                    tvPaytype.setText("救援费用");
                    money = resultBean.getPaymoney();
                    status = resultBean.getBulustatus();

                    // An empty rescue status hides the fee section; nothing in this class makes it
                    // visible again.
                    if (TextUtils.isEmpty(status)) {
                        llRescue.setVisibility(View.GONE);
                        status = "";
                    }
                    // Both buttons start hidden on every load and only the pending branch below
                    // shows them again, so a reload after payment removes them.
                    tvPay.setVisibility(View.GONE);
                    btn_replace.setVisibility(View.GONE);

                    // A stored signature image takes precedence: it is shown and the sign button
                    // hidden regardless of payment status.
                    if (!TextUtils.isEmpty(resultBean.getSignImg())) {
                        info.setVisibility(View.VISIBLE);
                        Glide.with(this).load(resultBean.getSignImg()).into(ivSign);
                        ivSign.setVisibility(View.VISIBLE);
                        select.setVisibility(View.GONE);

                    } else {
                        String ccstatus = resultBean.getCcstatus();
                        // A missing storage status counts as 118000, so a record without storage
                        // fees is judged by the rescue status alone.
                        if (TextUtils.isEmpty(ccstatus)) {
                            ccstatus = "118000";
                        }
                        // When both fees are still 118000 there is no signature UI. Otherwise the
                        // sign button shows, and the info block appears only for method 117042,
                        // which the label mapping below calls 聚合收款.
                        if (status.equals("118000") && ccstatus.equals("118000")) {//未支付
                            info.setVisibility(View.GONE);
                            ivSign.setVisibility(View.GONE);
                            select.setVisibility(View.GONE);
                        } else {//已支付
                            if (resultBean.getPaymethod().equals("117042")) {  //聚合收款
                                info.setVisibility(View.VISIBLE);
                            } else {  //非聚合收款，签字不显示，签字按钮显示
                                info.setVisibility(View.GONE);
                            }
                            ivSign.setVisibility(View.GONE);
                            select.setVisibility(View.VISIBLE);
                        }
                    }
                    // The listener is attached again on each load; a tap checks permissions before
                    // opening the signature pad.
                    select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            takeSignPermission();
                        }
                    });

                    // Pending status shows the pay and replace buttons and hides the signature
                    // row. Paid or refunded status shows the signature row only for 117042. Any
                    // other status gets a blank label.
                    if (status.equals("118000")) {
                        //待支付
                        tvPayStatus.setText("待支付");
                        llSign.setVisibility(View.GONE);
                        ivSign.setVisibility(View.GONE);
                        tvPay.setVisibility(View.VISIBLE);
                        btn_replace.setVisibility(View.VISIBLE);
                    } else if (status.equals("118010")) {
                        //已支付
                        tvPayStatus.setText("已支付");
                        if (resultBean.getPaymethod().equals("117042")) {
                            llSign.setVisibility(View.VISIBLE);
                        }
                    } else if (status.equals("118020")) {
                        //已退款
                        tvPayStatus.setText("已退款");
                        if (resultBean.getPaymethod().equals("117042")) {
                            llSign.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvPayStatus.setText("");
                    }

                    // Snapshot used by later taps: the order number, the method as both its
                    // current and previous value, and the method code in the tag, which the picker
                    // and the pay tap read.
                    oldeOrderNo = resultBean.getOrder_no();
                    paymethod = resultBean.getPaymethod();
                    oldPaymethod = resultBean.getPaymethod();
                    tvDispatchHint.setTag(paymethod);
                    // Maps the method code to its label. 117040 is labelled 未收款; when no order
                    // number exists, one is generated so the order row shows a value. The pay tap
                    // refuses this code until another method is picked.
                    if (paymethod.equals("117000")) {
                        tvDispatchHint.setText("支付宝");
                    } else if (paymethod.equals("117010")) {
                        tvDispatchHint.setText("微信");
                    } else if (paymethod.equals("117015")) {
                        tvDispatchHint.setText("银联");
                    } else if (paymethod.equals("117020")) {
                        tvDispatchHint.setText("刷卡");
                    } else if (paymethod.equals("117041")) {
                        tvDispatchHint.setText("转账");
                    } else if (paymethod.equals("117042")) {
                        tvDispatchHint.setText("聚合收款");
                    } else if (paymethod.equals("117040")) {
                        if (oldeOrderNo == null) {
                            oldeOrderNo = orderNo();
                        }
                        tvRescurProject.setText(oldeOrderNo);
                        tvDispatchHint.setText("未收款");
                    } else {
                        // An unknown code gets a blank label, while the tag still carries the
                        // code.
                        tvDispatchHint.setText("");
                    }
                    // Kept so UPDATE_PAYMETHOD can restore the label after a rejected change.
                    oldPayType = tvDispatchHint.getText().toString();

                    // Each remark or fee value goes to setTextViewText together with its own row
                    // container and text view.
                    setTextViewText(llTuotyperemark, tvTuotyperemark, resultBean.getTuotyperemark());
                    setTextViewText(llQiangremark, tvQiangremark, resultBean.getQiangremark());
                    setTextViewText(llDiaoremark, tvDiaoremark, resultBean.getDiaoremark());
                    setTextViewText(llEmptytyperemark, tvEmptytyperemark, resultBean.getEmptytyperemark());
                    setTextViewText(llTransport, tvTransport, resultBean.getByremark());
                    setTextViewText(llTuomoney, tvTuomoney, resultBean.getTuomoney());
                    setTextViewText(llQiangmoney1, tvQiangmoney1, resultBean.getQiangmoney1());
                    setTextViewText(llQiangqgmoney, tvQiangqgmoney, resultBean.getQiangqgmoney());
                    setTextViewText(llQiangxsmoney, tvQiangxsmoney, resultBean.getQiangxsmoney());
                    setTextViewText(llDiaomoney, tvDiaomoney, resultBean.getDiaomoney());
                    setTextViewText(llBymoney, tvBymoney, resultBean.getBymoney());
                    setTextViewText(llRentmoney, tvRentmoney, resultBean.getRentmoney());
                    setTextViewText(llEmptymoney, tvEmptymoney, resultBean.getEmptymoney());
                    setTextViewText(llTuodiaomoney, tvTuodiaomoney, resultBean.getDiaotfdton());
                    setTextViewText(llJieshachemoney, tvJieshachemoney, resultBean.getQiangjscmoney());
                    setTextViewText(llChaizhoumoney, tvChaizhoumoney, resultBean.getQiangccdzmoney());


                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The method comes from the tag at tap time, so a picker choice made
                            // after the load takes effect without a reload.
                            paymethod = tvDispatchHint.getTag().toString();
                            if (!TextUtils.isEmpty(paymethod) && paymethod.equals("117040")) {
                                Toasty.warning(WorkOrderDetailsActivity.this, "请选择付款方式").show();
                                return;
                            }
                            // 117041 (labelled 转账): update the stored method, then create an order
                            // with a new number when none exists, or renumber the existing one.
                            // CHANGE_ORDERNO later continues with newOrderNo, so it is assigned before
                            // either request.
                            if (paymethod.equals("117041")) {
                                isFirstLoad = false;
                                String tvRescueAddress = WorkOrderDetailsActivity.this.tvRescueAddress.getText().toString().trim();
                                //更新付款方式
                                presenter.updatePayMethod(berescuedid, paymethod);
                                if (TextUtils.isEmpty(oldeOrderNo)) {
                                    newOrderNo = orderNo();
                                    //创建订单
                                    presenter.createOrder(berescuedid, newOrderNo, tvRescueAddress, paymethod);
                                } else {
                                    newOrderNo = orderNo();
                                    presenter.changeOrderNo(oldeOrderNo, newOrderNo);
                                }
                            } else if (paymethod.equals("117042")) {
                                // 117042: the not-paid amount must parse as a number.
                                // DecimalFormat 0.00 pads it to two decimals, so 12.5 becomes
                                // 12.50 and 3 becomes 3.00 before ChargeActivity receives it.
                                float money = Float.parseFloat(resultBean.getNotPayMoney());
                                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                                String p = decimalFormat.format(money);//format 返回的是字符串
                                // The rescue order number is preferred; without one, the
                                // storage-fee order number from tvOrderNo is used.
                                if (oldeOrderNo != null) {
                                    orderNo = oldeOrderNo;
                                } else {
                                    orderNo = tvOrderNo.getText().toString();
                                }
                                startActivity(new Intent(WorkOrderDetailsActivity.this, ChargeActivity.class)
                                        .putExtra("money", p)
                                        .putExtra("orderNo", orderNo)
                                        .putExtra("scene", "0")
                                        .putExtra("berescuedid", berescuedid));
                                // This screen closes after the handoff, so a refreshed view only
                                // appears when it is opened again.
                                finish();
                            } else {
                                // Any other method starts a payment inquiry on the current order
                                // number, falls back to the storage-fee order number, and shows
                                // 工单异常 when neither exists.
                                if (oldeOrderNo != null) {
                                    //调取支付查询
                                    presenter.onCallInquireComponent(oldeOrderNo);
                                } else {
                                    String tvOrderNo = WorkOrderDetailsActivity.this.tvOrderNo.getText().toString();
                                    if (!TextUtils.isEmpty(tvOrderNo)) {
                                        presenter.onCallInquireComponent(WorkOrderDetailsActivity.this.tvOrderNo.getText().toString());
                                    } else {
                                        Toasty.info(WorkOrderDetailsActivity.this, "工单异常").show();
                                    }
                                }
                            }
                        }
                    });

                    // Runs after all other visibility decisions, so users whose type is 108010 get
                    // no pay, replace or signature-info controls from this load.
                    if (JXApp.getInstance().getUserBean().getType().equals("108010")) {
                        tvPay.setVisibility(View.GONE);
                        btn_replace.setVisibility(View.GONE);
                        info.setVisibility(View.GONE);
                    }

                    String cc = resultBean.getCc();
                    // The storage flag arrives as text, and both 1 and 1.0 count as set; any other
                    // value hides the storage sections.
                    if (cc.equals("1.0") || cc.equals("1")) {
                        llCc.setVisibility(View.VISIBLE);
                        llCcfee.setVisibility(View.VISIBLE);

                    } else {
                        llCc.setVisibility(View.GONE);
                        llCcfee.setVisibility(View.GONE);
                    }
                    WorkOrderBase.CcpayinfoBean ccpayinfo = resultBean.getCcpayinfo();
                    // Without storage payment info the fee row is hidden even when the flag is
                    // set.
                    if (ccpayinfo != null) {
                        tvOrderNo.setText(ccpayinfo.getOrder_no());
                        tvCcpaytype.setText("存场费用");

                        // Storage status labels differ from the rescue ones: an unknown non-empty
                        // code reads as 待支付 here, while an unknown rescue status shows a blank
                        // label.
                        if (TextUtils.isEmpty(resultBean.getCcstatus())) {
                            tvCcpayStatus.setText("");
                        } else if (resultBean.getCcstatus().equals("118010")) {
                            tvCcpayStatus.setText("已支付");
                        } else if (resultBean.getCcstatus().equals("118020")) {
                            tvCcpayStatus.setText("已退款");
                        } else {
                            tvCcpayStatus.setText("待支付");
                        }
                        tvCcdispatchHint.setText(ccpayinfo.getPaytype());
                        tvCcpayTotal.setText(resultBean.getCcMoney());
                    } else {
                        llCcfee.setVisibility(View.GONE);
                    }
                    // The invoice QR appears only when there is an invoice URL, the method is
                    // 117041 or 117042, and at least one of the rescue or storage statuses is
                    // 118010.
                    if (!TextUtils.isEmpty(resultBean.getInvoiceUrl()) && (paymethod.equals("117041") || paymethod.equals("117042"))) {
                        boolean isRescueRs = false;
                        boolean isCcstatusRs = false;
                        if (!TextUtils.isEmpty(status) && status.equals("118010")) {
                            isRescueRs = true;
                        }
                        if (!TextUtils.isEmpty(resultBean.getCcstatus()) && resultBean.getCcstatus().equals("118010")) {
                            isCcstatusRs = true;
                        }
                        if (isRescueRs || isCcstatusRs) {
                            url = resultBean.getInvoiceUrl();
                            // Message 1 builds the bitmap after 100 ms. Message 2 is queued 500 ms
                            // later with a further 200 ms delay, so it displays the bitmap about
                            // 700 ms after this call, well after the build on the same main-thread
                            // queue.
                            handler.sendEmptyMessageDelayed(1, 100);
                            invoice.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    handler.sendEmptyMessageDelayed(2, 200);
                                }
                            }, 500);
                        } else {
                            llInvoice.setVisibility(View.GONE);
                        }
                    } else {
                        llInvoice.setVisibility(View.GONE);
                    }

                    WorkOrderBase.CcinfoBean ccinfo = resultBean.getCcinfo();
                    // Storage details fill the storage section. The plate is copied from the
                    // rescued-vehicle plate view set earlier in this same pass, so this line must
                    // stay after that one.
                    if (ccinfo != null) {
                        tvField.setText(ccinfo.getCcparkname());
                        etNumberPlate.setText(tvDriverberescuedvehplate.getText().toString().trim());
                        etArrearsM.setText(ccinfo.getNopaymoney());
                        tvWarehousingTime.setText(ccinfo.getInstoragetime());
                        etReason.setText(ccinfo.getCcreason());
                        etCcCarType.setText(ccinfo.getCccartypename());
                        // A hasgoods value of 0 reads 无 and hides the length, volume, the two
                        // yes/no rows and the photos; any other value reads 有. Nothing here shows
                        // those rows again on a later load.
                        tvGoods.setText(ccinfo.getHasgoods().equals("0") ? "无" : "有");
                        if (ccinfo.getHasgoods().equals("0")) {
                            llGoodsLong.setVisibility(View.GONE);
                            llGoodsCube.setVisibility(View.GONE);
                            llExp.setVisibility(View.GONE);
                            llWell.setVisibility(View.GONE);
                            llPhotos.setVisibility(View.GONE);
                        }
                        // Numbers get unit suffixes as plain text: a length of 4.2 shows as 4.2 m
                        // and a volume of 30 as 30 m³.
                        etGoodsLong.setText(ccinfo.getGoodlength() + " m");
                        etGoodsCube.setText(ccinfo.getCubenum() + " m³");
                        tvExp.setText(ccinfo.getHasyrybw().equals("0") ? "无" : "有");
                        tvWell.setText(ccinfo.getHasbzsfwh().equals("0") ? "否" : "是");
                        // Photos arrive as one comma-separated string, so a.jpg,b.jpg gives two
                        // grid items. A null or empty string leaves the previous list in the
                        // adapter.
                        String photos = ccinfo.getPhotos();
                        if (photos != null&&!photos.equals("")) {
                            // Arrays.asList gives a fixed-size list backed by the split array, so
                            // this list cannot be grown in place.
                            List<String> photoList = Arrays.asList(photos.split(","));
                            this.photoList = photoList;
                            photoAdapter.setPhotosList(photoList);
                        }
                    }
                }
                break;
            case PAY_TYPE:
                List<PayTypeBean> payTypeBeans = extraData.getResultList(new TypeToken<List<PayTypeBean>>() {
                });
                // Refilled in place because the picker listener holds this same list. Entries with
                // id 117040 (labelled 未收款) are then removed, so that choice is not offered in the
                // picker.
                payTypeList.clear();
                payTypeList.addAll(payTypeBeans);
                for (int i = 0; i < payTypeList.size(); i++) {
                    if (payTypeList.get(i).getId().equals("117040")) {
                        payTypeList.remove(i);
                    }
                }
                break;
            case CHANGE_ORDERNO: {
                //转账时保存信息（支付方式和订单号），其他方式调起支付
                if (paymethod.equals("117041")) {
                    // For 117041 the new order number and method are saved without calling a
                    // payment component. Every other method launches the payment component with
                    // the amount from the last detail load.
                    presenter.saveNoPayInfo(berescuedid, newOrderNo, paymethod);
                } else {

                    //调取支付
                    presenter.onCallPayComponent(paymethod, newOrderNo, money);
                }
                // The new number becomes the current order, so later inquiries, signatures and
                // renumbering use it.
                oldeOrderNo = newOrderNo;
            }
        }


    }



    /**
     * Created on the activity's thread, so the QR is built on the main thread. Message 1 builds
     * the bitmap and any other message displays it; exceptions are only printed and leave the
     * previous image in place.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    // The size is half the screen width minus 100 pixels, with the decoded app
                    // icon resource as the logo; a 720-pixel screen gives 260.
                    bitmap = QrCodeUtil.createQRCodeWithLogo(url, width / 2 - 100, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_icon_188));
                } else {
                    // Covers message 2 arriving after message 1 failed or before any bitmap
                    // exists.
                    if (bitmap != null && invoice != null) {
                        invoice.setImageBitmap(bitmap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };


    @Override
    public void NopaySuccess(BaseDataBean bean) {
        // Shows the server message and closes the screen.
        Toasty.success(WorkOrderDetailsActivity.this, bean.getMsg()).show();
        try {
            Intent intent = new Intent(WorkOrderDetailsActivity.this, PrinterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("berescuedid", berescuedid);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Toasty.error(WorkOrderDetailsActivity.this, e.getMessage()).show();
        }
    }

    @Override
    public void setSignImg(String urlPath) {
        // Receives the uploaded signature URL. The image replaces the sign button, and the URL is
        // saved against the rescue record and the chosen order number; onSaveSuccess then confirms
        // with a toast.
        Glide.with(this).load(urlPath).into(ivSign);
        ivSign.setVisibility(View.VISIBLE);
        select.setVisibility(View.GONE);
        //上传签字图片和单号
        if (oldeOrderNo != null) {
            orderNo = oldeOrderNo;
        } else {
            orderNo = tvOrderNo.getText().toString();
        }
        presenter.saveSignImg(urlPath, berescuedid, orderNo);
    }

    @Override
    public void onSaveSuccess() {
        Toasty.success(this, "签名成功").show();
    }

    @Override
    public void paymentCallbackSuccess(String status, String msg) {
        if (status.toUpperCase().equals("OK")) {
            Toasty.success(this, msg).show();
            print();
        } else {
            Toasty.error(this, msg).show();
            showPostPayDialog();
        }
    }

    @Override
    public void onSuccessRescueAppCapitalGetSupplementDetail(BaseDataBean bean) {
        // Unlike DEFAULT, this bean is also stored in the resultBean field, which the bookmark
        // and service-standard return paths need for method 117042.
        WorkOrderBase resultBean = bean.getResultBean(WorkOrderBase.class);
        this.resultBean = resultBean;
        if (resultBean != null) {
            tvEventReportid.setText(resultBean.getRescueno());
            tvOrderRescuesTime.setText(resultBean.getOrderrescuestime());
            tvOrderFrom.setText(resultBean.getOrderfrom());
            tvNeedHelpType.setText(resultBean.getNeedhelptype());
            tvDispatchTeammate1.setText(resultBean.getDispatchteammate());
            tvDispatchCar.setText(resultBean.getDispatchcar());
            tvFreewayname.setText(resultBean.getRoadname());
            tvFreewaydirection.setText(resultBean.getDirectionname());
            tvFreewaypoint.setText(resultBean.getMiles());
            tvRescuetype.setText(resultBean.getTypename());
            tvDriverphone.setText(resultBean.getCarownphone());
            tvDrivername.setText(resultBean.getBerescuedvehowner());
            tvDriverberescuedvehplate.setText(resultBean.getBerescuedvehicleplate());
            tvDrivercartype.setText(resultBean.getCartypename());
            tvRescurProject.setText(resultBean.getOrder_no());
            tvRescueAddress.setText(resultBean.getRescueMoney());
            tvAllMoney.setText(resultBean.getTotalMoney());
            tvNoPayMoney.setText(resultBean.getNotPayMoney());
            if (TextUtils.isEmpty(resultBean.getNotPayMoney())) {
                tvPrint.setVisibility(View.GONE);
            } else if (resultBean.getNotPayMoney().equals("0.0") || resultBean.getNotPayMoney().equals("0")) {
                tvPrint.setVisibility(View.VISIBLE);
            } else {
                tvPrint.setVisibility(View.GONE);
            }
            tvPaytype.setText("救援费用");
            money = resultBean.getPaymoney();
            status = resultBean.getBulustatus();

            if (TextUtils.isEmpty(status)) {
                llRescue.setVisibility(View.GONE);
                status = "";
            }
            tvPay.setVisibility(View.GONE);
            btn_replace.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(resultBean.getSignImg())) {
                info.setVisibility(View.VISIBLE);
                Glide.with(this).load(resultBean.getSignImg()).into(ivSign);
                ivSign.setVisibility(View.VISIBLE);
                select.setVisibility(View.GONE);

            } else {
                String ccstatus = resultBean.getCcstatus();
                if (TextUtils.isEmpty(ccstatus)) {
                    ccstatus = "118000";
                }
                if (status.equals("118000") && ccstatus.equals("118000")) {//未支付
                    info.setVisibility(View.GONE);
                    ivSign.setVisibility(View.GONE);
                    select.setVisibility(View.GONE);
                } else {//已支付
                    if (resultBean.getPaymethod().equals("117042")) {  //聚合收款
                        info.setVisibility(View.VISIBLE);
                    } else {  //非聚合收款，签字不显示，签字按钮显示
                        info.setVisibility(View.GONE);
                    }
                    ivSign.setVisibility(View.GONE);
                    select.setVisibility(View.VISIBLE);
                }
            }
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    takeSignPermission();
                }
            });

            if (status.equals("118000")) {
                //待支付
                tvPayStatus.setText("待支付");
                llSign.setVisibility(View.GONE);
                ivSign.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                btn_replace.setVisibility(View.VISIBLE);
            } else if (status.equals("118010")) {
                //已支付
                tvPayStatus.setText("已支付");
                if (resultBean.getPaymethod().equals("117042")) {
                    llSign.setVisibility(View.VISIBLE);
                }
            } else if (status.equals("118020")) {
                //已退款
                tvPayStatus.setText("已退款");
                if (resultBean.getPaymethod().equals("117042")) {
                    llSign.setVisibility(View.VISIBLE);
                }
            } else {
                tvPayStatus.setText("");
            }

            oldeOrderNo = resultBean.getOrder_no();
            paymethod = resultBean.getPaymethod();
            oldPaymethod = resultBean.getPaymethod();
            tvDispatchHint.setTag(paymethod);
            if (paymethod.equals("117000")) {
                tvDispatchHint.setText("支付宝");
            } else if (paymethod.equals("117010")) {
                tvDispatchHint.setText("微信");
            } else if (paymethod.equals("117015")) {
                tvDispatchHint.setText("银联");
            } else if (paymethod.equals("117020")) {
                tvDispatchHint.setText("刷卡");
            } else if (paymethod.equals("117041")) {
                tvDispatchHint.setText("转账");
            } else if (paymethod.equals("117042")) {
                tvDispatchHint.setText("聚合收款");
            } else if (paymethod.equals("117040")) {
                if (oldeOrderNo == null) {
                    oldeOrderNo = orderNo();
                }
                tvRescurProject.setText(oldeOrderNo);
                tvDispatchHint.setText("未收款");
            } else {
                tvDispatchHint.setText("");
            }
            oldPayType = tvDispatchHint.getText().toString();

            setTextViewText(llTuotyperemark, tvTuotyperemark, resultBean.getTuotyperemark());
            setTextViewText(llQiangremark, tvQiangremark, resultBean.getQiangremark());
            setTextViewText(llDiaoremark, tvDiaoremark, resultBean.getDiaoremark());
            setTextViewText(llEmptytyperemark, tvEmptytyperemark, resultBean.getEmptytyperemark());
            setTextViewText(llTransport, tvTransport, resultBean.getByremark());
            setTextViewText(llTuomoney, tvTuomoney, resultBean.getTuomoney());
            setTextViewText(llQiangmoney1, tvQiangmoney1, resultBean.getQiangmoney1());
            setTextViewText(llQiangqgmoney, tvQiangqgmoney, resultBean.getQiangqgmoney());
            setTextViewText(llQiangxsmoney, tvQiangxsmoney, resultBean.getQiangxsmoney());
            setTextViewText(llDiaomoney, tvDiaomoney, resultBean.getDiaomoney());
            setTextViewText(llBymoney, tvBymoney, resultBean.getBymoney());
            setTextViewText(llRentmoney, tvRentmoney, resultBean.getRentmoney());
            setTextViewText(llEmptymoney, tvEmptymoney, resultBean.getEmptymoney());
            setTextViewText(llTuodiaomoney, tvTuodiaomoney, resultBean.getDiaotfdton());
            setTextViewText(llJieshachemoney, tvJieshachemoney, resultBean.getQiangjscmoney());
            setTextViewText(llChaizhoumoney, tvChaizhoumoney, resultBean.getQiangccdzmoney());


            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap only validates the method and then asks for the service-standard
                    // bookmark. The payment step itself runs in
                    // onSuccessRescueAppWorkbenchGetBookMark or after ServiceStandardActivity
                    // returns.
                    paymethod = tvDispatchHint.getTag().toString();
                    if (!TextUtils.isEmpty(paymethod) && paymethod.equals("117040")) {
                        Toasty.warning(WorkOrderDetailsActivity.this, "请选择付款方式").show();
                        return;
                    }

                    //先查询服务标准书签，再进入支付
                    if (!dispatchid.equals("")) {
                        // Bookmark lookup for this dispatch, with an empty first argument and 1 as
                        // the third. An empty dispatchid ends the tap with 服务器异常 instead.
                        presenter.rescueAppWorkbenchGetBookMark("",dispatchid,"1");
                    } else {
                        Toasty.error(WorkOrderDetailsActivity.this, "服务器异常").show();
                    }



                }
            });

            // As in DEFAULT, applied last so it overrides the status branches above.
            if (JXApp.getInstance().getUserBean().getType().equals("108010")) {
                tvPay.setVisibility(View.GONE);
                btn_replace.setVisibility(View.GONE);
                info.setVisibility(View.GONE);
            }

            String cc = resultBean.getCc();
            if (cc.equals("1.0") || cc.equals("1")) {
                llCc.setVisibility(View.VISIBLE);
                llCcfee.setVisibility(View.VISIBLE);

            } else {
                llCc.setVisibility(View.GONE);
                llCcfee.setVisibility(View.GONE);
            }
            WorkOrderBase.CcpayinfoBean ccpayinfo = resultBean.getCcpayinfo();
            if (ccpayinfo != null) {
                tvOrderNo.setText(ccpayinfo.getOrder_no());
                tvCcpaytype.setText("存场费用");

                if (TextUtils.isEmpty(resultBean.getCcstatus())) {
                    tvCcpayStatus.setText("");
                } else if (resultBean.getCcstatus().equals("118010")) {
                    tvCcpayStatus.setText("已支付");
                } else if (resultBean.getCcstatus().equals("118020")) {
                    tvCcpayStatus.setText("已退款");
                } else {
                    tvCcpayStatus.setText("待支付");
                }
                tvCcdispatchHint.setText(ccpayinfo.getPaytype());
                tvCcpayTotal.setText(resultBean.getCcMoney());
            } else {
                llCcfee.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resultBean.getInvoiceUrl()) && (paymethod.equals("117041") || paymethod.equals("117042"))) {
                boolean isRescueRs = false;
                boolean isCcstatusRs = false;
                if (!TextUtils.isEmpty(status) && status.equals("118010")) {
                    isRescueRs = true;
                }
                if (!TextUtils.isEmpty(resultBean.getCcstatus()) && resultBean.getCcstatus().equals("118010")) {
                    isCcstatusRs = true;
                }
                if (isRescueRs || isCcstatusRs) {
                    url = resultBean.getInvoiceUrl();
                    handler.sendEmptyMessageDelayed(1, 100);
                    invoice.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            handler.sendEmptyMessageDelayed(2, 200);
                        }
                    }, 500);
                } else {
                    llInvoice.setVisibility(View.GONE);
                }
            } else {
                llInvoice.setVisibility(View.GONE);
            }

            WorkOrderBase.CcinfoBean ccinfo = resultBean.getCcinfo();
            if (ccinfo != null) {
                tvField.setText(ccinfo.getCcparkname());
                etNumberPlate.setText(tvDriverberescuedvehplate.getText().toString().trim());
                etArrearsM.setText(ccinfo.getNopaymoney());
                tvWarehousingTime.setText(ccinfo.getInstoragetime());
                etReason.setText(ccinfo.getCcreason());
                etCcCarType.setText(ccinfo.getCccartypename());
                tvGoods.setText(ccinfo.getHasgoods().equals("0") ? "无" : "有");
                if (ccinfo.getHasgoods().equals("0")) {
                    llGoodsLong.setVisibility(View.GONE);
                    llGoodsCube.setVisibility(View.GONE);
                    llExp.setVisibility(View.GONE);
                    llWell.setVisibility(View.GONE);
                    llPhotos.setVisibility(View.GONE);
                }
                etGoodsLong.setText(ccinfo.getGoodlength() + " m");
                etGoodsCube.setText(ccinfo.getCubenum() + " m³");
                tvExp.setText(ccinfo.getHasyrybw().equals("0") ? "无" : "有");
                tvWell.setText(ccinfo.getHasbzsfwh().equals("0") ? "否" : "是");
                String photos = ccinfo.getPhotos();
                if (photos != null&&!photos.equals("")) {
                    List<String> photoList = Arrays.asList(photos.split(","));
                    this.photoList = photoList;
                    photoAdapter.setPhotosList(photoList);
                }
            }
        }
    }


    @Override
    public void onFailureRescueAppCapitalGetSupplementDetail(String extraMsg) {
        // A failed detail load only shows the message; the views keep whatever the previous load
        // set.
        Toasty.error(this, extraMsg).show();
    }

    @Override
    public void onSuccessRescueAppCapitalResend(BaseDataBean extraData) {
        // Confirmation for the resend request started from the print entry.
        Toasty.success(this, "发送开票短信成功").show();
    }

    @Override
    public void onFailureRescueAppCapitalResend(String extraMsg) {
        Toasty.error(this, extraMsg).show();
    }

    @Override
    public void onSuccessRescueAppWorkbenchGetBookMark(BaseDataBean result) {
        // A non-empty bookmark id lets the payment proceed with the same three-way split as the
        // DEFAULT pay tap. An empty id first sends the user to ServiceStandardActivity, and its
        // OK result resumes the split in onActivityResult.
        BookMarkBean bookMarkBean = result.getResultBean(BookMarkBean.class);
        if (!bookMarkBean.getId().equals("")) {
            if (paymethod.equals("117041")) {
                isFirstLoad = false;
                String tvRescueAddress = WorkOrderDetailsActivity.this.tvRescueAddress.getText().toString().trim();
                //更新付款方式
                presenter.updatePayMethod(berescuedid, paymethod);
                if (TextUtils.isEmpty(oldeOrderNo)) {
                    newOrderNo = orderNo();
                    //创建订单
                    presenter.createOrder(berescuedid, newOrderNo, tvRescueAddress, paymethod);
                } else {
                    newOrderNo = orderNo();
                    presenter.changeOrderNo(oldeOrderNo, newOrderNo);
                }
            } else if (paymethod.equals("117042")) {
                // Reads the stored field, so the detail load must have completed; the amount is
                // formatted to two decimals as in the other branches.
                float money = Float.parseFloat(resultBean.getNotPayMoney());
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                String p = decimalFormat.format(money);//format 返回的是字符串
                if (oldeOrderNo != null) {
                    orderNo = oldeOrderNo;
                } else {
                    orderNo = tvOrderNo.getText().toString();
                }
                startActivity(new Intent(WorkOrderDetailsActivity.this, ChargeActivity.class)
                        .putExtra("money", p)
                        .putExtra("orderNo", orderNo)
                        .putExtra("scene", "0")
                        .putExtra("berescuedid", berescuedid));
                finish();
            } else {
                if (oldeOrderNo != null) {
                    //调取支付查询
                    presenter.onCallInquireComponent(oldeOrderNo);
                } else {
                    String tvOrderNo = WorkOrderDetailsActivity.this.tvOrderNo.getText().toString();
                    if (!TextUtils.isEmpty(tvOrderNo)) {
                        presenter.onCallInquireComponent(WorkOrderDetailsActivity.this.tvOrderNo.getText().toString());
                    } else {
                        Toasty.info(WorkOrderDetailsActivity.this, "工单异常").show();
                    }
                }
            }

        } else {
            // Started for a result under INTENT_SERVICE, so the payment resumes only if that
            // screen returns RESULT_OK.
            Intent intent = new Intent(this, ServiceStandardActivity.class);
            intent.putExtra("dispatchid", dispatchid);
            startActivityForResult(intent, INTENT_SERVICE);

        }
    }

    /**
     * Request code for ServiceStandardActivity. It is kept distinct from REQ_PAY, the request code
     * whose results carry payment extras in onActivityResult.
     */
    private int INTENT_SERVICE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code REQ_PAY returns a payment result in its extras; the branches below decide
        // whether to confirm it, retry with a new order number, or report it.
        if (ApiConstant.REQ_PAY == requestCode) {
            switch (resultCode) {
                // Within RESULT_OK, nothing happens without data or extras, or when resp_code is
                // not 00.
                case RESULT_OK:
                    if (data == null) {
                        return;
                    }
                    Bundle b = data.getExtras();
                    if (b != null) {
                        PayResultBean payResultBean = new PayResultBean();
                        // PayResultBean fills itself from the returned extras.
                        payResultBean.onResult(b);
                        if (payResultBean.getResp_code().equals("00")) {
                            String trans_status = payResultBean.getTrans_status();
                            //当返回支付结果不为空时，且为成功时，直接调取支付结果回调
                            if (trans_status != null && !TextUtils.isEmpty(trans_status)) {
                                // A non-empty trans_status means a transaction status was
                                // reported. An empty one is handled in the else branch as a fresh
                                // payment to confirm.
                                switch (trans_status) {
                                    case "SUCCESS":
                                        // SUCCESS triggers the callback only while the rescue fee
                                        // is still 118000, using the original order number and the
                                        // inquire index. The bean is kept in payBean for a resend
                                        // through PAYMENT_CALLBACK.
                                        if (status.equals("118000")) {
                                            payResultBean.setBerescuedid(berescuedid);
                                            payResultBean.setOrder_no(payResultBean.getOri_order_no());
                                            payResultBean.setOnCallindex("inquire");
                                            this.payBean = payResultBean;
                                            //直接调取支付回调
                                            presenter.paymentCallback(payResultBean);
                                        }
                                        break;
                                    // Any other transaction status starts over: update the method
                                    // and create or renumber the order with a new number, as the
                                    // transfer path does.
                                    default:
                                        isFirstLoad = false;
                                        String tvRescueAddress = WorkOrderDetailsActivity.this.tvRescueAddress.getText().toString().trim();
                                        //更新付款方式
                                        presenter.updatePayMethod(berescuedid, paymethod);
                                        if (TextUtils.isEmpty(oldeOrderNo)) {
                                            newOrderNo = orderNo();
                                            //创建订单
                                            presenter.createOrder(berescuedid, newOrderNo, tvRescueAddress, paymethod);
                                        } else {
                                            newOrderNo = orderNo();
                                            presenter.changeOrderNo(oldeOrderNo, newOrderNo);
                                        }
                                        break;

                                }
                            } else {
                                // With no transaction status the result is submitted with the pay
                                // index, and the pay and replace buttons are hidden so the same
                                // fee cannot be started twice from this screen.
                                payResultBean.setBerescuedid(berescuedid);
                                payResultBean.setOnCallindex("pay");
                                this.payBean = payResultBean;
                                //直接调取支付回调
                                presenter.paymentCallback(payResultBean);
                                tvPay.setVisibility(View.GONE);
                                btn_replace.setVisibility(View.GONE);
                            }


                        }
                    }
                    break;
                case RESULT_CANCELED:
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    String resp_code = bundle.getString("resp_code");
                    // PBS010 on cancel also restarts with a new order number. Any other code logs
                    // every extra, shows resp_msg and drops the stored payment result.
                    if ("PBS010".equals(resp_code)) {
                        isFirstLoad = false;
                        String tvRescueAddress = WorkOrderDetailsActivity.this.tvRescueAddress.getText().toString().trim();
                        //更新付款方式
                        presenter.updatePayMethod(berescuedid, paymethod);
                        if (TextUtils.isEmpty(oldeOrderNo)) {
                            newOrderNo = orderNo();
                            //创建订单
                            presenter.createOrder(berescuedid, newOrderNo, tvRescueAddress, paymethod);
                        } else {
                            newOrderNo = orderNo();
                            presenter.changeOrderNo(oldeOrderNo, newOrderNo);
                        }
                        break;
                    } else {
                        for (String key : bundle.keySet()) {
                            Log.e("Bundle Content", "Key=" + key + ", content=" + bundle.getString(key));
                        }
                        Toasty.info(this, bundle.getString("resp_msg")).show();
                        payBean = null;
                    }


                    break;
                // Any other result code only shows 查询失败.
                default:
                    Toasty.warning(this, "查询失败").show();

            }


        } else if (INTENT_SERVICE == requestCode) {
            // Returning OK from the service-standard screen resumes the same method split as the
            // bookmark success path; any other result leaves the payment unstarted.
            if (RESULT_OK == resultCode) {
                if (paymethod.equals("117041")) {
                    isFirstLoad = false;
                    String tvRescueAddress = WorkOrderDetailsActivity.this.tvRescueAddress.getText().toString().trim();
                    //更新付款方式
                    presenter.updatePayMethod(berescuedid, paymethod);
                    if (TextUtils.isEmpty(oldeOrderNo)) {
                        newOrderNo = orderNo();
                        //创建订单
                        presenter.createOrder(berescuedid, newOrderNo, tvRescueAddress, paymethod);
                    } else {
                        newOrderNo = orderNo();
                        presenter.changeOrderNo(oldeOrderNo, newOrderNo);
                    }
                } else if (paymethod.equals("117042")) {
                    float money = Float.parseFloat(resultBean.getNotPayMoney());
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String p = decimalFormat.format(money);//format 返回的是字符串
                    if (oldeOrderNo != null) {
                        orderNo = oldeOrderNo;
                    } else {
                        orderNo = tvOrderNo.getText().toString();
                    }
                    startActivity(new Intent(WorkOrderDetailsActivity.this, ChargeActivity.class)
                            .putExtra("money", p)
                            .putExtra("orderNo", orderNo)
                            .putExtra("scene", "0")
                            .putExtra("berescuedid", berescuedid));
                    finish();
                } else {
                    if (oldeOrderNo != null) {
                        //调取支付查询
                        presenter.onCallInquireComponent(oldeOrderNo);
                    } else {
                        String tvOrderNo = WorkOrderDetailsActivity.this.tvOrderNo.getText().toString();
                        if (!TextUtils.isEmpty(tvOrderNo)) {
                            presenter.onCallInquireComponent(WorkOrderDetailsActivity.this.tvOrderNo.getText().toString());
                        } else {
                            Toasty.info(WorkOrderDetailsActivity.this, "工单异常").show();
                        }
                    }
                }
            }

        }
    }

    /**
     * A failed bookmark lookup is silent, so the pay tap has no visible effect.
     */
    @Override
    public void onFailureRescueAppWorkbenchGetBookMark(String extraMsg) {
    }

    private void showPostPayDialog() {
        // The first listener (取消) dismisses the dialog and leaves the screen. The second (确定)
        // resends the stored payBean through paymentCallback.
        DialogHelper.showComfirmDialog(WorkOrderDetailsActivity.this, "提示", "你有一条支付信息待提交", "取消", "确定", new ComfirmDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        }, new ComfirmDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog) {
                dialog.dismiss();
                //提交待提交的支付信息
                presenter.paymentCallback(payBean);
            }
        });
    }

    private String orderNo() {
        UserInfo userInfo = JXApp.getInstance().getUserInfo();
        String userid = userInfo.getUserid();
        // Concatenates the current time in milliseconds, the last five characters of the user id
        // and the user status as text. For example, time 1234567890123, user id A1234567 and
        // status 1 give 1234567890123345671. The user id needs at least five characters for the
        // substring.
        return System.currentTimeMillis()
                + userid.substring(userid.length() - 5, userid.length()) + userInfo.getStatus();
    }


    /**
     * Opens PrinterActivity for this rescue record, passing berescuedid in a bundle.
     */
    private void print() {
        Intent intent = new Intent(this, PrinterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("berescuedid", berescuedid);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initPayTypePop(TextView tv, List<PayTypeBean> list) {
        payTypeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The index options1 refers into the shared list. The previous tag and label are
                // saved as oldPaymethod and oldPayType before the new name and id are written, so
                // UPDATE_PAYMETHOD can undo the change.
                PayTypeBean payTypeBean = list.get(options1);
                oldPaymethod = tv.getTag().toString().trim();
                oldPayType = tv.getText().toString().trim();
                tv.setText(payTypeBean.getName());
                tv.setTag(payTypeBean.getId());

            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Custom picker footer: the confirm view delivers the current selection to the
                // listener above through returnData and closes; the hide view only closes without
                // changing the method.
                final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                TextView tvHitd = v.findViewById(R.id.tv_hide);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payTypeView.returnData();
                        payTypeView.dismiss();
                    }
                });
                tvHitd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payTypeView.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false).build();
        // setPicker receives the shared list instance that PAY_TYPE later refills.
        payTypeView.setPicker(list);
        payTypeView.setDialogOutSideCancelable();
    }


}
