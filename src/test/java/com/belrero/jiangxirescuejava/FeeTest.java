/*
 * Drives the app's fee, storage, evidence, licence and vehicle-cost screens under Robolectric,
 * starting each test from zhoujie's home as set up by FeeSteps. A test taps real views, lets the
 * app's work finish with Host.settle, Host.idle or Host.waitFor, and then checks two things: text
 * on the screen, and the records the stub backend keeps in server.store(). Helpers such as entry,
 * storage and evidenceMenu open a screen and wait until its data has arrived, because tapping
 * before the lists load would pick from empty adapters. One test rewrites a store list in place
 * before opening a screen, so that screen loads the altered data.
 */
package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belrero.jiangxirescuejava.mvp.ui.activity.CarNextStandardActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.CarStandardActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ChargingStandardActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LicenseCameraActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ObtainEvidenceActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PrinterActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RescueListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ServiceStandardActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.UnpaidWorkRecordActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.UnpaidWorkRecordListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleCostActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleCostAddActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleCostDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkOrderDetailsActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkRecordActivity;
import com.belrero.jiangxirescuejava.widget.Price.PriceView;
import com.belrero.jiangxirescuejava.widget.Price.RectangleNewView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.start.Host;
import standin.start.PosPayApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fee records, fee entry, storage fees, owner notice and evidence, service standard, licence
 * scan and vehicle costs, driven from home as zhoujie (team 2003).
 */
public class FeeTest extends FeeSteps {

    // ---- 1. fee records ----

    @Test
    public void feeRecordsListUnpaidAndPaidOrdersPageByPageAndByDate() {
        Activity list = feeList();
        RecyclerView unpaid = records(list, 0);
        // The first page of tab 0 holds ten rows, so this wait also checks the page size the list
        // asks for.
        Host.waitFor(() -> unpaid.getAdapter().getItemCount() == 10, 10000);
        assertEquals("JX20240502106", text(row(unpaid, 0), R.id.tv_rescueno));
        assertEquals("未收费", text(row(unpaid, 0), R.id.tv_status));
        // the user drags up at the end of the list
        ReflectionHelpers.callInstanceMethod(page(list, 0).findViewById(R.id.refreshLayout), "tryLoadMore");
        Host.waitFor(() -> unpaid.getAdapter().getItemCount() == 11, 10000);
        assertEquals("JX20240425107", text(row(unpaid, 10), R.id.tv_rescueno));

        // The paid tab loads on its own, so its single row is awaited separately from the unpaid
        // tab.
        RecyclerView paid = records(list, 1);
        Host.waitFor(() -> paid.getAdapter().getItemCount() == 1, 10000);
        assertEquals("JX20240501104", text(row(paid, 0), R.id.tv_rescueno));
        assertEquals("已收费", text(row(paid, 0), R.id.tv_status));

        // The title bar's right view opens the date filter. The two date dialogs that follow set
        // the start and then the end of the range.
        titleRight(list).performClick();
        date(2024, 5, 1);
        date(2024, 5, 2);
        // The filter from 05-01 to 05-02 cuts the unpaid tab from 11 rows to 5, and the last of
        // those is the 05-01 order.
        Host.waitFor(() -> unpaid.getAdapter().getItemCount() == 5, 10000);
        assertEquals("JX20240501105", text(row(unpaid, 4), R.id.tv_rescueno));
    }

    /** An order without its fee opens the fee entry, one with it the work-order detail. */
    @Test
    public void feeRecordRowsOpenTheEntryOrTheWorkOrder() {
        Activity list = feeList();
        RecyclerView unpaid = records(list, 0);
        // Row 0 has no fee yet, so tapping it opens the fee entry. The order is identified there
        // by berescuedid rather than dispatchid.
        row(unpaid, 0).performClick();
        Activity entry = Host.settle();
        assertTrue(entry instanceof WorkRecordActivity);
        assertEquals("46006", entry.getIntent().getStringExtra("berescuedid"));
        // Closes the entry and settles so the list is back in front before row 2 is tapped.
        entry.finish();
        Host.settle();
        // Row 2 already has its fee, so tapping it opens the work-order detail keyed by dispatchid
        // 36002.
        row(unpaid, 2).performClick();
        Activity detail = Host.settle();
        assertTrue(detail instanceof WorkOrderDetailsActivity);
        assertEquals("36002", detail.getIntent().getStringExtra("dispatchid"));
    }

