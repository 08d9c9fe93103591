/*
 * Starts an external POS payment app's entry activity for a collection, a refund or an order
 * query, passing the transaction parameters as Bundle extras. The public methods map the app's own
 * pay-type codes to transaction codes, or take an order number directly. Each method first checks
 * that the payment package is installed and shows a warning toast if it is not. The Context passed
 * in must be an Activity, because it is cast to one to call startActivityForResult. A refund also
 * gets a fresh order number, built from the current time and the logged-in user's info.
 */
package com.belrero.jiangxirescuejava.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenlenix.dao.UserInfo;
import com.zenlenix.utils.CheckApkExist;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;

/**
 * Launches the external POS payment app for collection, refund and order query; every request goes
 * to the same component with request code REQ_PAY, so the caller's onActivityResult tells them apart
 * only by its own state.
 */
public class POSPay {

  /**
   * 收款
   *
   * @param orderNo 订单编号
   * @param fee 支付金额
   */
  public void onCallPayComponent(Context context, String payType, String orderNo, String fee) {
    // A switch on a null payType throws NullPointerException. The codes "117040" and "117041", and
    // any code not listed, launch nothing and show no message.
    switch (payType) {
      case "117000":
        pay(context, "CA003", orderNo, fee);
        break;
      case "117010":
        pay(context, "CW003", orderNo, fee);
        break;
      case "117020":
        pay(context, "T00010", orderNo, fee);
        break;
      case "117015":
        pay(context, "CU003", orderNo, fee);
        break;
      case "117040":
        break;
      case "117041":
        break;
    }
  }

  /**
   * 打开pay支付
   *
   * @param orderNo 订单编号
   * @param pay_price 支付金额
   */
  private void pay(Context context, String trans_code, String orderNo, String pay_price) {
    // 判断pay服务是否存在
    if (CheckApkExist.checkApkExist(context, "com.meldenix.pospay")) {
      Intent intent = new Intent();
      intent
          .setComponent(new ComponentName("com.meldenix.pospay", "com.meldenix.component.PayEntry"));
      intent.putExtras(createBundle(trans_code, orderNo, pay_price));
      ((Activity) context).startActivityForResult(intent, ApiConstant.REQ_PAY);
    } else {
      // When the app is missing, collection also finishes the calling Activity; refund and inquire
      // only show the warning.
      Toasty.warning(context, "该设备没有预装PAY应用").show();
      ((Activity) context).finish();
    }
  }

  /**
   * Builds the collection extras: the chosen transaction code, the amount string exactly as given,
   * the fixed caller id and control flags, and the caller's order number.
   */
  private Bundle createBundle(String trans_code, String orderNo, String fee) {
    Bundle bundle = new Bundle();
    bundle.putString("trans_code", trans_code); //收款
    bundle.putString("trans_amt", fee);
    bundle.putString("caller_id", "com.belrero.jiangxirescuejava1");
    bundle.putString("control_info", "01110000");
    bundle.putString("order_no", orderNo);
    return bundle;
  }

  /**
   * 退款
   */
  public void onCallRefundComponent(Context context, String payType, String orderNo, String fee) {
    switch (payType) {
      case "10":
        refund(context, "T00002", orderNo, fee);
        break;
      case "11":
        refund(context, "T00003", orderNo, fee);
        break;
      case "117000":
      case "117010":
      case "117015":
        refund(context, "CC004", orderNo, fee);
        break;
    }
  }

  /**
   * 退款
   */
  private void refund(Context context, String trans_code, String orderNo, String pay_price) {
    if (CheckApkExist.checkApkExist(context, "com.meldenix.pospay")) {
      Intent intent = new Intent();
      intent
          .setComponent(new ComponentName("com.meldenix.pospay", "com.meldenix.component.PayEntry"));
      intent.putExtras(createBundleRefund(trans_code, orderNo, pay_price));
      ((Activity) context).startActivityForResult(intent, ApiConstant.REQ_PAY);
    } else {
      Toasty.warning(context, "该设备没有预装PAY应用").show();
    }
  }

  private Bundle createBundleRefund(String trans_code, String orderNo, String pay_price) {
    Bundle bundle = new Bundle();
    // The original payment's amount and merchant order number go into a nested Bundle under
    // "ori_trans_data". The refund request itself carries its own newly generated order_no.
    Bundle ori_trans_data = new Bundle();
    bundle.putString("trans_code", trans_code);
    bundle.putString("caller_id", "com.belrero.jiangxirescuejava1");
    ori_trans_data.putString("total_amt", pay_price);
    ori_trans_data.putString("ori_mchnt_order_no", orderNo);
    bundle.putBundle("ori_trans_data", ori_trans_data);
    bundle.putString("order_no", createOrderNo());
    return bundle;
  }

  /**
   * 查询订单
   */
  public void inquire(Context context, String orderNo) {
    if (CheckApkExist.checkApkExist(context, "com.meldenix.pospay")) {
      Intent intent = new Intent();
      intent
          .setComponent(new ComponentName("com.meldenix.pospay", "com.meldenix.component.PayEntry"));
      intent.putExtras(createBundleInquire(orderNo));
      ((Activity) context).startActivityForResult(intent, ApiConstant.REQ_PAY);
    } else {
      Toasty.warning(context, "该设备没有预装PAY应用").show();
    }
  }

  private Bundle createBundleInquire(String orderNo) {
    Bundle bundle = new Bundle();
    bundle.putString("trans_code", "ME002");
    bundle.putString("caller_id", "com.belrero.jiangxirescuejava1");
    bundle.putString("ori_order_no", orderNo);
    return bundle;
  }

  /**
   * Concatenates epoch milliseconds, the last five characters of the user id and the user status.
   * For example, user id "U1234567" with status "106000" appends "34567106000" to the millisecond
   * count. A user id shorter than five characters makes substring throw
   * StringIndexOutOfBoundsException.
   */
  private String createOrderNo() {
    UserInfo userInfo = JXApp.getInstance().getUserInfo();
    String userid = userInfo.getUserid();
    return System.currentTimeMillis()
        + userid.substring(userid.length() - 5, userid.length())
        + userInfo.getStatus();
  }
}
