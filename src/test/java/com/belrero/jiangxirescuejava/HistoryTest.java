/*
 * Drives the order-history and overtime-report screens end to end through the More tiles. It reads
 * the rows each list shows and checks them against what the backend store holds. The inherited
 * helpers open a screen after sign-in, wait for a given number of rows and scroll to the end. On
 * top of them, numbers turns rows of either list into order numbers, pickDate answers the filter's
 * date dialogs, and detailOfRow opens a row's detail and waits for it to load. Each test opens its
 * own screen through open with a user and password, so no test relies on another having run first.
 */
package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlenix.view.widget.TitlebarView;
import com.belrero.jiangxirescuejava.bean.HistoricalBean;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.EventTimeOutDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.EventTimeOutListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.HistoricalWorkOrderListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.HistoryRescueDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RefundActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order history (with its detail and refund hand-off) and overtime reports, run from the More
 * tiles; liqiang (team 2001) worked 11 of the 12 finished orders 34001-34012 (and 31005), sunhao
 * (team 2002) the card-paid 35001.
 */
public class HistoryTest extends PoolSteps {

    /**
     * Waits through rows for count rows, then maps each to its order number. The history list
     * holds HistoricalBean rows and the overtime list holds OvertimeReportBean rows, so any other
     * row type would fail the cast.
     */
    private static List<String> numbers(Activity list, int count) {
        List<String> numbers = new ArrayList<>();
        for (Object row : rows(list, count)) {
            numbers.add(row instanceof HistoricalBean ? ((HistoricalBean) row).getRescueno()
                    : ((OvertimeReportBean) row).getRescueno());
        }
        return numbers;
    }

    /**
     * Month is 1-based here and converted to DatePicker's 0-based month, so pickDate(2024, 4, 20)
     * sets April 20. The dialog is found by its picker id, and idle lets the list react to OK
     * before the next step.
     */
    private static void pickDate(int year, int month, int day) {
        Dialog dialog = waitDialog(R.id.datePicker);
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        dialog.findViewById(R.id.btnOK).performClick();
        Host.idle();
    }

    /**
     * The detail fills in only after its request returns. Waiting for a non-empty order number
     * therefore guards every later text read on that screen.
     */
    private static Activity detailOfRow(Activity list, int position) {
        row(list, position).findViewById(R.id.ll_root).performClick();
        Activity detail = Host.settle();
        assertTrue(detail instanceof HistoryRescueDetailActivity);
        Host.waitFor(() -> text(detail, R.id.tv_order_number).length() > 0, 10000);
        return detail;
    }

    // ---- 4. order history ----

    @Test
    public void historyIsPagedAndFilteredAndItsDetailHandsTheQrRefundOn() {
        // The first page is 10 rows, newest first. Scrolling to the end brings the remaining 2 of
        // the 12 finished orders, with the oldest at index 11.
        Activity list = open("liqiang", "Driver@2024", R.id.mv_historical_work_order, HistoricalWorkOrderListActivity.class);
        assertEquals("JX20240430009", numbers(list, 10).get(0));
        scrollToEnd(list);
        assertEquals("JX20240403001", numbers(list, 12).get(11));

        // The filter button sits in the list's private title bar field, which is reached by
        // reflection.
        TitlebarView bar = ReflectionHelpers.getField(list, "titlebarView");
        bar.getRightView().performClick();
        // The filter asks for two dates in turn. Picking April 20 and then April 10 leaves the
        // four orders dated between them, newest first.
        pickDate(2024, 4, 20);
        pickDate(2024, 4, 10);
        assertEquals(Arrays.asList("JX20240419009", "JX20240417008", "JX20240415007", "JX20240411005"),
                numbers(list, 4));
        ((EditText) list.findViewById(R.id.et_content)).setText("赣A·3C303");
        // A plate search narrows the filtered list to a single order.
        list.findViewById(R.id.tv_search).performClick();
        assertEquals(Arrays.asList("JX20240407003"), numbers(list, 1));

        // This order was paid by aggregated collection, so the detail shows two separate amounts
        // and a track of six steps.
        Activity detail = detailOfRow(list, 0);
        assertEquals("G45大广高速往大庆方向,桩号:K174+152", text(detail, R.id.tv_rescue_address_1));
        assertEquals("聚合收款", text(detail, R.id.tv_dispatch_hint));
        assertEquals("350元", text(detail, R.id.tv_paymoney));
        assertEquals("120元", text(detail, R.id.tv_paymoney1));
        RecyclerView track = detail.findViewById(R.id.rv_track);
        assertEquals(6, track.getAdapter().getItemCount());
        assertEquals("撤离", text(row(track, 0), R.id.tv_status));
        // Tapping the second site photo opens the viewer with the whole photo list, both URLs
        // served under the backend's files path.
        row((RecyclerView) detail.findViewById(R.id.rv_ccphotos), 1).performClick();
        Activity photos = Host.settle();
        assertTrue(photos instanceof PhotoActivity);
        assertEquals(Arrays.asList(server.url() + "files/storage-34003-1.jpg", server.url() + "files/storage-34003-2.jpg"),
                photos.getIntent().getStringArrayListExtra("EXTRA_PHOTOS"));
        photos.finish();
        Host.settle();

        // Refund hands over to RefundActivity with scene 0. The order goes along as a string in
        // the historyBean extra, carrying the payment's refund number.
        detail.findViewById(R.id.btn_refund).performClick();
        Activity refund = Host.settle();
        assertTrue(refund instanceof RefundActivity);
        assertEquals(0, refund.getIntent().getIntExtra("scene", -1));
        assertTrue(refund.getIntent().getStringExtra("historyBean").contains("RF202404070003"));
        assertEquals("350元", text(refund, R.id.tv_paymoney));
    }