    /**
     * Waits for the dialog that holds the date picker and sets the given day on it. DatePicker
     * months are zero-based, hence month - 1, so passing 5 selects May.
     */
    private static void date(int year, int month, int day) {
        Dialog dialog = waitDialog(R.id.datePicker);
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        dialog.findViewById(R.id.btnOK).performClick();
        Host.idle();
    }

    // ---- 2. fee entry ----

    private Activity entry(String rescueno) {
        // Finds the row by its rescue number rather than its position. The entry screen is
        // returned only after it shows that same number, so its order data has loaded.
        Activity list = feeList();
        RecyclerView unpaid = records(list, 0);
        for (int i = 0; i < unpaid.getAdapter().getItemCount(); i++) {
            View row = row(unpaid, i);
            if (text(row, R.id.tv_rescueno).equals(rescueno)) {
                row.performClick();
                Activity entry = Host.settle();
                assertTrue(entry instanceof WorkRecordActivity);
                Host.waitFor(() -> rescueno.equals(text(entry, R.id.tv_order_number)), 10000);
                return entry;
            }
        }
        throw new AssertionError("no row " + rescueno);
    }

    /** Tow 200 + 8/km × 20 km, two employees at 100, 50 agreed: 610, kept as the order's unpaid fee. */
    @Test
    public void feeEntryPricesTheTickedCardsAndSavesTheFee() {
        Activity entry = entry("JX20240502101");
        GridView items = entry.findViewById(R.id.grid_work_type);
        // Ticks work items 0 and 4, which show the two price cards that this test fills in below.
        tapCell(items, 0);
        tapCell(items, 4);
        PriceView prices = entry.findViewById(R.id.priceView);
        RectangleNewView tow = prices.getRectangleView();
        tow.findViewById(R.id.tv_rectangle_type).performClick();
        // Chooses the first vehicle type in the tow card's picker; the card's rates follow from
        // that choice.
        pick(entry, 0);
        ((EditText) tow.findViewById(R.id.ed_input_trailer)).setText("20");
        // Ticks the first trailer option of the tow card. Together with the 20 km typed above,
        // this gives 200 + 8 × 20 = 360.
        tapCell(tow.findViewById(R.id.gv_trailer), 0);
        View hire = ReflectionHelpers.getField(prices, "hireView");
        ((EditText) hire.findViewById(R.id.ed_input_hire)).setText("2");
        ((EditText) entry.findViewById(R.id.et_discusspay)).setText("50");
        // Tapping this button is what makes the screen compute the totals, as the wait on
        // tv_need_money shows. The total is 360 tow + 2 × 100 hire + 50 agreed = 610.
        entry.findViewById(R.id.btn_cancel).performClick();
        // The screen formats amounts with two decimals, while the saved fee below holds plain
        // "610".
        Host.waitFor(() -> "610.00".equals(text(entry, R.id.tv_need_money)), 10000);
        assertEquals("360.00", text(tow, R.id.ed_input_total));
        assertEquals("200.00", text(hire, R.id.ed_input_total));

        // Taps the first photo slot; settling lets the picked photo be taken in and uploaded
        // before the fee is confirmed.
        row(entry.findViewById(R.id.rv_pic), 0).findViewById(R.id.iv_photo).performClick();
        Host.settle();
        entry.findViewById(R.id.tv_pay_measure).performClick();
        pick(entry, 6);
        // Confirming the fee saves it and moves on to the work-order detail of the same
        // berescuedid.
        entry.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(() -> Host.settle() instanceof WorkOrderDetailsActivity, 10000);
        assertEquals("46001", Host.current().getIntent().getStringExtra("berescuedid"));
        // paytype "0" selects the rescue fee record. The checks that follow cover the amounts, the
        // chosen pay method, the pay status and the dispatch the fee belongs to.
        JsonObject fee = fee("46001", "0");
        assertEquals("610", fee.get("paymoney").getAsString());
        assertEquals("360", fee.get("tuomoney").getAsString());
        assertEquals("200", fee.get("rentmoney").getAsString());
        assertEquals("117042", fee.get("paymethod").getAsString());
        assertEquals("118000", fee.get("paystatus").getAsString());
        assertEquals("36001", fee.get("dispatchids").getAsString());
        assertTrue(fee.get("pic").getAsString().contains("/files/upload-"));
    }

