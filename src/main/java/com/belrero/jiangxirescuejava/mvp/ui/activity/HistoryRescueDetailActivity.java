/*
 * Shows the stored details of one rescue dispatch order and lets the user refund its rescue fee
 * (slot 0) or its storage fee (slot 1). onCreate reads the dispatch id from the intent. initView,
 * an override from the base activity, sets up the track list and photo grid and asks the presenter
 * for the details; onRestart asks again. The presenter answers through onHistoryRescueSuccess,
 * which fills the views and stores each slot's order number and pay type. A refund button either
 * opens RefundActivity with the details as JSON or calls the presenter's refund component. The
 * result arrives in onActivityResult and is posted through paymentCallback, and showPostPayDialog
 * offers to resend it on failure.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.utils.TimeUtils;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.Gson;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.HistoryRescueDetailAdapter;
import com.belrero.jiangxirescuejava.adapter.WorkOrderDeatilsPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.HistoryRescueBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.common.ApiConstant;
import com.belrero.jiangxirescuejava.mvp.contract.HistoryRescueDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.HistoryRescueDetailModel;
import com.belrero.jiangxirescuejava.mvp.presenter.HistoryRescueDetailPresenter;
import com.belrero.jiangxirescuejava.utlis.DialogHelper;
import com.belrero.jiangxirescuejava.widget.dialog.ComfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryRescueDetailActivity extends BaseActivity<HistoryRescueDetailModel, HistoryRescueDetailPresenter>
        implements HistoryRescueDetailContract.IHistoryRescueDetailView {
    /**
     * Shows the rescue fee's pay method name; the refund click and the hide-on-"转账" check read
     * this text back, so it also drives routing.
     */
    @BindView(R.id.tv_dispatch_hint)
    TextView tvDispatchHint;
    /**
     * Storage-fee counterpart of tvDispatchHint, read the same way by the second refund button.
     */
    @BindView(R.id.tv_dispatch_hint1)
    TextView tvDispatchHint1;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_rescues_time)
    TextView tvOrderRescuesTime; // 求救时间
    @BindView(R.id.tv_order_from)
    TextView tvOrderFrom;
    @BindView(R.id.tv_rescur_project_type)
    TextView tvRescurProjectType;
    @BindView(R.id.tv_rescue_address_1)
    TextView tvRescueAddress1;
    @BindView(R.id.tv_dispatch_man)
    TextView tvDispatchMan;
    @BindView(R.id.tv_dispatch_teammate_1)
    TextView tvDispatchTeammate1;
    @BindView(R.id.tv_dispatch_car)
    TextView tvDispatchCar;
    @BindView(R.id.tv_Remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_need_help_plate)
    TextView tvNeedHelpPlate;
    @BindView(R.id.tv_need_help_inways)
    TextView tvNeedHelpInways;
    @BindView(R.id.tv_need_help_man)
    TextView tvNeedHelpMan;
    @BindView(R.id.tv_need_help_phone)
    TextView tvNeedHelpPhone;
    @BindView(R.id.tv_need_help_type)
    TextView tvNeedHelpType;
    @BindView(R.id.rv_track)
    RecyclerView rv_track;
    /**
     * Track adapter; it keeps the trackList instance passed to it, so the list is refilled in
     * place rather than replaced.
     */
    private HistoryRescueDetailAdapter adapter;
    /**
     * Comes from the launching intent's "dispatchid" extra. It is empty when the extra is missing
     * and null when the intent has no extras at all, and it is sent unchanged with every detail
     * request.
     */
    private String dispatchid;
    /**
     * Rescue number from the last loaded details.
     */
    private String rescueno;

    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.ll_cc)
    LinearLayout llCc;
    @BindView(R.id.tv_rescur_project)
    TextView tvRescurProject;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_rescur_project1)
    TextView tvRescurProject1;
    @BindView(R.id.tv_paytype1)
    TextView tvPaytype1;
    @BindView(R.id.tv_pay_status1)
    TextView tvPayStatus1;
    @BindView(R.id.tv_paymoney1)
    TextView tvPaymoney1;
    @BindView(R.id.tv_dispatch_teammate)
    TextView tvDispatchTeammate;
    @BindView(R.id.et_number_plate)
    TextView etNumberPlate;
    @BindView(R.id.et_goods_long)
    TextView etGoodsLong;
    @BindView(R.id.et_goods_cube)
    TextView etGoodsCube;
    @BindView(R.id.rv_ccphotos)
    RecyclerView rvCcPhotos;
    private WorkOrderDeatilsPhotoAdapter photoAdapter;
    /**
     * Replaced by a fixed-size list from Arrays.asList whenever photos are loaded, so it cannot be
     * added to after that.
     */
    private List<String> photoList;
    /**
     * Shared with the track adapter; cleared and refilled on each load.
     */
    private List<HistoryRescueBean.TrackBean> trackList;

    @BindView(R.id.tv_field)
    TextView tvField; // 停车场
    @BindView(R.id.tv_cc_car_type)
    TextView tvCcCarType; // 车类型
    @BindView(R.id.et_arrears_m)
    TextView etArrearsM;//欠款
    @BindView(R.id.tv_warehousing_time)
    TextView tvWarehousingTime;//入库时间
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_well)
    TextView tvWell;
    @BindView(R.id.et_reason)
    TextView etReason;
    @BindView(R.id.btn_refund)
    Button btnRefund;
    @BindView(R.id.ll_track)
    LinearLayout llTrack;
    @BindView(R.id.ll_goods_view)
    LinearLayout llGoodsView;
    @BindView(R.id.ll_vehicle_storage)
    LinearLayout llVehicleStorage;
    @BindView(R.id.event_reportid)
    TextView eventReportid;
    @BindView(R.id.tv_consumption_cancellation)
    TextView tvConsumptionCancellation;
    @BindView(R.id.tv_return_goods)
    TextView tvReturnGoods;
    @BindView(R.id.tv_rescue_address)
    TextView tvRescueAddress;
    @BindView(R.id.phone_line)
    LinearLayout phoneLine;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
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
    @BindView(R.id.tv_nopaymoney)
    TextView tvNopaymoney;
    @BindView(R.id.btn_refund1)
    Button btnRefund1;
    @BindView(R.id.btn_call)
    Button btnCall;
    /**
     * Slot of the last refund button pressed: 0 for the rescue fee, 1 for the storage fee.
     * onActivityResult reads it to pick the order number and the button to hide.
     */
    private int scene;
    /**
     * Id from the rescue details, copied into every pay result sent back.
     */
    private String berescuedid = "";
    /**
     * Order numbers of the rescue (slot 0) and storage (slot 1) fees, set by setFeeData and used
     * by refund and onActivityResult.
     */
    private String oldOrderNo = "";
    private String oldOrderNo1 = "";
    /**
     * Set to true for rescue status 118010 and false for 118020. Any other status keeps the value
     * from an earlier load.
     */
    private boolean isRefund = false;
    /**
     * Pay method codes per slot as passed to the refund component. setFeeData rewrites 117020 to
     * "10" or "11".
     */
    private String payType = "";
    private String payType1 = "";

    @BindView(R.id.ll_init)
    LinearLayout llInit;
    @BindView(R.id.tv_init)
    TextView tvInit;
    @BindView(R.id.pay_info)
    LinearLayout payInfo;
    @BindView(R.id.ll_resfee)
    LinearLayout llResfee;
    @BindView(R.id.ll_ccfee)
    LinearLayout llCcfee;
    /**
     * The rescue's can_reset_bulu value, assigned inside the condition in onHistoryRescueSuccess.
     */
    private String canreset;
    /**
     * Last pay result sent to paymentCallback, kept so the dialog's confirm button can resend the
     * same object.
     */
    private PayResultBean payBean;
    /**
     * Details from the last successful load; serialized to JSON for RefundActivity.
     */
    private HistoryRescueBean historyRescueBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // With no extras, dispatchid stays null.
        if (bundle != null) {
            dispatchid = bundle.getString("dispatchid", "");
        }
        setContentView(R.layout.activity_history_rescue_detail);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the details when the screen comes back to the front, for example after
        // RefundActivity closes, so pay status and refund buttons match the latest data.
        presenter.getHistoryRescueDetail(dispatchid);
    }

    @OnClick({R.id.btn_refund, R.id.tv_init})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_init:
                break;
            case R.id.btn_refund:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("工单详情");
        // trackList is created here before the adapter that wraps it, and later loads only mutate
        // it.
        trackList = new ArrayList<>();
        adapter = new HistoryRescueDetailAdapter(trackList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_track.setLayoutManager(linearLayoutManager);
        rv_track.setAdapter(adapter);

        photoList = new ArrayList<>();
        photoAdapter = new WorkOrderDeatilsPhotoAdapter(this, photoList);
        // Two-column photo grid; the decoration is built with the same span count of 2 and a
        // spacing of 10.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(
                2, 10, false);
        rvCcPhotos.setLayoutManager(gridLayoutManager);
        rvCcPhotos.setAdapter(photoAdapter);
        rvCcPhotos.addItemDecoration(spacingItemDecoration);

        // Runs after both adapters exist, because the success callback writes into trackList and
        // photoAdapter.
        presenter.getHistoryRescueDetail(dispatchid);

        btnRefund.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stored in the field as well as sent in the intent, because a result coming back
                // in onActivityResult is routed by the field.
                scene = 0;
                Intent intent1 = new Intent(HistoryRescueDetailActivity.this, RefundActivity.class);
                // Sends whatever the last load left in historyRescueBean.
                String historyBean = new Gson().toJson(historyRescueBean);
                intent1.putExtra("historyBean", historyBean);
                intent1.putExtra("scene", scene);
                // If this fee's pay method name contains "聚合收款", the refund is handled by
                // RefundActivity, otherwise refund() calls the pay component directly with the
                // stored pay type.
                if (tvDispatchHint.getText().toString().contains("聚合收款")) {
                    startActivity(intent1);
                } else {
                    refund(payType, 0);
                }

            }
        });
        btnRefund1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the rescue button, but for slot 1.
                scene = 1;
                Intent intent1 = new Intent(HistoryRescueDetailActivity.this, RefundActivity.class);
                String historyBean = new Gson().toJson(historyRescueBean);
                intent1.putExtra("historyBean", historyBean);
                intent1.putExtra("scene", scene);

                // Routing is decided by the storage fee's pay method name in tvDispatchHint1, and
                // the refund uses payType1.
                if (tvDispatchHint1.getText().toString().contains("聚合收款")) {
                    startActivity(intent1);
                } else {

                    refund(payType1, 1);
                }

            }
        });

        tvInit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset link only shows a warning toast; it sends no request.
                Toasty.warning(HistoryRescueDetailActivity.this, "功能暂未开放").show();


            }
        });
    }

    /**
     * @param scene   0 救援费用 1存场费用
     */
    private void refund(String payType, int scene) {
        // Slot 0 takes its amount and order number from the rescue-fee views and fields, slot 1
        // from the storage-fee ones. The presenter is called in both cases, whatever those values
        // are.
        if (scene == 0) {
            // The amount is the text shown in tvPaymoney without its "元" suffix, e.g. "200元"
            // gives "200".
            String amount = tvPaymoney.getText().toString().replace("元", "").trim();
            if (!TextUtils.isEmpty(oldOrderNo)) {
                if (!TextUtils.isEmpty(amount)) {
                }
            }
            presenter.onCallRefundComponent(payType, oldOrderNo, amount);

        } else {
            // tvPaymoney1 holds the ccMoney that setFeeData wrote with a "元" suffix, so "35元"
            // gives "35".
            String amount1 = tvPaymoney1.getText().toString().replace("元", "").trim();
            if (!TextUtils.isEmpty(oldOrderNo1)) {
                if (!TextUtils.isEmpty(amount1)) {

                }
            }
            presenter.onCallRefundComponent(payType, oldOrderNo1, amount1);
        }
    }

    @Override
    public void onHistoryRescueSuccess(HistoryRescueBean historyRescueBeans) {
        // A null result changes nothing on screen and keeps the previous historyRescueBean.
        if (historyRescueBeans != null) {
            this.historyRescueBean = historyRescueBeans;
            String fee = historyRescueBeans.getFee();
            String cc = historyRescueBeans.getCc();
            // "1" shows the rescue-fee section and any other value hides it; cc works the same way
            // for the storage section.
            if (fee.equals("1")) {
                llFee.setVisibility(View.VISIBLE);
            } else {
                llFee.setVisibility(View.GONE);
            }
            if (cc.equals("1")) {
                llCc.setVisibility(View.VISIBLE);
            } else {
                llCc.setVisibility(View.GONE);
            }
            HistoryRescueBean.RescueBean rescue = historyRescueBeans.getRescue();
            List<HistoryRescueBean.FeeinfoBean> feeinfo = historyRescueBeans.getFeeinfo();
            HistoryRescueBean.CcinfoBean ccinfo = historyRescueBeans.getCcinfo();

            if (feeinfo != null) {
                // f is the first fee entry. It alone decides the reset link, the refund row and
                // the itemized amounts, while every entry goes through setFeeData.
                HistoryRescueBean.FeeinfoBean f = null;
                if (feeinfo.size() > 0) {
                    f = feeinfo.get(0);
                }
                // Each entry fills the block named by its paytype, so a later entry with the same
                // paytype overwrites an earlier one's views, order number and pay type.
                for (int i = 0; i < feeinfo.size(); i++) {
                    setFeeData(feeinfo.get(i));

                }
                // The reset link becomes visible only when can_reset_bulu is "1" and the first
                // fee's pay status is "118000". Nothing here hides it again on a later load.
                if (rescue != null && !TextUtils.isEmpty((canreset = rescue.getCan_reset_bulu())) && canreset.equals("1")) {
                    if (f!=null) {
                        if(f.getPaystatus().equals("118000")){
                            llInit.setVisibility(View.VISIBLE);

                        }
                    }
                }
                if (f != null) {
                    /** 退款 CODE
                     * can_refund=0 不可以退款
                     * can_refund=1 可以退款
                     */

                    /**
                     * 费用类型
                     * 0 -》救援费用
                     * 1 -》存场费用
                     */
                    if (Integer.valueOf(f.getCan_refund()) == 1) {
                        // The refund row follows the first fee's can_refund only; that value must
                        // parse as an integer.
                        llRefund.setVisibility(View.VISIBLE);
                    } else {
                        llRefund.setVisibility(View.GONE);
                    }
                    // The itemized amounts and remarks shown all come from the first fee entry,
                    // whichever slot it belongs to.
                    setTextViewText(llTuomoney, tvTuomoney, f.getTuomoney());
                    setTextViewText(llQiangmoney1, tvQiangmoney1, f.getQiangmoney1());
                    setTextViewText(llQiangqgmoney, tvQiangqgmoney, f.getQiangqgmoney());
                    setTextViewText(llQiangxsmoney, tvQiangxsmoney, f.getQiangxsmoney());
                    setTextViewText(llDiaomoney, tvDiaomoney, f.getDiaomoney());
                    setTextViewText(llBymoney, tvBymoney, f.getBymoney());
                    setTextViewText(llRentmoney, tvRentmoney, f.getRentmoney());
                    setTextViewText(llEmptymoney, tvEmptymoney, f.getEmptymoney());
                    setTextViewText(llTuotyperemark, tvTuotyperemark, f.getTuotyperemark());
                    setTextViewText(llQiangremark, tvQiangremark, f.getQiangremark());
                    setTextViewText(llDiaoremark, tvDiaoremark, f.getDiaoremark());
                    setTextViewText(llEmptytyperemark, tvEmptytyperemark, f.getEmptytyperemark());
                    // Runs after the setFeeData loop because it compares the pay method names that
                    // loop wrote. A name exactly equal to "转账" hides that slot's refund button
                    // even if setFeeData showed it.
                    if (tvDispatchHint.getText().equals("转账")) {
                        btnRefund.setVisibility(View.GONE);
                    }
                    if (tvDispatchHint1.getText().equals("转账")) {
                        btnRefund1.setVisibility(View.GONE);
                    }

                }
                // With no entries the whole pay section is hidden. With one storage-fee entry
                // (paytype "1") only the rescue-fee block is hidden.
                if (historyRescueBeans.getFeeinfo().size() == 0) {
                    payInfo.setVisibility(View.GONE);
                }
                if (historyRescueBeans.getFeeinfo().size() == 1) {
                    if (historyRescueBeans.getFeeinfo().get(0).getPaytype().equals("1")) {
                        llResfee.setVisibility(View.GONE);
                    }
                }
            } else {
                // A missing fee list hides the pay section as well.
                payInfo.setVisibility(View.GONE);
            }

            List<HistoryRescueBean.TrackBean> track = historyRescueBeans.getTrack();
            // A null or empty track hides the track section but leaves trackList with its previous
            // contents.
            if (track == null || track.size() == 0) {
                llTrack.setVisibility(View.GONE);
            } else {
                trackList.clear();
                trackList.addAll(track);
                adapter.notifyDataSetChanged();
                llTrack.setVisibility(View.VISIBLE);
            }

            if (rescue != null) {
                rescueno = rescue.getRescueno();
                tvOrderNumber.setText(rescue.getRescueno());
                tvOrderRescuesTime.setText(rescue.getCallhelptime());
                tvOrderFrom.setText(rescue.getSource());
                tvRescurProjectType.setText(rescue.getRescuetype());
                tvRescueAddress1.setText(rescue.getPlace());
                tvDispatchMan.setText(rescue.getInfomanname());
                tvDispatchTeammate1.setText(rescue.getDispatchmembernames());
                tvDispatchCar.setText(rescue.getDispatchvehiclename());
                tvRemarks.setText(rescue.getRemark());
                tvNeedHelpPlate.setText(rescue.getBerescuedvehicleplate());
                tvNeedHelpInways.setText(rescue.getCartype());
                tvNeedHelpMan.setText(rescue.getCallhelpname());
                tvNeedHelpPhone.setText(rescue.getCallhelpphone());
                tvNeedHelpType.setText(rescue.getProjectnames());
                // Status must be non-null here.
                String status = rescue.getStatus();
                if (status.equals("118020")) {
                    isRefund = false;
                } else if (status.equals("118010")) {
                    isRefund = true;
                }
                berescuedid = rescue.getBerescuedid();
            }
            if (ccinfo != null) {
                tvField.setText(ccinfo.getCcparkname());
                tvCcCarType.setText(ccinfo.getCccartypename());
                etArrearsM.setText(ccinfo.getNopaymoney());
                tvWarehousingTime.setText(ccinfo.getInstoragetime());
                etReason.setText(ccinfo.getCcreason());
                // "0" shows "无" and any other value shows "有"; the two flags below follow the same
                // rule.
                tvGoods.setText(ccinfo.getHasgoods().equals("0") ? "无" : "有");
                // Units are appended to the raw text, so a goodlength of "12" shows "12 m".
                etGoodsLong.setText(ccinfo.getGoodlength() + " " + "m");
                etGoodsCube.setText(ccinfo.getCubenum() + " " + "m³");
                tvExp.setText(ccinfo.getHasyrybw().equals("0") ? "无" : "有");
                tvWell.setText(ccinfo.getHasbzsfwh().equals("0") ? "否" : "是");
                String photos = ccinfo.getPhotos();
                // Photos arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two grid
                // items. A null or empty string leaves the earlier photos in place.
                if (photos != null && !photos.equals("")) {
                    List<String> list = photoList = Arrays.asList(photos.split(","));
                    photoAdapter.setPhotosList(list);
                }
            }
        }


    }

    @Override
    public void resetToNotBuluSuccess(String code, String message) {
        // The code is compared to "OK" without regard to case. Success shows a toast and closes
        // the screen; anything else shows the pending-refund dialog along with the server message.
        if (code.toUpperCase().equals("OK")) {
            Toasty.success(this, message).show();
            finish();
        } else {
            showPostPayDialog();
            Toasty.error(this, message).show();
        }
    }

    @Override
    public void paymentCallbackSuccess(String code, String message) {
        // Same handling as resetToNotBuluSuccess. On failure the dialog lets the user resend
        // payBean.
        if (code.toUpperCase().equals("OK")) {
            Toasty.success(this, message).show();
            finish();
        } else {
            showPostPayDialog();
            Toasty.error(this, message).show();
        }
    }

    @Override
    public void onPostPayMessageFaolure(String msg) {
        // A failed post of the pay result also offers to resend it.
        showPostPayDialog();
        Toasty.error(this, msg).show();
    }

    @Override
    public void onFailure(String message) {
        // Other presenter failures only show the message and keep the screen as it is.
        Toasty.error(this, message).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code REQ_PAY with RESULT_OK and non-null extras counts as a finished refund;
        // any other result is ignored.
        if (ApiConstant.REQ_PAY == requestCode) {
            if (RESULT_OK == resultCode) {
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // scene is whatever the last refund button press set. It picks the order
                        // number, the scene value sent, and the button hidden.
                        if (scene == 0) {
                            PayResultBean payResult = new PayResultBean();
                            // onResult fills the bean from the returned extras; berescuedid, the
                            // slot's order number and the scene are then added from this screen's
                            // state.
                            payResult.onResult(extras);
                            payResult.setBerescuedid(berescuedid);
                            payResult.setOrder_no(oldOrderNo);
                            payResult.setScene("0");
                            // Kept in payBean before posting, so showPostPayDialog can resend
                            // exactly this result if the callback fails.
                            payBean = payResult;
                            presenter.paymentCallback(payResult);
                            // Hidden at once, before the server answers, so this fee's button
                            // can't be pressed again on this screen.
                            btnRefund.setVisibility(View.GONE);
                        } else {
                            PayResultBean payResult = new PayResultBean();
                            payResult.onResult(extras);
                            payResult.setBerescuedid(berescuedid);
                            payResult.setOrder_no(oldOrderNo1);
                            payResult.setScene("1");
                            payBean = payResult;
                            presenter.paymentCallback(payResult);
                            // Slot 1 counterpart: hides the storage-fee refund button.
                            btnRefund1.setVisibility(View.GONE);
                        }

                    }
                }
            }
        }
    }


    /**
     * Writes one fee entry into the rescue-fee block when paytype is "0" and into the storage
     * block when it is "1"; any other paytype changes nothing. Each block gets its texts, refund
     * button state, order number and pay type for refund.
     */
    private void setFeeData(HistoryRescueBean.FeeinfoBean feeinfoBean) {
        if (feeinfoBean.getPaytype().equals("0")) {
            setTextViewText(tvPaytype, "救援费用");
            setTextViewText(tvRescurProject, feeinfoBean.getOrder_no());
            setTextViewText(tvPayStatus, feeinfoBean.getPaystatusname());
            setTextViewText(tvDispatchHint, feeinfoBean.getPaymethodname());
            // The amount is shown with a "元" suffix; refund strips it again to get the amount to
            // send.
            setTextViewText(tvPaymoney, feeinfoBean.getRescueMoney() + "元");
            // The refund button appears only when pay status is 118010 and the pay method is none
            // of 117040, 117041 or 117045. In every other case it is hidden.
            if (feeinfoBean.getPaystatus().equals("118010")) {
                if (!feeinfoBean.getPaymethod().equals("117040") && !feeinfoBean.getPaymethod().equals("117041")
                        && !feeinfoBean.getPaymethod().equals("117045")) {
                    btnRefund.setVisibility(View.VISIBLE);
                } else {
                    btnRefund.setVisibility(View.GONE);
                }
            } else {
                btnRefund.setVisibility(View.GONE);
            }
            oldOrderNo = feeinfoBean.getOrder_no();

            String paystatus = feeinfoBean.getPaystatus();
            String trans_time = feeinfoBean.getTrans_time();
            // Today's date as yyyy-MM-dd. trans_time must be in exactly this form to count as
            // same-day.
            String timetext = TimeUtils.getCurrTime("yyyy-MM-dd");
            // Any pay method code other than 117020 is passed on to the refund component
            // unchanged.
            payType = feeinfoBean.getPaymethod();

            // 117020: same-day transaction -> "10", otherwise "11"
            if (payType.equals("117020")) {
                if (!TextUtils.isEmpty(trans_time)) {
                    if (timetext.equals(trans_time)) {
                        payType = "10";
                    } else {
                        payType = "11";
                    }
                } else {
                    payType = "11";
                }
            }
        }
        if (feeinfoBean.getPaytype().equals("1")) {
            setTextViewText(tvPaytype1, "存场费用");
            setTextViewText(tvRescurProject1, feeinfoBean.getOrder_no());
            setTextViewText(tvPayStatus1, feeinfoBean.getPaystatusname());
            setTextViewText(tvDispatchHint1, feeinfoBean.getPaymethodname());
            setTextViewText(tvPaymoney1, feeinfoBean.getCcMoney() + "元");
            // Same button rule as the rescue block, applied to btnRefund1.
            if (feeinfoBean.getPaystatus().equals("118010")) {
                if (!feeinfoBean.getPaymethod().equals("117040") && !feeinfoBean.getPaymethod().equals("117041")
                        && !feeinfoBean.getPaymethod().equals("117045")) {
                    btnRefund1.setVisibility(View.VISIBLE);
                } else {
                    btnRefund1.setVisibility(View.GONE);
                }
            } else {
                btnRefund1.setVisibility(View.GONE);
            }
            oldOrderNo1 = feeinfoBean.getOrder_no();
            String paystatus1 = feeinfoBean.getPaystatus();
            String trans_time1 = feeinfoBean.getTrans_time();
            String timetext1 = TimeUtils.getCurrTime("yyyy-MM-dd");
            // Same 117020 rewrite as slot 0, applied to the storage fee's code.
            payType1 = feeinfoBean.getPaymethod();
            // 117020: same-day transaction -> "10", otherwise "11"
            if (payType1.equals("117020")) {
                if (!TextUtils.isEmpty(trans_time1)) {
                    if (timetext1.equals(trans_time1)) {
                        payType1 = "10";
                    } else {
                        payType1 = "11";
                    }
                } else {
                    payType1 = "11";
                }
            }
            // Only the storage container is shown here; onHistoryRescueSuccess can hide the rescue
            // container but never shows it.
            llCcfee.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Cancel closes the dialog and the screen, dropping the pending result. Confirm resends
     * payBean through paymentCallback, whose failure path can open this dialog again.
     */
    private void showPostPayDialog() {
        DialogHelper.showComfirmDialog(this, "提示",
                "你有一条退款信息待提交", "取消", "确定",
                new ComfirmDialog.DialogOnclick() {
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

    /**
     * Returns true only for type 107000, 107010 or 107020; any other non-null value gives false.
     */
    private boolean hasAuthority(String type) {
        if (type.equals("107000") || type.equals("107010") ||
                type.equals("107020")) {
            return true;
        }

        return false;
    }

}
