/*
 * Connects the printer screen's layout to its activity. The constructor looks up each view by id,
 * casts it to the expected widget type and stores it in the matching field of the activity. It
 * also wires the cancel and confirm buttons so that both call the activity's onViewClicked with
 * the tapped view. The binding keeps the activity and the two button views until unbind, which
 * nulls every field it filled and detaches both click listeners. Binding must run before the
 * activity reads any of these fields, and unbind may run only once per binding.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class PrinterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private PrinterActivity target;

  /**
   * Kept so that unbind can remove the click listener set here; the activity's own btnCancel field
   * is nulled separately.
   */
  private View btnCancelView;

  private View btnConfirmView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the lookups below fail.
   */
  public PrinterActivity_ViewBinding(PrinterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrinterActivity_ViewBinding(final PrinterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent from the
    // layout or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore stops binding at the first mismatch.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.pbTips = Utils.findRequiredViewAsType(source, R.id.pb_tips, "field 'pbTips'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRescueno = Utils.findRequiredViewAsType(source, R.id.tv_rescueno, "field 'tvRescueno'", TextView.class);
    target.tvSavetime = Utils.findRequiredViewAsType(source, R.id.tv_savetime, "field 'tvSavetime'", TextView.class);
    target.tvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypename'", TextView.class);
    target.tvRoadname = Utils.findRequiredViewAsType(source, R.id.tv_roadname, "field 'tvRoadname'", TextView.class);
    target.tvDirectionname = Utils.findRequiredViewAsType(source, R.id.tv_directionname, "field 'tvDirectionname'", TextView.class);
    target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);
    target.tvBerescuedvehicleplate = Utils.findRequiredViewAsType(source, R.id.tv_berescuedvehicleplate, "field 'tvBerescuedvehicleplate'", TextView.class);
    target.tvDispatchvehiclename = Utils.findRequiredViewAsType(source, R.id.tv_dispatchvehiclename, "field 'tvDispatchvehiclename'", TextView.class);
    target.tvDispatchmembernames = Utils.findRequiredViewAsType(source, R.id.tv_dispatchmembernames, "field 'tvDispatchmembernames'", TextView.class);
    target.tvCarownphone = Utils.findRequiredViewAsType(source, R.id.tv_carownphone, "field 'tvCarownphone'", TextView.class);
    target.tvBerescuedvehowner = Utils.findRequiredViewAsType(source, R.id.tv_berescuedvehowner, "field 'tvBerescuedvehowner'", TextView.class);
    target.tvTuomiles = Utils.findRequiredViewAsType(source, R.id.tv_tuomiles, "field 'tvTuomiles'", TextView.class);
    target.tvTuomoney = Utils.findRequiredViewAsType(source, R.id.tv_tuomoney, "field 'tvTuomoney'", TextView.class);
    target.tvQiangmoney1 = Utils.findRequiredViewAsType(source, R.id.tv_qiangmoney1, "field 'tvQiangmoney1'", TextView.class);
    target.tvQiangltcount = Utils.findRequiredViewAsType(source, R.id.tv_qiangltcount, "field 'tvQiangltcount'", TextView.class);
    target.tvQiangqgmoney = Utils.findRequiredViewAsType(source, R.id.tv_qiangqgmoney, "field 'tvQiangqgmoney'", TextView.class);
    target.tvQiangqgcount = Utils.findRequiredViewAsType(source, R.id.tv_qiangqgcount, "field 'tvQiangqgcount'", TextView.class);
    target.tvIsnightwork = Utils.findRequiredViewAsType(source, R.id.tv_isnightwork, "field 'tvIsnightwork'", TextView.class);
    target.tvQiangxsmoney = Utils.findRequiredViewAsType(source, R.id.tv_qiangxsmoney, "field 'tvQiangxsmoney'", TextView.class);
    target.tvDiaoton = Utils.findRequiredViewAsType(source, R.id.tv_diaoton, "field 'tvDiaoton'", TextView.class);
    target.tvDiaomoney = Utils.findRequiredViewAsType(source, R.id.tv_diaomoney, "field 'tvDiaomoney'", TextView.class);
    target.tvDiaoother = Utils.findRequiredViewAsType(source, R.id.tv_diaoother, "field 'tvDiaoother'", TextView.class);
    target.tvBymoney = Utils.findRequiredViewAsType(source, R.id.tv_bymoney, "field 'tvBymoney'", TextView.class);
    target.tvByton = Utils.findRequiredViewAsType(source, R.id.tv_byton, "field 'tvByton'", TextView.class);
    target.tvRentmoney = Utils.findRequiredViewAsType(source, R.id.tv_rentmoney, "field 'tvRentmoney'", TextView.class);
    target.tvRentmiles = Utils.findRequiredViewAsType(source, R.id.tv_rentmiles, "field 'tvRentmiles'", TextView.class);
    target.tvEmptymoney = Utils.findRequiredViewAsType(source, R.id.tv_emptymoney, "field 'tvEmptymoney'", TextView.class);
    target.tvBasepay = Utils.findRequiredViewAsType(source, R.id.tv_basepay, "field 'tvBasepay'", TextView.class);
    target.tvCcpay = Utils.findRequiredViewAsType(source, R.id.tv_ccpay, "field 'tvCcpay'", TextView.class);
    target.tvPaynopay = Utils.findRequiredViewAsType(source, R.id.tv_paynopay, "field 'tvPaynopay'", TextView.class);
    target.tvQrcodeText = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_text, "field 'tvQrcodeText'", TextView.class);
    // The buttons are looked up as plain views first because the same view is needed both for the
    // typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one quick double tap reaches onViewClicked once; both buttons call the same handler and
    // differ only in the view passed to it.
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
    // These fields are bound after the buttons, so a missing view here fails after both button
    // listeners are already attached.
    target.tvSignatureParties = Utils.findRequiredViewAsType(source, R.id.tv_signature_parties, "field 'tvSignatureParties'", TextView.class);
    target.flQrcode = Utils.findRequiredViewAsType(source, R.id.fl_qrcode, "field 'flQrcode'", FrameLayout.class);
    target.tvTuodiaomoney = Utils.findRequiredViewAsType(source, R.id.tv_tuodiaomoney, "field 'tvTuodiaomoney'", TextView.class);
    target.tvJieshache = Utils.findRequiredViewAsType(source, R.id.tv_jieshache, "field 'tvJieshache'", TextView.class);
    target.tvChaizhou = Utils.findRequiredViewAsType(source, R.id.tv_chaizhou, "field 'tvChaizhou'", TextView.class);
    target.tvByremark = Utils.findRequiredViewAsType(source, R.id.tv_byremark, "field 'tvByremark'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on a later call even if a step below
    // throws.
    this.target = null;

    // After this, any access to these fields in the activity sees null instead of a view from the
    // old hierarchy.
    target.ivQrcode = null;
    target.pbTips = null;
    target.tvTitle = null;
    target.tvRescueno = null;
    target.tvSavetime = null;
    target.tvTypename = null;
    target.tvRoadname = null;
    target.tvDirectionname = null;
    target.tvMiles = null;
    target.tvBerescuedvehicleplate = null;
    target.tvDispatchvehiclename = null;
    target.tvDispatchmembernames = null;
    target.tvCarownphone = null;
    target.tvBerescuedvehowner = null;
    target.tvTuomiles = null;
    target.tvTuomoney = null;
    target.tvQiangmoney1 = null;
    target.tvQiangltcount = null;
    target.tvQiangqgmoney = null;
    target.tvQiangqgcount = null;
    target.tvIsnightwork = null;
    target.tvQiangxsmoney = null;
    target.tvDiaoton = null;
    target.tvDiaomoney = null;
    target.tvDiaoother = null;
    target.tvBymoney = null;
    target.tvByton = null;
    target.tvRentmoney = null;
    target.tvRentmiles = null;
    target.tvEmptymoney = null;
    target.tvBasepay = null;
    target.tvCcpay = null;
    target.tvPaynopay = null;
    target.tvQrcodeText = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.tvSignatureParties = null;
    target.flQrcode = null;
    target.tvTuodiaomoney = null;
    target.tvJieshache = null;
    target.tvChaizhou = null;
    target.tvByremark = null;

    // Listeners are removed so the button views no longer hold the anonymous listeners, which
    // capture the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