    /** The crane card hidden and shown again starts with its boxes clear: 8 t crane alone, 800. */
    @Test
    public void craneCardShownAgainPricesOnlyWhatIsTickedAgain() {
        Activity entry = entry("JX20240502101");
        GridView items = entry.findViewById(R.id.grid_work_type);
        // Ticks work item 2, which shows the crane card read through the priceView's craneView
        // field.
        tapCell(items, 2);
        View crane = ReflectionHelpers.getField(entry.findViewById(R.id.priceView), "craneView");
        crane.findViewById(R.id.tv_rectangle_type).performClick();
        pick(entry, 0);
        // Ticks box cb_crane_4. The two taps that follow hide and show the card again, which
        // should clear this box.
        crane.findViewById(R.id.cb_crane_4).performClick();
        tapCell(items, 2);
        tapCell(items, 2);
        crane.findViewById(R.id.tv_rectangle_type).performClick();
        // Picks the first crane type again. Because the box is now clear, the total is only the
        // 800 of that crane.
        pick(entry, 0);
        entry.findViewById(R.id.btn_cancel).performClick();
        Host.waitFor(() -> text(crane, R.id.ed_input_total).length() > 0, 10000);
        assertEquals("800.00", text(crane, R.id.ed_input_total));
    }

    /** 36006 was logged at kilometre "58", without a decimal part. */
    @Test
    public void feeEntryShowsAMileageWithoutDecimals() {
        Activity entry = entry("JX20240502106");
        // The kilometre goes whole into the first field, and the second field stays empty.
        assertEquals("58", text(entry, R.id.tv_point_number));
        assertEquals("", text(entry, R.id.tv_point_number2));
    }

