package standin.start;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the POS terminal's payment app (package com.meldenix.pospay, entry
 * com.meldenix.component.PayEntry), a device-side app that no registry serves. It answers the
 * requests the app starts for a result: pay (trans_code CA003 Alipay, CW003 WeChat, CU003
 * UnionPay QR, T00010 card), refund (T00002, T00003, CC004, the original in ori_trans_data) and
 * order inquiry (ME002), from the request's extras and the payments it has taken itself.
 * Creating it installs the package (the app checks for it before asking); once Host.install()ed,
 * the host hands its answers to the screen that asked, matching the request's component.
 */
public final class PosPayApp implements Host.OutsideApp {
    public static final String PACKAGE = "com.meldenix.pospay";
    private static final String ENTRY = "com.meldenix.component.PayEntry";

    /** The payments taken, by the caller's order_no. */
    private final Map<String, Bundle> payments = new HashMap<>();
    private String decline;
    private int refNo;

    public PosPayApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(Host.app().getPackageManager()).installPackage(info);
    }

    @Override
    public Intent filter() {
        return new Intent().setPackage(PACKAGE).setComponent(new ComponentName(PACKAGE, ENTRY));
    }

    /** The customer refuses the next payment on the terminal, with this message. */
    public void declineNext(String message) {
        decline = message;
    }

    /** Whether the terminal has taken a payment for the order number (and not refunded it). */
    public boolean hasPaid(String orderNo) {
        return payments.containsKey(orderNo);
    }

    @Override
    public Instrumentation.ActivityResult answer(Intent request) {
        Bundle in = request.getExtras() == null ? new Bundle() : request.getExtras();
        String code = text(in, "trans_code");
        switch (code) {
            case "CA003":
            case "CW003":
            case "CU003":
            case "T00010":
                return pay(in, code);
            case "T00002":
            case "T00003":
            case "CC004":
                return refund(in, code);
            case "ME002":
                return inquire(in);
            default:
                return refused(in, "E9", "不支持的交易类型");
        }
    }

    private Instrumentation.ActivityResult pay(Bundle in, String code) {
        String orderNo = text(in, "order_no");
        BigDecimal amount = amount(text(in, "trans_amt"));
        if (orderNo.isEmpty() || amount == null) {
            return refused(in, "E1", "交易参数错误");
        }
        if (payments.containsKey(orderNo)) {
            return refused(in, "PBS010", "订单号重复");
        }
        if (decline != null) {
            String message = decline;
            decline = null;
            return refused(in, "E2", message);
        }
        Bundle out = base(in, "00", "交易成功");
        out.putString("order_no", orderNo);
        out.putString("mchnt_order_no", orderNo);
        out.putString("trans_amt", amount.toPlainString());
        out.putString("trans_channel", code.equals("CA003") ? "ALIPAY" : code.equals("CW003") ? "WXPAY"
                : code.equals("CU003") ? "UNIONPAY" : "CARD");
        out.putString("card_no", code.equals("T00010") ? "6222****0317" : "");
        out.putString("card_type", code.equals("T00010") ? "借记卡" : "");
        out.putString("trans_status", "");
        payments.put(orderNo, out);
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtras(out));
    }

    private Instrumentation.ActivityResult refund(Bundle in, String code) {
        Bundle original = in.getBundle("ori_trans_data");
        String oriOrderNo = original == null ? "" : text(original, "ori_mchnt_order_no");
        BigDecimal amount = original == null ? null : amount(text(original, "total_amt"));
        Bundle paid = payments.get(oriOrderNo);
        if (amount == null) {
            return refused(in, "E1", "退款金额格式错误");
        }
        if (paid == null) {
            return refused(in, "E3", "原交易不存在");
        }
        if (amount.compareTo(new BigDecimal(paid.getString("trans_amt"))) > 0) {
            return refused(in, "E4", "退款金额超过原交易金额");
        }
        payments.remove(oriOrderNo);
        Bundle out = base(in, "00", "退款成功");
        out.putString("order_no", text(in, "order_no"));
        out.putString("ori_mchnt_order_no", oriOrderNo);
        out.putString("trans_amt", amount.toPlainString());
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtras(out));
    }

    private Instrumentation.ActivityResult inquire(Bundle in) {
        String oriOrderNo = text(in, "ori_order_no");
        Bundle paid = payments.get(oriOrderNo);
        Bundle out = base(in, "00", "查询成功");
        out.putString("ori_order_no", oriOrderNo);
        out.putString("trans_status", paid == null ? "NOTPAY" : "SUCCESS");
        out.putString("status_description", paid == null ? "未支付" : "已支付");
        if (paid != null) {
            out.putString("trans_amt", paid.getString("trans_amt"));
            out.putString("trans_channel", paid.getString("trans_channel"));
        }
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtras(out));
    }

    private Instrumentation.ActivityResult refused(Bundle in, String code, String message) {
        return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, new Intent().putExtras(base(in, code, message)));
    }

    /** The fields every answer carries. */
    private Bundle base(Bundle in, String respCode, String message) {
        Bundle out = new Bundle();
        out.putString("resp_code", respCode);
        out.putString("resp_msg", message);
        out.putString("trans_code", text(in, "trans_code"));
        out.putString("caller_id", text(in, "caller_id"));
        out.putString("oper_id", "01");
        out.putString("mchnt_name", "高速公路清障救援");
        out.putString("mchnt_id", "898360153110001");
        out.putString("term_id", "36010001");
        out.putString("ref_no", String.format(Locale.ROOT, "%012d", ++refNo));
        out.putString("trans_time", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()));
        return out;
    }

    /** A positive amount in yuan with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(Bundle bundle, String key) {
        String value = bundle.getString(key);
        return value == null ? "" : value;
    }
}
