package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ChargeActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ChargeFailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ChargeFinishActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.HistoryRescueDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PrinterActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RefundActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.start.Host;
import standin.start.PosPayApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Paying a work order's fee (POS terminal, transfer, QR code) and refunding a QR payment, as
 * zhoujie (team 2003).
 */
public class PaymentTest extends FeeSteps {

    private PosPayApp pos;

    /** The POS terminal's payment app, installed on the phone. */
    private void terminal() {
        pos = new PosPayApp();
        Host.install(pos);
    }

    // ---- 3. work-order payment; 6. the POS payment app ----

    /**
     * 36002 is to be paid by Alipay on the terminal: the terminal is asked whether the order was
     * paid, a new order number is made and paid, the result reported, the ticket opened.
     */
    @Test
    public void terminalPaymentIsReportedAndOpensTheTicket() {
        Activity detail = workOrder("JX20240502102");
        terminal();
        assertEquals("待支付", text(detail, R.id.tv_pay_status));
        detail.findViewById(R.id.tv_pay).performClick();
        Host.waitFor(() -> Host.settle() instanceof PrinterActivity, 10000);
        assertEquals("支付成功", Host.lastToast());
        assertEquals("46002", Host.current().getIntent().getStringExtra("berescuedid"));
        JsonObject fee = fee("46002", "0");
        assertEquals("118010", fee.get("paystatus").getAsString());
        assertTrue(pos.hasPaid(fee.get("order_no").getAsString()));
        assertFalse("PO20240502102".equals(fee.get("order_no").getAsString()));
    }

    /** The customer refuses on the terminal: the screen says why and the fee stays unpaid. */
    @Test
    public void refusedTerminalPaymentLeavesTheFeeUnpaid() {
        Activity detail = workOrder("JX20240502102");
        terminal();
        pos.declineNext("用户取消支付");
        detail.findViewById(R.id.tv_pay).performClick();
        Host.waitFor(() -> Host.settle() != null && "用户取消支付".equals(Host.lastToast()), 10000);
        assertEquals("118000", fee("46002", "0").get("paystatus").getAsString());
        assertEquals(0, server.store().list("posResults").size());
    }

    /** Paid by transfer: the order is kept as owed and its ticket opened. */
    @Test
    public void transferIsRecordedAsOwedAndOpensTheTicket() {
        Activity detail = workOrder("JX20240502102");
        Host.waitFor(() -> ReflectionHelpers.<List<?>>getField(detail, "payTypeList").size() > 0, 10000);
        detail.findViewById(R.id.btn_replace).performClick();
        pick(detail, 4);
        assertEquals("转账", text(detail, R.id.tv_dispatch_hint));
        detail.findViewById(R.id.tv_pay).performClick();
        Host.waitFor(() -> Host.settle() instanceof PrinterActivity, 10000);
        assertEquals("46002", Host.current().getIntent().getStringExtra("berescuedid"));
        JsonObject fee = fee("46002", "0");
        assertEquals("117041", fee.get("paymethod").getAsString());
        assertEquals("360", fee.get("paynopay").getAsString());
        assertEquals("118000", fee.get("paystatus").getAsString());
    }

    /** A paid QR order: the customer signs for it, the invoice SMS is sent again, its QR shown. */
    @Test
    public void paidWorkOrderTakesTheSignatureAndResendsTheInvoice() {
        Activity detail = workOrder("JX20240501104", 1);
        assertEquals("已支付", text(detail, R.id.tv_pay_status));
        Host.waitFor(() -> ((ImageView) detail.findViewById(R.id.iv_invoice)).getDrawable() != null, 10000);
        sign(detail.findViewById(R.id.btn_replace_1));
        Host.waitFor(() -> "签名成功".equals(Host.lastToast()), 10000);
        assertTrue(fee("46004", "0").get("signImg").getAsString().contains("/files/upload-"));
        detail.findViewById(R.id.tv_print).performClick();
        Host.waitFor(() -> "发送开票短信成功".equals(Host.lastToast()), 10000);
        assertEquals("13907950024", server.store().list("invoiceSms").get(0).getAsJsonObject().get("phone").getAsString());
    }

    // ---- 4. QR payment ----

    private Activity qrCode() {
        Activity detail = workOrder("JX20240502103");
        detail.findViewById(R.id.tv_pay).performClick();
        Host.waitFor(() -> Host.settle() instanceof ChargeActivity, 10000);
        Activity charge = Host.current();
        assertEquals("￥ 280.00", text(charge, R.id.textView3));
        Host.waitFor(() -> server.store().find("qrpays", "order_no", "PO20240502103") != null, 10000);
        return charge;
    }