    /** Drawing the work-item grid does not announce a change of its items (which redraws it again). */
    @Test
    public void feeEntryGridIsNotRelaidOutForEver() {
        Activity entry = entry("JX20240502101");
        GridView items = entry.findViewById(R.id.grid_work_type);
        AtomicInteger changes = new AtomicInteger();
        // Counts every dataset change the adapter announces.
        items.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        });
        // Measures the grid at a fixed width of 1080 with no limit on height, so it lays out all
        // its cells as a real screen would.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        // Gives any work the layout posted 300 ms to run. A change announced from getView would
        // show up in the counter here.
        Host.run(300);
        assertEquals(0, changes.get());
    }

    // ---- 7. storage fees ----

    /** 36005 stored since 2024-05-01 (小型客车, 20 a day); its rescue fee of 300 is still owed. */
    private Activity storage() {
        // This list shows orders that still owe fees. It holds only 36005.
        Activity list = open(home(), R.id.mv_unpaid_supplement, UnpaidWorkRecordListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 1, 10000);
        assertEquals("JX20240501105", text(row(rv, 0), R.id.tv_rescueno));
        // The click is handled by the row's ll_root view, not by the row itself.
        row(rv, 0).findViewById(R.id.ll_root).performClick();
        Activity storage = Host.settle();
        assertTrue(storage instanceof UnpaidWorkRecordActivity);
        // Waits for both the order number and the pay types. Without the pay types, pick would
        // find an empty picker.
        Host.waitFor(() -> "JX20240501105".equals(text(storage, R.id.tv_order_number))
                && ReflectionHelpers.<List<?>>getField(storage, "payTypeList").size() > 0, 10000);
        return storage;
    }

    /** Out on 05-04: 3 days × 20 + the 300 owed = 360, kept as the storage fee order. */
    private void priceStorage(Activity storage, int payType) {
        assertEquals("300元", text(storage, R.id.tv_arrear));
        assertEquals("小型客车", text(storage, R.id.tv_drivercartype));
        // Tapping the warehousing time opens the date dialog. Leaving on 05-04 after storing since
        // 05-01 counts 3 days.
        storage.findViewById(R.id.tv_warehousing_time).performClick();
        date(2024, 5, 4);
        assertEquals("3", text(storage, R.id.tv_parking_time));
        // Computes the fee: tv_total_money shows only the storage part, 3 × 20 = 60, and
        // tv_need_money adds the 300 arrear to reach 360.
        storage.findViewById(R.id.btn_cancel).performClick();
        Host.waitFor(() -> "360.00".equals(text(storage, R.id.tv_need_money)), 10000);
        assertEquals("60", text(storage, R.id.tv_total_money));
        storage.findViewById(R.id.tv_pay_measure).performClick();
        pick(storage, payType);
    }

    /** By transfer, with a photo: saved once the photo is uploaded, then its ticket opens. */
    @Test
    public void storageFeeByTransferIsSavedWithItsPhotoAndOpensTheTicket() {
        Activity storage = storage();
        // The ticket button is shown before payment, but tapping it then only toasts that the
        // order is unpaid.
        assertEquals(View.VISIBLE, titleRight(storage).getVisibility());
        titleRight(storage).performClick();
        assertEquals("工单未支付", Host.lastToast());
        // Pay type 4 is the choice that needs the photo added below.
        priceStorage(storage, 4);
        row(storage.findViewById(R.id.rv_photos), 0).findViewById(R.id.iv_photo).performClick();
        Host.settle();
        storage.findViewById(R.id.btn_confirm).performClick();
        // Saving opens the printer screen for the ticket once the photo has been uploaded.
        Host.waitFor(() -> Host.settle() instanceof PrinterActivity, 10000);
        assertEquals("46005", Host.current().getIntent().getStringExtra("berescuedid"));
        // paytype "1" is the storage fee record; ccMoney holds the 60 of storage, apart from the
        // 360 total.
        JsonObject fee = fee("46005", "1");
        assertEquals("360", fee.get("paymoney").getAsString());
        assertEquals("60", fee.get("ccMoney").getAsString());
        assertEquals("117041", fee.get("paymethod").getAsString());
        assertTrue(fee.get("pic").getAsString().contains("/files/upload-"));
    }

    /** Paid on the POS terminal: the storage fee and the rescue fee it included are paid. */
    @Test
    public void storageFeePaidOnTheTerminalOpensItsTicket() {
        Activity storage = storage();
        Host.install(new PosPayApp());
        priceStorage(storage, 1);
        storage.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(() -> Host.settle() instanceof PrinterActivity, 10000);
        assertEquals("46005", Host.current().getIntent().getStringExtra("berescuedid"));
        // Both records reach the same pay status, because the storage fee of 360 included the 300
        // rescue fee.
        assertEquals("118010", fee("46005", "1").get("paystatus").getAsString());
        assertEquals("118010", fee("46005", "0").get("paystatus").getAsString());
    }

    /** Storage (存场) is no way to pay a storage fee, however often the list names it. */
    @Test
    public void storagePayMethodsNeverOfferStorage() {
        // The store's own array is emptied and refilled in place, so the backend serves the
        // altered list.
        JsonArray types = server.store().list("payTypes");
        JsonArray seeded = types.deepCopy();
        while (types.size() > 0) {
            types.remove(0);
        }
        for (JsonElement type : seeded) {
            types.add(type);
            if (type.getAsJsonObject().get("id").getAsString().equals("117040")) {
                // Appends a second copy of the entry with id 117040, which leaves that id twice in
                // the list.
                types.add(type.deepCopy());
            }
        }
        // Opens the storage screen only after the list has been rebuilt, so the screen loads the
        // duplicated data.
        Activity storage = storage();
        storage.findViewById(R.id.tv_pay_measure).performClick();
        ListView offered = storage.findViewById(R.id.options1);
        // Six pay methods are offered, and none of them is the storage option, whether it appears
        // once or twice in the store.
        assertEquals(6, offered.getAdapter().getCount());
        for (int i = 0; i < offered.getAdapter().getCount(); i++) {
            assertFalse(offered.getAdapter().getItem(i).toString().contains("存场"));
        }
    }

    // ---- 8. owner notice and evidence; 9. service standard; 10. licence scan ----

    /** The evidence menu of 36013, zhoujie's open order. */
    private Activity evidenceMenu() {
        // The makeup entry opens the list of zhoujie's open orders, which holds only 36013.
        Activity list = open(home(), R.id.mv_makeup, RescueListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 1, 10000);
        row(rv, 0).findViewById(R.id.ll_root).performClick();
        Activity menu = Host.settle();
        assertTrue(menu instanceof ObtainEvidenceActivity);
        return menu;
    }

    @Test
    public void ownerNoticeImageIsDownloadedAndTheNoticeSigned() throws Exception {
        Activity notice = open(evidenceMenu(), R.id.mv_1, ChargingStandardActivity.class);
        WebView page = notice.findViewById(R.id.webview2);
        // The notice arrives as HTML loaded through loadDataWithBaseURL, so the shadow's last load
        // shows when the page is ready.
        Host.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 10000);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3 style=\"text-align:center\">车主告知书</h3>"));
        notice.findViewById(R.id.save_file).performClick();
        Dialog download = waitDialog(R.id.tv_update_update);
        download.findViewById(R.id.tv_update_update).performClick();
        // The download dialog shows success in the same text view that started the download.
        Host.waitFor(() -> "下载成功，点击查看".equals(text(download.findViewById(R.id.tv_update_update), R.id.tv_update_update)), 10000);
        // The image is saved to external storage under the app name followed by _gaozhishu.jpg,
        // and its bytes must match the backend's file.
        File saved = new File(Environment.getExternalStorageDirectory(), notice.getString(R.string.app_name) + "_gaozhishu.jpg");
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/owner-notice.jpg").toPath()), Files.readAllBytes(saved.toPath()));
        Host.settle();
        // Checks that no media-scanner broadcast left the app for the saved image.
        assertTrue(Host.outside.stream().noneMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        download.findViewById(R.id.tv_update_close).performClick();

        sign(notice.findViewById(R.id.tv_signa_area));
        notice.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(notice::isFinishing, 10000);
        // The submitted notice is kept as the bookmark of dispatch 36013. type "0" marks the
        // notice, and the service standard below saves "1".
        JsonObject mark = server.store().find("bookmarks", "dispatchid", "36013");
        assertEquals("1", mark.get("car_owner").getAsString());
        assertEquals("0", mark.get("type").getAsString());
        assertTrue(mark.get("sign_img").getAsString().contains("/files/upload-"));
    }

    @Test
    public void evidencePhotoAndRemarkAreSaved() {
        Activity notice = open(evidenceMenu(), R.id.mv_1, ChargingStandardActivity.class);
        Host.waitFor(() -> shadowOf((WebView) notice.findViewById(R.id.webview2)).getLastLoadDataWithBaseURL() != null, 10000);
        // Switches the notice screen to the evidence branch, where a photo and a remark replace
        // the owner's signature.
        notice.findViewById(R.id.ll_select_two).performClick();
        row(notice.findViewById(R.id.empty_photo), 0).findViewById(R.id.iv_photo).performClick();
        Host.settle();
        ((EditText) notice.findViewById(R.id.et_explain)).setText("车主拒绝签字");
        notice.findViewById(R.id.btn_submit2).performClick();
        Host.waitFor(notice::isFinishing, 10000);
        JsonObject mark = server.store().find("bookmarks", "dispatchid", "36013");
        // car_owner is "0" in this branch, where the notice screen saves a photo and a remark, and
        // "1" in the signed branch.
        assertEquals("0", mark.get("car_owner").getAsString());
        assertEquals("车主拒绝签字", mark.get("remark").getAsString());
        assertTrue(mark.get("other_img").getAsString().contains("/files/upload-"));
    }

    @Test
    public void serviceStandardIsSignedThreeTimes() {
        Activity service = open(evidenceMenu(), R.id.mv_2, ServiceStandardActivity.class);
        WebView page = service.findViewById(R.id.webview);
        Host.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 10000);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("救援服务标准"));
        // With only the first of three signatures, submitting toasts and the screen stays open.
        sign(service.findViewById(R.id.tv_signa_one));
        service.findViewById(R.id.btn_submit).performClick();
        assertEquals("请完善签名", Host.lastToast());
        sign(service.findViewById(R.id.tv_signa_two));
        sign(service.findViewById(R.id.tv_signa_three));
        service.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(service::isFinishing, 10000);
        JsonObject mark = server.store().find("bookmarks", "dispatchid", "36013");
        assertEquals("1", mark.get("type").getAsString());
        // The three signature uploads are joined with commas into one sign_img value.
        assertEquals(3, mark.get("sign_img").getAsString().split(",").length);
    }

    /** The vehicle licence's photo, taken and uploaded, is read into the form. */
    @Test
    public void licencePhotoIsReadIntoTheForm() throws Exception {
        Activity intro = open(evidenceMenu(), R.id.mv_3, CarStandardActivity.class);
        Activity form = open(intro, R.id.tv_scan, CarNextStandardActivity.class);
        // The take button starts LicenseCameraActivity, which Robolectric only records, so
        // Host.start builds it from that intent.
        form.findViewById(R.id.iv_take1).performClick();
        Host.idle();
        Activity camera = Host.start(shadowOf(Host.app()).getNextStartedActivity());
        assertTrue(camera instanceof LicenseCameraActivity);
        // The camera screen in turn asks for an image capture that writes to a Uri. The test acts
        // as the camera app by writing the stub licence photo to that Uri.
        Intent capture = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = Host.app().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(new File("stubs/backend/files/licence-gan-k3m218.jpg").toPath()));
        }
        // Returns RESULT_OK to the camera screen, which starts the upload and the reading of the
        // licence.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // Settles on every poll, because the result passes through more than one screen and
        // network step before the form fields fill.
        Host.waitFor(() -> {
            Host.settle();
            return "赣K·3M218".equals(text(form, R.id.ed_content1_6));
        }, 10000);
        assertEquals("LSVNV4182N2012345", text(form, R.id.ed_content1_5));
        assertEquals("小型普通客车", text(form, R.id.ed_content1_7));
    }

    // ---- 11. vehicle costs ----

    @Test
    public void vehicleCostsListOpensDetailAndAddForm() {
        Activity home = home();
        Activity costs = open(home, R.id.mv_vehicle_cost, VehicleCostActivity.class);
        RecyclerView rv = costs.findViewById(R.id.recyclerView);
        // The list is checked right after the screen opens, with no wait, and expects five cost
        // rows.
        assertEquals(5, rv.getAdapter().getItemCount());
        // The detail opens from the row's tv_4 view. The detail is then closed so that costs is in
        // front again for the add button.
        row(rv, 0).findViewById(R.id.tv_4).performClick();
        Activity detail = Host.settle();
        assertTrue(detail instanceof VehicleCostDetailActivity);
        detail.finish();
        Host.settle();
        titleRight(costs).performClick();
        Activity add = Host.settle();
        assertTrue(add instanceof VehicleCostAddActivity);
        add.findViewById(R.id.tv_type).performClick();
        // Picks cost type 4. Choosing it both sets the type text and shows that type's extra field
        // for the oil type.
        pick(add, 4);
        assertEquals("油耗", text(add, R.id.tv_type));
        assertTrue(Host.visibleTexts(add).contains("油品类型："));
    }
}
