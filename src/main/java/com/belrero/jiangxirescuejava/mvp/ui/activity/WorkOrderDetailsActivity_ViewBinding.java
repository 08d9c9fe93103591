/*
 * Looks up every widget that WorkOrderDetailsActivity reads or fills in, by resource id, and
 * stores each one straight into the activity's own fields. Later it sets all those fields back to
 * null. Construction does the lookups once, in a fixed order, against a single root view. unbind
 * is the only way to clear them, and it may run only once per binder. Between the two calls the
 * activity can use its view fields without further lookups, and a binder instance never points at
 * more than one activity.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can release the activity's
 * views through that interface without knowing the activity type.
 */
public class WorkOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and a null here is
   * how unbind detects a repeated call.
   */
  private WorkOrderDetailsActivity target;

  /**
   * Convenience entry for an activity that binds against the window's decor view, which holds the
   * whole content hierarchy. It must run after the activity's content view has been set; otherwise
   * the required lookups below find nothing and throw.
   */
  public WorkOrderDetailsActivity_ViewBinding(WorkOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. Utils.findRequiredViewAsType throws IllegalStateException,
   * naming the field from its description string, when the id is absent under source or the view
   * is not of the given class. A layout missing any one of these ids therefore fails here rather
   * than later with a null field.
   */
  public WorkOrderDetailsActivity_ViewBinding(WorkOrderDetailsActivity target, View source) {
    // Stored before the lookups so unbind can later reach the same activity; if a lookup throws,
    // the half-built binder is never returned to the caller.
    this.target = target;

    // Writes go directly into the activity's fields, so those fields must stay non-private and
    // keep exactly these types. Renaming or retyping one in the activity requires changing both
    // its line here and its line in unbind.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    // The field name does not follow the id here: select holds the button with id btn_replace_1,
    // while btn_replace further down holds the button with id btn_replace. The two are different
    // views.
    target.select = Utils.findRequiredViewAsType(source, R.id.btn_replace_1, "field 'select'", Button.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.eventReportid = Utils.findRequiredViewAsType(source, R.id.event_reportid, "field 'eventReportid'", TextView.class);
    target.tvFreewayname = Utils.findRequiredViewAsType(source, R.id.tv_freewayname, "field 'tvFreewayname'", TextView.class);
    target.tvFreewaydirection = Utils.findRequiredViewAsType(source, R.id.tv_freewaydirection, "field 'tvFreewaydirection'", TextView.class);
    target.tvFreewaypoint = Utils.findRequiredViewAsType(source, R.id.tv_freewaypoint, "field 'tvFreewaypoint'", TextView.class);
    target.tvRescuetype = Utils.findRequiredViewAsType(source, R.id.tv_rescuetype, "field 'tvRescuetype'", TextView.class);
    target.tvDriverphone = Utils.findRequiredViewAsType(source, R.id.tv_driverphone, "field 'tvDriverphone'", TextView.class);
    target.tvDrivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tvDrivername'", TextView.class);
    target.tvDriverberescuedvehplate = Utils.findRequiredViewAsType(source, R.id.tv_driverberescuedvehplate, "field 'tvDriverberescuedvehplate'", TextView.class);
    target.tvDrivercartype = Utils.findRequiredViewAsType(source, R.id.tv_drivercartype, "field 'tvDrivercartype'", TextView.class);
    target.tvRescurProject = Utils.findRequiredViewAsType(source, R.id.tv_rescur_project, "field 'tvRescurProject'", TextView.class);
    target.tvRescueAddress = Utils.findRequiredViewAsType(source, R.id.tv_rescue_address, "field 'tvRescueAddress'", TextView.class);
    // Many ids come in pairs, a tv_ text view and an ll_ layout with the same suffix, such as
    // tv_tuomoney and ll_tuomoney further down. Both are bound so the activity can set the text
    // and, separately, act on the layout of the same name.
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvNoPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_money, "field 'tvNoPayMoney'", TextView.class);
    target.tvDispatchTeammate = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_teammate, "field 'tvDispatchTeammate'", TextView.class);
    target.tvDispatchHint = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_hint, "field 'tvDispatchHint'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    // Ids starting with et_ are still cast only to TextView, so the activity sees them through the
    // TextView API. An EditText passes the type check because it extends TextView, but
    // EditText-only methods would need a cast in the activity.
    target.etNumberPlate = Utils.findRequiredViewAsType(source, R.id.et_number_plate, "field 'etNumberPlate'", TextView.class);
    target.etArrearsM = Utils.findRequiredViewAsType(source, R.id.et_arrears_m, "field 'etArrearsM'", TextView.class);
    target.tvWarehousingTime = Utils.findRequiredViewAsType(source, R.id.tv_warehousing_time, "field 'tvWarehousingTime'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.etGoodsLong = Utils.findRequiredViewAsType(source, R.id.et_goods_long, "field 'etGoodsLong'", TextView.class);
    target.etGoodsCube = Utils.findRequiredViewAsType(source, R.id.et_goods_cube, "field 'etGoodsCube'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvWell = Utils.findRequiredViewAsType(source, R.id.tv_well, "field 'tvWell'", TextView.class);
    // The photo list is only found here as a RecyclerView; setting its adapter and layout manager
    // is left to the activity.
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.llGoodsView = Utils.findRequiredViewAsType(source, R.id.ll_goods_view, "field 'llGoodsView'", LinearLayout.class);
    target.llVehicleStorage = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_storage, "field 'llVehicleStorage'", LinearLayout.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvNopaymoney = Utils.findRequiredViewAsType(source, R.id.tv_nopaymoney, "field 'tvNopaymoney'", TextView.class);
    target.tvTuomoney = Utils.findRequiredViewAsType(source, R.id.tv_tuomoney, "field 'tvTuomoney'", TextView.class);
    target.tvQiangmoney1 = Utils.findRequiredViewAsType(source, R.id.tv_qiangmoney1, "field 'tvQiangmoney1'", TextView.class);
    target.tvQiangqgmoney = Utils.findRequiredViewAsType(source, R.id.tv_qiangqgmoney, "field 'tvQiangqgmoney'", TextView.class);
    target.tvQiangxsmoney = Utils.findRequiredViewAsType(source, R.id.tv_qiangxsmoney, "field 'tvQiangxsmoney'", TextView.class);
    target.tvDiaomoney = Utils.findRequiredViewAsType(source, R.id.tv_diaomoney, "field 'tvDiaomoney'", TextView.class);
    target.tvBymoney = Utils.findRequiredViewAsType(source, R.id.tv_bymoney, "field 'tvBymoney'", TextView.class);
    target.tvRentmoney = Utils.findRequiredViewAsType(source, R.id.tv_rentmoney, "field 'tvRentmoney'", TextView.class);
    target.tvEmptymoney = Utils.findRequiredViewAsType(source, R.id.tv_emptymoney, "field 'tvEmptymoney'", TextView.class);
    target.llCc = Utils.findRequiredViewAsType(source, R.id.ll_cc, "field 'llCc'", LinearLayout.class);
    target.llAllMoney = Utils.findRequiredViewAsType(source, R.id.ll_all_money, "field 'llAllMoney'", LinearLayout.class);
    target.llNoPay = Utils.findRequiredViewAsType(source, R.id.ll_no_pay, "field 'llNoPay'", LinearLayout.class);
    target.tvTuotyperemark = Utils.findRequiredViewAsType(source, R.id.tv_tuotyperemark, "field 'tvTuotyperemark'", TextView.class);
    target.tvQiangremark = Utils.findRequiredViewAsType(source, R.id.tv_qiangremark, "field 'tvQiangremark'", TextView.class);
    target.tvDiaoremark = Utils.findRequiredViewAsType(source, R.id.tv_diaoremark, "field 'tvDiaoremark'", TextView.class);
    target.tvEmptytyperemark = Utils.findRequiredViewAsType(source, R.id.tv_emptytyperemark, "field 'tvEmptytyperemark'", TextView.class);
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
    target.llGoodsCube = Utils.findRequiredViewAsType(source, R.id.ll_goods_cube, "field 'llGoodsCube'", LinearLayout.class);
    target.llExp = Utils.findRequiredViewAsType(source, R.id.ll_exp, "field 'llExp'", LinearLayout.class);
    target.llWell = Utils.findRequiredViewAsType(source, R.id.ll_well, "field 'llWell'", LinearLayout.class);
    target.llGoodsLong = Utils.findRequiredViewAsType(source, R.id.ll_goods_long, "field 'llGoodsLong'", LinearLayout.class);
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'llPhotos'", LinearLayout.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.etCcCarType = Utils.findRequiredViewAsType(source, R.id.et_cc_car_type, "field 'etCcCarType'", TextView.class);
    target.btn_replace = Utils.findRequiredViewAsType(source, R.id.btn_replace, "field 'btn_replace'", Button.class);
    // tvEventReportid (id tv_event_reportid) and eventReportid (id event_reportid) bound earlier
    // are two separate text views. They differ only in the id prefix, so keep them apart when
    // editing either.
    target.tvEventReportid = Utils.findRequiredViewAsType(source, R.id.tv_event_reportid, "field 'tvEventReportid'", TextView.class);
    target.tvOrderRescuesTime = Utils.findRequiredViewAsType(source, R.id.tv_order_rescues_time, "field 'tvOrderRescuesTime'", TextView.class);
    target.tvOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_order_from, "field 'tvOrderFrom'", TextView.class);
    target.tvNeedHelpType = Utils.findRequiredViewAsType(source, R.id.tv_need_help_type, "field 'tvNeedHelpType'", TextView.class);
    // tvDispatchTeammate1 is a separate view from tvDispatchTeammate bound earlier, each with its
    // own id.
    target.tvDispatchTeammate1 = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_teammate1, "field 'tvDispatchTeammate1'", TextView.class);
    target.tvDispatchCar = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_car, "field 'tvDispatchCar'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // The cc-prefixed pay fields parallel the earlier ones (tv_paytype, tv_pay_status,
    // tv_dispatch_hint, tv_nopaymoney) but use their own ids. Each pair is therefore two views
    // that can show different values.
    target.tvCcpaytype = Utils.findRequiredViewAsType(source, R.id.tv_ccpaytype, "field 'tvCcpaytype'", TextView.class);
    target.tvCcpayStatus = Utils.findRequiredViewAsType(source, R.id.tv_ccpay_status, "field 'tvCcpayStatus'", TextView.class);
    target.tvCcdispatchHint = Utils.findRequiredViewAsType(source, R.id.tv_ccdispatch_hint, "field 'tvCcdispatchHint'", TextView.class);
    target.tvCcpayTotal = Utils.findRequiredViewAsType(source, R.id.tv_ccpay_total, "field 'tvCcpayTotal'", TextView.class);
    target.tvCcnopaymoney = Utils.findRequiredViewAsType(source, R.id.tv_ccnopaymoney, "field 'tvCcnopaymoney'", TextView.class);
    target.llCcfee = Utils.findRequiredViewAsType(source, R.id.ll_ccfee, "field 'llCcfee'", LinearLayout.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    target.llTransport = Utils.findRequiredViewAsType(source, R.id.ll_transport, "field 'llTransport'", LinearLayout.class);
    target.tvJieshachemoney = Utils.findRequiredViewAsType(source, R.id.tv_jieshachemoney, "field 'tvJieshachemoney'", TextView.class);
    target.llJieshachemoney = Utils.findRequiredViewAsType(source, R.id.ll_jieshachemoney, "field 'llJieshachemoney'", LinearLayout.class);
    target.tvChaizhoumoney = Utils.findRequiredViewAsType(source, R.id.tv_chaizhoumoney, "field 'tvChaizhoumoney'", TextView.class);
    target.llChaizhoumoney = Utils.findRequiredViewAsType(source, R.id.ll_chaizhoumoney, "field 'llChaizhoumoney'", LinearLayout.class);
    target.tvTuodiaomoney = Utils.findRequiredViewAsType(source, R.id.tv_tuodiaomoney, "field 'tvTuodiaomoney'", TextView.class);
    target.llTuodiaomoney = Utils.findRequiredViewAsType(source, R.id.ll_tuodiaomoney, "field 'llTuodiaomoney'", LinearLayout.class);
    // Despite its tv_ prefix, tv_info is looked up as a LinearLayout. The class given here must
    // match the layout's actual element, or the type check throws at bind time.
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", LinearLayout.class);
    target.llRescue = Utils.findRequiredViewAsType(source, R.id.ll_rescue, "field 'llRescue'", LinearLayout.class);
    // Likewise, invoice is an ImageView found under iv_invoice, and llInvoice below is the layout
    // with the same suffix.
    target.invoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'invoice'", ImageView.class);
    // This is the last lookup. unbind clears the fields in this same order, ending with llInvoice,
    // which keeps the two lists easy to compare when a view is added.
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local first so the activity's fields can still be cleared through
    // the local after this.target is set to null.
    WorkOrderDetailsActivity target = this.target;
    // A second unbind call lands here because target is already null, so the binder is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binder no longer references the activity, letting the activity be
    // collected independently of the binder.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Activity code that runs
    // after unbind sees null rather than a detached view and must check before use.
    target.tvPay = null;
    target.ivSign = null;
    target.select = null;
    target.llSign = null;
    target.eventReportid = null;
    target.tvFreewayname = null;
    target.tvFreewaydirection = null;
    target.tvFreewaypoint = null;
    target.tvRescuetype = null;
    target.tvDriverphone = null;
    target.tvDrivername = null;
    target.tvDriverberescuedvehplate = null;
    target.tvDrivercartype = null;
    target.tvRescurProject = null;
    target.tvRescueAddress = null;
    target.tvAllMoney = null;
    target.tvNoPayMoney = null;
    target.tvDispatchTeammate = null;
    target.tvDispatchHint = null;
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
    // The RecyclerView reference is dropped here too; its adapter and contents are not touched by
    // this method.
    target.rvPhotos = null;
    target.llGoodsView = null;
    target.llVehicleStorage = null;
    target.tvPayStatus = null;
    target.tvNopaymoney = null;
    target.tvTuomoney = null;
    target.tvQiangmoney1 = null;
    target.tvQiangqgmoney = null;
    target.tvQiangxsmoney = null;
    target.tvDiaomoney = null;
    target.tvBymoney = null;
    target.tvRentmoney = null;
    target.tvEmptymoney = null;
    target.llCc = null;
    target.llAllMoney = null;
    target.llNoPay = null;
    target.tvTuotyperemark = null;
    target.tvQiangremark = null;
    target.tvDiaoremark = null;
    target.tvEmptytyperemark = null;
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
    target.llGoodsCube = null;
    target.llExp = null;
    target.llWell = null;
    target.llGoodsLong = null;
    target.llPhotos = null;
    target.tvPrint = null;
    target.etCcCarType = null;
    // btn_replace is cleared here and select earlier; both must be cleared because they are
    // distinct buttons.
    target.btn_replace = null;
    target.tvEventReportid = null;
    target.tvOrderRescuesTime = null;
    target.tvOrderFrom = null;
    target.tvNeedHelpType = null;
    target.tvDispatchTeammate1 = null;
    target.tvDispatchCar = null;
    target.tvPaytype = null;
    target.tvOrderNo = null;
    target.tvCcpaytype = null;
    target.tvCcpayStatus = null;
    target.tvCcdispatchHint = null;
    target.tvCcpayTotal = null;
    target.tvCcnopaymoney = null;
    target.llCcfee = null;
    target.tvTransport = null;
    target.llTransport = null;
    target.tvJieshachemoney = null;
    target.llJieshachemoney = null;
    target.tvChaizhoumoney = null;
    target.llChaizhoumoney = null;
    target.tvTuodiaomoney = null;
    target.llTuodiaomoney = null;
    // info and invoice are cleared under their own field names, not their ids, matching the
    // assignments in the constructor.
    target.info = null;
    target.llRescue = null;
    target.invoice = null;
    // Every field assigned in the constructor has a matching null here. A field bound there but
    // left out here keeps its view reachable from the activity after unbind.
    target.llInvoice = null;
  }
}