    /**
     * The QR code is for the order's own number; once the customer has paid, the paid page alone
     * opens, and the signature is kept with that order.
     */
    @Test
    public void paidQrCodeOpensThePaidPageAndKeepsTheSignature() throws Exception {
        Activity charge = qrCode();
        List<Class<?>> opened = new ArrayList<>();
        Host.app().registerActivityLifecycleCallbacks(new ActivityCreated(opened));
        customerPays("PO20240502103", "SUCCESS");
        Host.waitFor(charge::isFinishing, 10000);
        // the phone may take a while to destroy the finished screen; its polling has ended
        Host.run(1500);
        Activity finish = Host.settle();
        assertTrue(finish instanceof ChargeFinishActivity);
        assertEquals(Collections.singletonList(ChargeFinishActivity.class), opened);
        assertEquals("PO20240502103", finish.getIntent().getStringExtra("orderNo"));
        sign(finish.findViewById(R.id.tv_signa_area));
        finish.findViewById(R.id.btn_confirm_signe).performClick();
        Host.waitFor(finish::isFinishing, 10000);
        assertEquals("操作成功", Host.lastToast());
        JsonObject fee = fee("46003", "0");
        assertEquals("118010", fee.get("paystatus").getAsString());
        assertTrue(fee.get("signImg").getAsString().contains("/files/upload-"));
    }

    /** A payment the customer's bank refuses ends on the failure page with the reason. */
    @Test
    public void failedQrPaymentEndsOnTheFailurePage() throws Exception {
        qrCode();
        customerPays("PO20240502103", "FAIL");
        Host.waitFor(() -> Host.settle() instanceof ChargeFailActivity, 10000);
        assertTrue(Host.visibleTexts(Host.current()).contains("余额不足"));
        assertEquals("118000", fee("46003", "0").get("paystatus").getAsString());
    }

    /** Notes the screens created. */
    private static final class ActivityCreated implements Application.ActivityLifecycleCallbacks {
        private final List<Class<?>> opened;

        ActivityCreated(List<Class<?>> opened) {
            this.opened = opened;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            opened.add(activity.getClass());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    // ---- 5. refund ----

    private Activity refund(int button, String reason) {
        home();
        Intent intent = new Intent(Host.app(), HistoryRescueDetailActivity.class).putExtra("dispatchid", "36004");
        Activity history = Host.start(intent);
        Host.waitFor(() -> "聚合收款".equals(text(history, R.id.tv_dispatch_hint)), 10000);
        history.findViewById(button).performClick();
        Activity refund = Host.settle();
        assertTrue(refund instanceof RefundActivity);
        ((EditText) refund.findViewById(R.id.et_remake)).setText(reason);
        refund.findViewById(R.id.btn_confirm_refund).performClick();
        Host.waitFor(() -> Host.settle() instanceof ChargeFailActivity, 15000);
        return Host.current();
    }

    /** The rescue fee (450) of 36004 is refunded whole, its status polled until done. */
    @Test
    public void refundOfTheRescueFeeIsPolledUntilDone() {
        Activity result = refund(R.id.btn_refund, "重复收费");
        assertTrue(Host.visibleTexts(result).contains("￥450退款成功!"));
        assertEquals("118020", fee("46004", "0").get("paystatus").getAsString());
        assertEquals("118010", fee("46004", "1").get("paystatus").getAsString());
        JsonObject asked = server.store().list("refunds").get(0).getAsJsonObject();
        assertEquals("46004", asked.get("berescuedid").getAsString());
        assertEquals("重复收费", asked.get("refundReason").getAsString());
    }

    /** The storage-fee button refunds the last fee, the storage fee (120). */
    @Test
    public void refundOfTheStorageFeeRefundsItsOwnAmount() {
        Activity result = refund(R.id.btn_refund1, "存场费收错");
        assertTrue(Host.visibleTexts(result).contains("￥120退款成功!"));
        assertEquals("118020", fee("46004", "1").get("paystatus").getAsString());
        assertEquals("118010", fee("46004", "0").get("paystatus").getAsString());
    }

    /** A storage fee paid by card goes back through the POS app, though the rescue fee was a QR payment. */
    @Test
    public void cardPaidStorageFeeIsRefundedThroughThePosApp() {
        JsonObject storage = fee("46004", "1");
        storage.addProperty("paymethod", "117020");
        storage.addProperty("paymethodname", "刷卡");
        home();
        terminal();
        Activity history = Host.start(new Intent(Host.app(), HistoryRescueDetailActivity.class).putExtra("dispatchid", "36004"));
        Host.waitFor(() -> "刷卡".equals(text(history, R.id.tv_dispatch_hint1)), 10000);
        history.findViewById(R.id.btn_refund1).performClick();
        assertFalse(Host.settle() instanceof RefundActivity);
        Intent refund = Host.outside.get(Host.outside.size() - 1);
        assertEquals("com.meldenix.pospay", refund.getComponent().getPackageName());
        assertEquals("QR20240503104", refund.getBundleExtra("ori_trans_data").getString("ori_mchnt_order_no"));
    }
}
