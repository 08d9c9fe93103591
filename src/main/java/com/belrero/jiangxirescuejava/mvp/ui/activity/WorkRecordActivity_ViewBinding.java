/*
 * Binds the views of the work-record screen to WorkRecordActivity's fields and sends clicks on
 * seven of them to the activity's single onViewClicked method. The constructor looks up every view
 * in source by resource id. A missing view, or one of the wrong type, throws an exception whose
 * message includes the quoted field description. Each clickable view is also kept in a private
 * field here, so that unbind can detach its listener later. unbind nulls the activity's view
 * fields and those listeners, and it may run only once per binding.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.widget.MyGridView;
import com.belrero.jiangxirescuejava.widget.Price.PriceView;

public class WorkRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as already cleared, and
   * unbind uses it as its guard.
   */
  private WorkRecordActivity target;

  /**
   * Keeps a clickable view so unbind can remove its listener. The six View fields below play the
   * same role for the other clickable views.
   */
  private View view7f0803c3;

  private View view7f080445;

  private View view7f08005a;

  private View view7f08005c;

  private View view7f08036f;

  private View view7f080448;

  private View view7f08035e;

  /**
   * Searches the window's decor view, so the activity must already have set its content view.
   * Otherwise every required lookup fails.
   */
  public WorkRecordActivity_ViewBinding(WorkRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in a fixed order. An exception from any lookup leaves the fields after it
   * unassigned and no unbinder returned.
   */
  public WorkRecordActivity_ViewBinding(final WorkRecordActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found as a plain View first and
    // then cast, so the same instance can be stored for unbind and given a listener.
    View view;
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
    target.tvFreewayname = Utils.findRequiredViewAsType(source, R.id.tv_freewayname, "field 'tvFreewayname'", TextView.class);
    target.tvFreewaydirection = Utils.findRequiredViewAsType(source, R.id.tv_freewaydirection, "field 'tvFreewaydirection'", TextView.class);
    target.tvPointnumber = Utils.findRequiredViewAsType(source, R.id.tv_point_number, "field 'tvPointnumber'", TextView.class);
    target.tvPointnumber2 = Utils.findRequiredViewAsType(source, R.id.tv_point_number2, "field 'tvPointnumber2'", TextView.class);
    target.tvRescuetype = Utils.findRequiredViewAsType(source, R.id.tv_rescuetype, "field 'tvRescuetype'", TextView.class);
    target.tvDriverphone = Utils.findRequiredViewAsType(source, R.id.tv_driverphone, "field 'tvDriverphone'", TextView.class);
    target.tvDrivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tvDrivername'", TextView.class);
    target.tvDriverberescuedvehplate = Utils.findRequiredViewAsType(source, R.id.tv_driverberescuedvehplate, "field 'tvDriverberescuedvehplate'", TextView.class);
    target.tvDrivercartype = Utils.findRequiredViewAsType(source, R.id.tv_drivercartype1, "field 'tvDrivercartype'", TextView.class);
    target.gridWorkType = Utils.findRequiredViewAsType(source, R.id.grid_work_type, "field 'gridWorkType'", MyGridView.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'tvNeedMoney'", EditText.class);
    // The description names both the field and the method, so a failure message shows that this id
    // feeds a field and a click handler.
    view = Utils.findRequiredView(source, R.id.tv_pay_measure, "field 'tvPayMeasure' and method 'onViewClicked'");
    target.tvPayMeasure = Utils.castView(view, R.id.tv_pay_measure, "field 'tvPayMeasure'", TextView.class);
    view7f0803c3 = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so a rapid double tap reaches onViewClicked once. All seven listeners call the same
    // method, so onViewClicked must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an EditText with no listener, unlike tvPayMeasure just before it.
    target.tvPayArrears = Utils.findRequiredViewAsType(source, R.id.tv_pay_arrears, "field 'tvPayArrears'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_vehicle_storage, "field 'tvVehicleStorage' and method 'onViewClicked'");
    target.tvVehicleStorage = Utils.castView(view, R.id.tv_vehicle_storage, "field 'tvVehicleStorage'", TextView.class);
    view7f080445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f08005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo list is only bound here. Its adapter and layout manager have to be set by the
    // activity.
    target.rv_photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rv_photos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_field, "field 'tvField' and method 'onViewClicked'");
    target.tvField = Utils.castView(view, R.id.tv_field, "field 'tvField'", TextView.class);
    view7f08036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumberPlate = Utils.findRequiredViewAsType(source, R.id.et_number_plate, "field 'etNumberPlate'", EditText.class);
    target.etArrearsM = Utils.findRequiredViewAsType(source, R.id.et_arrears_m, "field 'etArrearsM'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_warehousing_time, "field 'tvWarehousingTime' and method 'onViewClicked'");
    target.tvWarehousingTime = Utils.castView(view, R.id.tv_warehousing_time, "field 'tvWarehousingTime'", TextView.class);
    view7f080448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // Each pair of radio buttons is bound as two separate fields. Nothing here links them, so any
    // either-or behaviour comes from the layout or the activity.
    target.rbGoods1 = Utils.findRequiredViewAsType(source, R.id.rb_goods_1, "field 'rbGoods1'", RadioButton.class);
    target.rbGoods2 = Utils.findRequiredViewAsType(source, R.id.rb_goods_2, "field 'rbGoods2'", RadioButton.class);
    target.etGoodsLong = Utils.findRequiredViewAsType(source, R.id.et_goods_long, "field 'etGoodsLong'", EditText.class);
    target.etGoodsCube = Utils.findRequiredViewAsType(source, R.id.et_goods_cube, "field 'etGoodsCube'", EditText.class);
    target.rbExplosive1 = Utils.findRequiredViewAsType(source, R.id.rb_explosive_1, "field 'rbExplosive1'", RadioButton.class);
    target.rbExplosive2 = Utils.findRequiredViewAsType(source, R.id.rb_explosive_2, "field 'rbExplosive2'", RadioButton.class);
    target.rbIntact1 = Utils.findRequiredViewAsType(source, R.id.rb_intact_1, "field 'rbIntact1'", RadioButton.class);
    target.rbIntact2 = Utils.findRequiredViewAsType(source, R.id.rb_intact_2, "field 'rbIntact2'", RadioButton.class);
    target.llVehicleStorage = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_storage, "field 'llVehicleStorage'", LinearLayout.class);
    target.llGoodsView = Utils.findRequiredViewAsType(source, R.id.ll_goods_view, "field 'llGoodsView'", LinearLayout.class);
    // The last of the seven click-bound views. Its field below is the seventh one that unbind
    // clears.
    view = Utils.findRequiredView(source, R.id.tv_drivercartype_store, "field 'tvDrivercartypeStore' and method 'onViewClicked'");
    target.tvDrivercartypeStore = Utils.castView(view, R.id.tv_drivercartype_store, "field 'tvDrivercartypeStore'", TextView.class);
    view7f08035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderRescuesTime = Utils.findRequiredViewAsType(source, R.id.tv_order_rescues_time, "field 'tvOrderRescuesTime'", TextView.class);
    target.tvOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_order_from, "field 'tvOrderFrom'", TextView.class);
    target.tvDispatchTeammate = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_teammate, "field 'tvDispatchTeammate'", TextView.class);
    target.tvDispatchCar = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_car, "field 'tvDispatchCar'", TextView.class);
    target.etDiscusspay = Utils.findRequiredViewAsType(source, R.id.et_discusspay, "field 'etDiscusspay'", EditText.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    // These five layouts are bound only as fields, with no listeners. Showing or hiding them is
    // left to the activity.
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.ll_5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the activity's fields can still be cleared after this.target is
    // set to null.
    WorkRecordActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before touching the fields, so the binding no longer holds the activity
    // even if a later step throws.
    this.target = null;

    // After this block every bound field in the activity is null. Activity code that runs after
    // unbind and touches a view gets a NullPointerException.
    target.priceView = null;
    target.tvFreewayname = null;
    target.tvFreewaydirection = null;
    target.tvPointnumber = null;
    target.tvPointnumber2 = null;
    target.tvRescuetype = null;
    target.tvDriverphone = null;
    target.tvDrivername = null;
    target.tvDriverberescuedvehplate = null;
    target.tvDrivercartype = null;
    target.gridWorkType = null;
    target.tvNeedMoney = null;
    target.tvPayMeasure = null;
    target.tvPayArrears = null;
    target.tvVehicleStorage = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.rv_photos = null;
    target.tvField = null;
    target.etNumberPlate = null;
    target.etArrearsM = null;
    target.tvWarehousingTime = null;
    target.etReason = null;
    target.rbGoods1 = null;
    target.rbGoods2 = null;
    target.etGoodsLong = null;
    target.etGoodsCube = null;
    target.rbExplosive1 = null;
    target.rbExplosive2 = null;
    target.rbIntact1 = null;
    target.rbIntact2 = null;
    target.llVehicleStorage = null;
    target.llGoodsView = null;
    target.tvDrivercartypeStore = null;
    target.tvOrderNumber = null;
    target.tvOrderRescuesTime = null;
    target.tvOrderFrom = null;
    target.tvDispatchTeammate = null;
    target.tvDispatchCar = null;
    target.etDiscusspay = null;
    target.rv_pic = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.ll_5 = null;

    // Removes each listener before dropping the stored view. Each anonymous listener captures
    // target, so a view that outlives the activity would otherwise keep it reachable through its
    // listener.
    view7f0803c3.setOnClickListener(null);
    view7f0803c3 = null;
    view7f080445.setOnClickListener(null);
    view7f080445 = null;
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f08036f.setOnClickListener(null);
    view7f08036f = null;
    view7f080448.setOnClickListener(null);
    view7f080448 = null;
    view7f08035e.setOnClickListener(null);
    view7f08035e = null;
  }
}