    /** A card payment goes back through the POS app, for the amount without the "元" shown. */
    @Test
    public void cardPaymentIsRefundedThroughThePosAppForTheAmountAlone() {
        // Registers the POS payment package with the package manager so the app finds it
        // installed. The card refund must then leave the app as an intent to that package.
        PackageInfo pos = new PackageInfo();
        pos.packageName = "com.meldenix.pospay";
        pos.applicationInfo = new ApplicationInfo();
        pos.applicationInfo.packageName = pos.packageName;
        shadowOf(Host.app().getPackageManager()).installPackage(pos);
        Activity list = open("sunhao", "Pos#2024d", R.id.mv_historical_work_order, HistoricalWorkOrderListActivity.class);
        // Waits for the one row this user has before opening it.
        rows(list, 1);
        Activity detail = detailOfRow(list, 0);
        assertEquals("200元", text(detail, R.id.tv_paymoney));
        detail.findViewById(R.id.btn_refund).performClick();
        Host.settle();
        // The refund request is the last intent recorded as leaving the app. Its
        // original-transaction bundle carries the bare amount, 200 from the shown 200元, together
        // with the order's refund number.
        Intent refund = Host.outside.get(Host.outside.size() - 1);
        assertEquals("com.meldenix.pospay", refund.getComponent().getPackageName());
        assertEquals("CC004", refund.getStringExtra("trans_code"));
        Bundle original = refund.getBundleExtra("ori_trans_data");
        assertEquals("200", original.getString("total_amt"));
        assertEquals("RF202404200031", original.getString("ori_mchnt_order_no"));
    }

    // ---- 5. overtime reports ----

    /** The report names each overtime step (accept included) and wants the reason of each. */
    @Test
    public void overtimeReportIsSentWithAReasonForEachOvertimeStep() {
        // Index 7 of the first page of 10 is the order with two overtime steps, shown one per
        // line.
        Activity list = open("liqiang", "Driver@2024", R.id.mv_time_out_report, EventTimeOutListActivity.class);
        assertEquals("JX20240411005", numbers(list, 10).get(7));
        View row = row(list, 7);
        assertEquals("接受超时\n出发超时", text(row, R.id.tv_link));
        assertEquals("未上报", text(row, R.id.tv_status));
        row.performClick();
        Activity detail = Host.settle();
        assertTrue(detail instanceof EventTimeOutDetailActivity);
        // The detail loads after a request, so the test waits for its header before reading
        // anything. Only the accept and depart sections apply to this report, which keeps the
        // arrive section hidden.
        Host.waitFor(() -> text(detail, R.id.tv_rescueNum).equals("超时工单:JX20240411005"), 10000);
        assertEquals("接受超时\n出发超时", text(detail, R.id.tv_link));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_accept).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_arrive).getVisibility());
        assertEquals("实际接受：9 分钟", text(detail, R.id.tv_accept_actual));

        // Sending with both reasons empty is refused with a toast asking for the depart reason.
        // Once both reasons are typed, the send goes through and the screen closes.
        detail.findViewById(R.id.ll_send).performClick();
        assertEquals("请输入出发超时原因", Host.lastToast());
        ((EditText) detail.findViewById(R.id.tv_start_content)).setText("等待交警放行");
        ((EditText) detail.findViewById(R.id.tv_accept_content)).setText("调度电话占线");
        Host.idle();
        detail.findViewById(R.id.ll_send).performClick();
        Host.waitFor(detail::isFinishing, 10000);
        assertEquals("超时原因已上报", Host.lastToast());
        // The stored report is marked uploaded (1). The accept reason lands in jstimeoutreason and
        // the depart reason in cctimeoutreason.
        JsonObject report = server.store().find("overtimes", "id", "6005");
        assertEquals("1", report.get("hasupload").getAsString());
        assertEquals("调度电话占线", report.get("jstimeoutreason").getAsString());
        assertEquals("等待交警放行", report.get("cctimeoutreason").getAsString());
    }

    /**
     * Checks that a load-more past the last, short page adds nothing.
     */
    @Test
    public void loadingMoreOvertimeReportsBringsTheNextPage() {
        Activity list = open("liqiang", "Driver@2024", R.id.mv_time_out_report, EventTimeOutListActivity.class);
        numbers(list, 10);
        scrollToEnd(list);
        // The second page holds only the two oldest orders. Being shorter than 10, it ends the
        // list, so the next scroll leaves the count at 12.
        assertEquals(Arrays.asList("JX20240405002", "JX20240403001"), numbers(list, 12).subList(10, 12));
        scrollToEnd(list);
        assertEquals(12, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
