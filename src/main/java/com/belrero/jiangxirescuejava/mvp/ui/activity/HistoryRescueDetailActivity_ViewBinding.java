/*
 * Connects the rescue-history detail layout to its activity: each view id is looked up under a
 * root view and stored in a matching field, and two of those views also get click listeners that
 * forward to the activity's onViewClicked. The binding keeps the activity and the two clickable
 * views, so unbind() can later null every field and detach both listeners. Construction must
 * happen once the layout exists. unbind() may run only once; a second call throws because target
 * is already null.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class HistoryRescueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbinding; null means the bindings were already cleared.
   */
  private HistoryRescueDetailActivity target;

  /**
   * The tv_consumption_cancellation view, kept only so unbind() can remove its click listener; the
   * activity's own field for it is cleared separately.
   */
  private View consumptionCancellationView;

  /**
   * Same role for the tv_return_goods view.
   */
  private View returnGoodsView;

  /**
   * Searches from the window's decor view, so this form needs setContentView to have run already;
   * otherwise the first required lookup throws.
   */
  public HistoryRescueDetailActivity_ViewBinding(HistoryRescueDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the two anonymous click listeners below capture it and call back into
   * it.
   */
  public HistoryRescueDetailActivity_ViewBinding(final HistoryRescueDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for both clickable views, since each needs its untyped View for the
    // listener and for unbind().
    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException naming the field when the
    // id is absent under source or the view has another class. Any id removed from the layout
    // therefore breaks binding here, not later when the field is used.
    target.rv_track = Utils.findRequiredViewAsType(source, R.id.rv_track, "field 'rv_track'", RecyclerView.class);
    target.eventReportid = Utils.findRequiredViewAsType(source, R.id.event_reportid, "field 'eventReportid'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderRescuesTime = Utils.findRequiredViewAsType(source, R.id.tv_order_rescues_time, "field 'tvOrderRescuesTime'", TextView.class);
    target.tvOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_order_from, "field 'tvOrderFrom'", TextView.class);
    target.tvRescurProjectType = Utils.findRequiredViewAsType(source, R.id.tv_rescur_project_type, "field 'tvRescurProjectType'", TextView.class);
    target.tvRescueAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_rescue_address_1, "field 'tvRescueAddress1'", TextView.class);
    target.tvDispatchMan = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_man, "field 'tvDispatchMan'", TextView.class);
    target.tvDispatchTeammate1 = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_teammate_1, "field 'tvDispatchTeammate1'", TextView.class);
    target.tvDispatchCar = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_car, "field 'tvDispatchCar'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_Remarks, "field 'tvRemarks'", TextView.class);
    target.tvNeedHelpPlate = Utils.findRequiredViewAsType(source, R.id.tv_need_help_plate, "field 'tvNeedHelpPlate'", TextView.class);
    target.tvNeedHelpInways = Utils.findRequiredViewAsType(source, R.id.tv_need_help_inways, "field 'tvNeedHelpInways'", TextView.class);
    target.tvNeedHelpMan = Utils.findRequiredViewAsType(source, R.id.tv_need_help_man, "field 'tvNeedHelpMan'", TextView.class);
    target.tvNeedHelpPhone = Utils.findRequiredViewAsType(source, R.id.tv_need_help_phone, "field 'tvNeedHelpPhone'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", Button.class);
    target.phoneLine = Utils.findRequiredViewAsType(source, R.id.phone_line, "field 'phoneLine'", LinearLayout.class);
    target.tvNeedHelpType = Utils.findRequiredViewAsType(source, R.id.tv_need_help_type, "field 'tvNeedHelpType'", TextView.class);
    target.tvRescurProject = Utils.findRequiredViewAsType(source, R.id.tv_rescur_project, "field 'tvRescurProject'", TextView.class);
    target.tvDispatchTeammate = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_teammate, "field 'tvDispatchTeammate'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvDispatchHint = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_hint, "field 'tvDispatchHint'", TextView.class);
    target.tvRescueAddress = Utils.findRequiredViewAsType(source, R.id.tv_rescue_address, "field 'tvRescueAddress'", TextView.class);
    target.tvNopaymoney = Utils.findRequiredViewAsType(source, R.id.tv_nopaymoney, "field 'tvNopaymoney'", TextView.class);
    target.tvTuomoney = Utils.findRequiredViewAsType(source, R.id.tv_tuomoney, "field 'tvTuomoney'", TextView.class);
    target.tvQiangmoney1 = Utils.findRequiredViewAsType(source, R.id.tv_qiangmoney1, "field 'tvQiangmoney1'", TextView.class);
    target.tvQiangqgmoney = Utils.findRequiredViewAsType(source, R.id.tv_qiangqgmoney, "field 'tvQiangqgmoney'", TextView.class);
    target.tvQiangxsmoney = Utils.findRequiredViewAsType(source, R.id.tv_qiangxsmoney, "field 'tvQiangxsmoney'", TextView.class);
    target.tvDiaomoney = Utils.findRequiredViewAsType(source, R.id.tv_diaomoney, "field 'tvDiaomoney'", TextView.class);
    target.tvBymoney = Utils.findRequiredViewAsType(source, R.id.tv_bymoney, "field 'tvBymoney'", TextView.class);
    target.tvRentmoney = Utils.findRequiredViewAsType(source, R.id.tv_rentmoney, "field 'tvRentmoney'", TextView.class);
    target.tvEmptymoney = Utils.findRequiredViewAsType(source, R.id.tv_emptymoney, "field 'tvEmptymoney'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    // This and the following et-prefixed fields are cast to TextView, so the layout may hold a
    // TextView or any subclass of it, such as EditText, for these ids.
    target.etNumberPlate = Utils.findRequiredViewAsType(source, R.id.et_number_plate, "field 'etNumberPlate'", TextView.class);
    target.etArrearsM = Utils.findRequiredViewAsType(source, R.id.et_arrears_m, "field 'etArrearsM'", TextView.class);
    target.tvWarehousingTime = Utils.findRequiredViewAsType(source, R.id.tv_warehousing_time, "field 'tvWarehousingTime'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.etGoodsLong = Utils.findRequiredViewAsType(source, R.id.et_goods_long, "field 'etGoodsLong'", TextView.class);
    target.etGoodsCube = Utils.findRequiredViewAsType(source, R.id.et_goods_cube, "field 'etGoodsCube'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvWell = Utils.findRequiredViewAsType(source, R.id.tv_well, "field 'tvWell'", TextView.class);
    // Binding only assigns this RecyclerView reference; no adapter or layout manager is set here.
    target.rvCcPhotos = Utils.findRequiredViewAsType(source, R.id.rv_ccphotos, "field 'rvCcPhotos'", RecyclerView.class);
    target.llGoodsView = Utils.findRequiredViewAsType(source, R.id.ll_goods_view, "field 'llGoodsView'", LinearLayout.class);
    target.llVehicleStorage = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_storage, "field 'llVehicleStorage'", LinearLayout.class);
    target.llCc = Utils.findRequiredViewAsType(source, R.id.ll_cc, "field 'llCc'", LinearLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvTuotyperemark = Utils.findRequiredViewAsType(source, R.id.tv_tuotyperemark, "field 'tvTuotyperemark'", TextView.class);
    target.tvQiangremark = Utils.findRequiredViewAsType(source, R.id.tv_qiangremark, "field 'tvQiangremark'", TextView.class);
    target.tvDiaoremark = Utils.findRequiredViewAsType(source, R.id.tv_diaoremark, "field 'tvDiaoremark'", TextView.class);
    target.tvEmptytyperemark = Utils.findRequiredViewAsType(source, R.id.tv_emptytyperemark, "field 'tvEmptytyperemark'", TextView.class);
    // Split into findRequiredView plus castView because the untyped View is also needed for the
    // listener and for unbind(). The description names both the field and the method, so a
    // missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.tv_consumption_cancellation, "field 'tvConsumptionCancellation' and method 'onViewClicked'");
    target.tvConsumptionCancellation = Utils.castView(view, R.id.tv_consumption_cancellation, "field 'tvConsumptionCancellation'", TextView.class);
    consumptionCancellationView = view;
    // DebouncingOnClickListener drops further clicks on any view bound this way until the main
    // thread runs its reset, so a quick double tap produces only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views go to the same onViewClicked with the clicked view as argument, so
        // the activity has to tell them apart, for example by whether p0.getId() is
        // tv_consumption_cancellation or tv_return_goods.
        target.onViewClicked(p0);
      }
    });
    // Reusing view is fine here because the previous View is already stored in
    // consumptionCancellationView.
    view = Utils.findRequiredView(source, R.id.tv_return_goods, "field 'tvReturnGoods' and method 'onViewClicked'");
    target.tvReturnGoods = Utils.castView(view, R.id.tv_return_goods, "field 'tvReturnGoods'", TextView.class);
    returnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining bindings set fields only and add no listeners, so unbind() needs no extra
    // state for them.
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.llTuotyperemark = Utils.findRequiredViewAsType(source, R.id.ll_tuotyperemark, "field 'llTuotyperemark'", LinearLayout.class);
    target.llQiangremark = Utils.findRequiredViewAsType(source, R.id.ll_qiangremark, "field 'llQiangremark'", LinearLayout.class);
    target.llDiaoremark = Utils.findRequiredViewAsType(source, R.id.ll_diaoremark, "field 'llDiaoremark'", LinearLayout.class);
    target.llEmptytyperemark = Utils.findRequiredViewAsType(source, R.id.ll_emptytyperemark, "field 'llEmptytyperemark'", LinearLayout.class);
    target.llTuomoney = Utils.findRequiredViewAsType(source, R.id.ll_tuomoney, "field 'llTuomoney'", LinearLayout.class);
    target.llQiangmoney1 = Utils.findRequiredViewAsType(source, R.id.ll_qiangmoney1, "field 'llQiangmoney1'", LinearLayout.class);
    target.llQiangqgmoney = Utils.findRequiredViewAsType(source, R.id.ll_qiangqgmoney, "field 'llQiangqgmoney'", LinearLayout.class);
    target.llQiangxsmoney = Utils.findRequiredViewAsType(source, R.id.ll_qiangxsmoney, "field 'llQiangxsmoney'", LinearLayout.class);
    target.llDiaomoney = Utils.findRequiredViewAsType(source, R.id.ll_diaomoney, "field 'llDiaomoney'", LinearLayout.class);
    target.llBymoney = Utils.findRequiredViewAsType(source, R.id.ll_bymoney, "field 'llBymoney'", LinearLayout.class);
    target.llRentmoney = Utils.findRequiredViewAsType(source, R.id.ll_rentmoney, "field 'llRentmoney'", LinearLayout.class);
    target.llEmptymoney = Utils.findRequiredViewAsType(source, R.id.ll_emptymoney, "field 'llEmptymoney'", LinearLayout.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    target.llTrack = Utils.findRequiredViewAsType(source, R.id.ll_track, "field 'llTrack'", LinearLayout.class);
    target.tvCcCarType = Utils.findRequiredViewAsType(source, R.id.tv_cc_car_type, "field 'tvCcCarType'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.tvRescurProject1 = Utils.findRequiredViewAsType(source, R.id.tv_rescur_project1, "field 'tvRescurProject1'", TextView.class);
    target.tvPaytype1 = Utils.findRequiredViewAsType(source, R.id.tv_paytype1, "field 'tvPaytype1'", TextView.class);
    target.tvPayStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_status1, "field 'tvPayStatus1'", TextView.class);
    target.tvDispatchHint1 = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_hint1, "field 'tvDispatchHint1'", TextView.class);
    target.tvPaymoney1 = Utils.findRequiredViewAsType(source, R.id.tv_paymoney1, "field 'tvPaymoney1'", TextView.class);
    target.llResfee = Utils.findRequiredViewAsType(source, R.id.ll_resfee, "field 'llResfee'", LinearLayout.class);
    target.payInfo = Utils.findRequiredViewAsType(source, R.id.pay_info, "field 'payInfo'", LinearLayout.class);
    target.llCcfee = Utils.findRequiredViewAsType(source, R.id.ll_ccfee, "field 'llCcfee'", LinearLayout.class);
    // btnRefund and btnRefund1 are only bound; this class sets no click listener on either of
    // them.
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", Button.class);
    target.btnRefund1 = Utils.findRequiredViewAsType(source, R.id.btn_refund1, "field 'btnRefund1'", Button.class);
    target.tvInit = Utils.findRequiredViewAsType(source, R.id.tv_init, "field 'tvInit'", TextView.class);
    // This is the last required lookup; once the constructor returns, every field assigned above
    // is non-null.
    target.llInit = Utils.findRequiredViewAsType(source, R.id.ll_init, "field 'llInit'", LinearLayout.class);
  }

  /**
   * Clears in two phases: first the activity's fields, then this binding's own listener
   * references.
   */
  @Override
  public void unbind() {
    HistoryRescueDetailActivity target = this.target;
    // Checking and nulling target up front makes unbind() one-shot; a second call throws instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree. Code in the activity
    // that touches these fields after unbind() gets a NullPointerException.
    target.rv_track = null;
    target.eventReportid = null;
    target.tvOrderNumber = null;
    target.tvOrderRescuesTime = null;
    target.tvOrderFrom = null;
    target.tvRescurProjectType = null;
    target.tvRescueAddress1 = null;
    target.tvDispatchMan = null;
    target.tvDispatchTeammate1 = null;
    target.tvDispatchCar = null;
    target.tvRemarks = null;
    target.tvNeedHelpPlate = null;
    target.tvNeedHelpInways = null;
    target.tvNeedHelpMan = null;
    target.tvNeedHelpPhone = null;
    target.btnCall = null;
    target.phoneLine = null;
    target.tvNeedHelpType = null;
    target.tvRescurProject = null;
    target.tvDispatchTeammate = null;
    target.tvPayStatus = null;
    target.tvDispatchHint = null;
    target.tvRescueAddress = null;
    target.tvNopaymoney = null;
    target.tvTuomoney = null;
    target.tvQiangmoney1 = null;
    target.tvQiangqgmoney = null;
    target.tvQiangxsmoney = null;
    target.tvDiaomoney = null;
    target.tvBymoney = null;
    target.tvRentmoney = null;
    target.tvEmptymoney = null;
    target.tvField = null;
    target.etNumberPlate = null;
    target.etArrearsM = null;
    target.tvWarehousingTime = null;
    target.etReason = null;
    target.tvGoods = null;
    target.etGoodsLong = null;
    target.etGoodsCube = null;
    target.tvExp = null;
    target.tvWell = null;
    target.rvCcPhotos = null;
    target.llGoodsView = null;
    target.llVehicleStorage = null;
    target.llCc = null;
    target.tvRefund = null;
    target.tvTuotyperemark = null;
    target.tvQiangremark = null;
    target.tvDiaoremark = null;
    target.tvEmptytyperemark = null;
    target.tvConsumptionCancellation = null;
    target.tvReturnGoods = null;
    target.llRefund = null;
    target.llTuotyperemark = null;
    target.llQiangremark = null;
    target.llDiaoremark = null;
    target.llEmptytyperemark = null;
    target.llTuomoney = null;
    target.llQiangmoney1 = null;
    target.llQiangqgmoney = null;
    target.llQiangxsmoney = null;
    target.llDiaomoney = null;
    target.llBymoney = null;
    target.llRentmoney = null;
    target.llEmptymoney = null;
    target.llFee = null;
    target.llTrack = null;
    target.tvCcCarType = null;
    target.tvPaytype = null;
    target.tvPaymoney = null;
    target.tvRescurProject1 = null;
    target.tvPaytype1 = null;
    target.tvPayStatus1 = null;
    target.tvDispatchHint1 = null;
    target.tvPaymoney1 = null;
    target.llResfee = null;
    target.payInfo = null;
    target.llCcfee = null;
    target.btnRefund = null;
    target.btnRefund1 = null;
    target.tvInit = null;
    target.llInit = null;

    // Removing the listeners matters even though this.target is already null: each anonymous
    // listener captured the final constructor parameter, so while attached it keeps the activity
    // reachable from the view.
    consumptionCancellationView.setOnClickListener(null);
    // Nulling the stored views stops this binding object from holding on to the view tree.
    consumptionCancellationView = null;
    returnGoodsView.setOnClickListener(null);
    returnGoodsView = null;
  }
}
