/*
 * Binds the work-record form of UnpaidWorkRecordActivity: order and vehicle details, cost fields,
 * the goods and explosive radio buttons, the photo RecyclerView, and the cancel and confirm
 * buttons. The three picker text views and both buttons all send taps to the single onViewClicked,
 * which must tell them apart by the clicked view. The constructor stores those five views in
 * fields so unbind can detach their listeners after nulling every bound field on the activity.
 * unbind may run only once.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class UnpaidWorkRecordActivity_ViewBinding implements Unbinder {
  private UnpaidWorkRecordActivity target;

  /**
   * Each of these five fields holds a clickable view only so unbind can remove its listener.
   */
  private View tvDrivercartypeView;

  private View tvWarehousingTimeView;

  private View tvPayMeasureView;

  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public UnpaidWorkRecordActivity_ViewBinding(UnpaidWorkRecordActivity target) {
    // Resolves ids against the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnpaidWorkRecordActivity_ViewBinding(final UnpaidWorkRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.tvCarKm = Utils.findRequiredViewAsType(source, R.id.tv_car_km, "field 'tvCarKm'", TextView.class);
    target.tvRescueCost = Utils.findRequiredViewAsType(source, R.id.tv_rescue_cost, "field 'tvRescueCost'", TextView.class);
    // The view is found once, cast for the field, then kept for listener removal; the description
    // mentions both the field and the method so either failure is reported.
    view = Utils.findRequiredView(source, R.id.tv_drivercartype, "field 'tvDrivercartype' and method 'onViewClicked'");
    target.tvDrivercartype = Utils.castView(view, R.id.tv_drivercartype, "field 'tvDrivercartype'", TextView.class);
    tvDrivercartypeView = view;
    // Rapid repeat taps are collapsed into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehousing_time, "field 'tvWarehousingTime' and method 'onViewClicked'");
    target.tvWarehousingTime = Utils.castView(view, R.id.tv_warehousing_time, "field 'tvWarehousingTime'", TextView.class);
    tvWarehousingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Although several of these names start with tv, these ids are cast to EditText, so the layout
    // must declare EditText or a subclass there.
    target.tvParkingTime = Utils.findRequiredViewAsType(source, R.id.tv_parking_time, "field 'tvParkingTime'", EditText.class);
    // Goods and explosive each bind two RadioButtons; which one is checked is read by the
    // activity, not here.
    target.rbGoods1 = Utils.findRequiredViewAsType(source, R.id.rb_goods_1, "field 'rbGoods1'", RadioButton.class);
    target.rbGoods2 = Utils.findRequiredViewAsType(source, R.id.rb_goods_2, "field 'rbGoods2'", RadioButton.class);
    target.tvCubeNumber = Utils.findRequiredViewAsType(source, R.id.tv_cube_number, "field 'tvCubeNumber'", EditText.class);
    target.rbExplosive1 = Utils.findRequiredViewAsType(source, R.id.rb_explosive_1, "field 'rbExplosive1'", RadioButton.class);
    target.rbExplosive2 = Utils.findRequiredViewAsType(source, R.id.rb_explosive_2, "field 'rbExplosive2'", RadioButton.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", EditText.class);
    target.etDiscusspay = Utils.findRequiredViewAsType(source, R.id.et_discusspay, "field 'etDiscusspay'", EditText.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'tvNeedMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_measure, "field 'tvPayMeasure' and method 'onViewClicked'");
    target.tvPayMeasure = Utils.castView(view, R.id.tv_pay_measure, "field 'tvPayMeasure'", TextView.class);
    tvPayMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPayArrears = Utils.findRequiredViewAsType(source, R.id.tv_pay_arrears, "field 'tvPayArrears'", EditText.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    // Cancel and confirm share the same handler as the picker fields.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two LinearLayout containers are bound only as fields; the activity decides their
    // visibility.
    target.llCubeNumber = Utils.findRequiredViewAsType(source, R.id.ll_cube_number, "field 'llCubeNumber'", LinearLayout.class);
    target.llExplosive = Utils.findRequiredViewAsType(source, R.id.ll_explosive, "field 'llExplosive'", LinearLayout.class);
    target.tvArrear = Utils.findRequiredViewAsType(source, R.id.tv_arrear, "field 'tvArrear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidWorkRecordActivity target = this.target;
    // A repeated unbind throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOwnerName = null;
    target.tvCarNumber = null;
    target.tvCarType = null;
    target.tvWorkType = null;
    target.tvCarKm = null;
    target.tvRescueCost = null;
    target.tvDrivercartype = null;
    target.tvWarehousingTime = null;
    target.tvParkingTime = null;
    target.rbGoods1 = null;
    target.rbGoods2 = null;
    target.tvCubeNumber = null;
    target.rbExplosive1 = null;
    target.rbExplosive2 = null;
    target.tvTotalMoney = null;
    target.etDiscusspay = null;
    target.tvNeedMoney = null;
    target.tvPayMeasure = null;
    target.tvPayArrears = null;
    target.rvPhotos = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.llCubeNumber = null;
    target.llExplosive = null;
    target.tvArrear = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    tvDrivercartypeView.setOnClickListener(null);
    tvDrivercartypeView = null;
    tvWarehousingTimeView.setOnClickListener(null);
    tvWarehousingTimeView = null;
    tvPayMeasureView.setOnClickListener(null);
    tvPayMeasureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
