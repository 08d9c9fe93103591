/*
 * Drives the vehicle report, vehicle transfer, personnel transfer and return-mileage screens
 * through the host and checks what they show and what the server's store keeps. home signs in and
 * waits for the user's point, and each test opens its screen from there. The helpers read a screen
 * by walking its view tree. rows joins each list row's visible texts with "|", and withText,
 * titleButton and tapRow find things to tap by their text. pick, date, type and submit fill and
 * send a form. submit and date end with an idle so the next tap is not dropped. last and
 * addReports read and write the same store the app's requests reach.
 */
package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrero.jiangxirescuejava.mvp.ui.activity.MileageReportActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PersonnelTransferActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PersonnelTransferDetailsActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PersonnelTransferListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleReportActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleReportDetailsActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleReportListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleTransferActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleTransferDetailsActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleTransferListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Vehicle reports, vehicle and personnel transfers, return mileage. */
public class ReportTest extends AppTest {

    /** liqiang (team 2001, point 3001) at home, his user with its point loaded. */
    private Activity home() {
        Activity home = signIn("liqiang", "Driver@2024");
        // Forms such as the personnel transfer prefill the original station from this point, so
        // tiles are opened only after it has loaded.
        Host.waitFor(() -> "3001".equals(JXApp.getInstance().getUserBean().getPointid()), 10000);
        return home;
    }

    private static Activity open(Activity from, int tile, Class<? extends Activity> screen) {
        from.findViewById(tile).performClick();
        Activity next = Host.settle();
        // Fails the test here if the tile opened some other screen.
        assertTrue(screen.isInstance(next));
        return next;
    }

    /** Waits until the list holds the number of rows; returns their texts, one string a row. */
    private static List<String> rows(Activity list, int count) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waits for this exact count, not a minimum, so a test also catches a list that grew too
        // far.
        Host.waitFor(() -> rv.getAdapter().getItemCount() == count, 10000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // For example, a report row becomes "报备时间: …|未审批|用车时间: …", with its texts in layout
            // order.
            texts.add(String.join("|", texts(row(rv, i))));
        }
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view drops its whole subtree, so texts inside a GONE container never reach a
        // row string.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, so a blank field adds no empty slot between the "|"
        // separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The view showing exactly this text, or null. */
    private static View withText(View view, String text) {
        // Uses isShown, so a view under a hidden parent does not match. The search is depth-first
        // and returns the first hit.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the title bar's right button by its text. */
    private static Activity titleButton(Activity screen, String text, Class<? extends Activity> next) {
        View view = withText(screen.getWindow().getDecorView(), text);
        // The matched text is often a plain label; climbing to the first parent with a click
        // listener reaches the button itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Activity opened = Host.settle();
        assertTrue(next.isInstance(opened));
        return opened;
    }

    /** Taps the row of the list whose texts contain the text and returns the screen in front then. */
    private static Activity tapRow(Activity list, String text) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            // contains on the list needs one whole text to equal the argument; a text that only
            // holds it as part does not match.
            if (texts(row).contains(text)) {
                View root = row.findViewById(R.id.ll_root);
                (root != null ? root : row).performClick();
                return Host.settle();
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Opens a field's picker (tapping again while its list loads), picks the item and confirms. */
    private static void pick(Activity form, int field, String item) {
        Host.waitFor(() -> {
            // Taps again on each poll, because the options may still be loading when the field is
            // first tapped and the wheel shows only once its list is filled.
            form.findViewById(field).performClick();
            Host.run(100);
            ListView wheel = form.findViewById(R.id.options1);
            return wheel != null && wheel.isShown() && wheel.getAdapter().getCount() > 0;
        }, 10000);
        ListView wheel = form.findViewById(R.id.options1);
        int index = -1;
        // Has no break, so when an item appears twice the last index wins. An adapter item matches
        // only if it is a String equal to the argument.
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            if (item.equals(wheel.getAdapter().getItem(i))) {
                index = i;
            }
        }
        assertTrue("the picker offers " + item, index >= 0);
        // Selects by position; the null view is allowed because only the index is used here.
        wheel.performItemClick(null, index, index);
        form.findViewById(R.id.tv_sure).performClick();
        Host.idle();
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog shown(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Several dialogs may have been shown; only one that is still showing and holds the
            // view counts.
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    private static void date(Activity form, int field, int year, int month, int day) {
        form.findViewById(field).performClick();
        Dialog dialog = shown(R.id.datePicker);
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        dialog.findViewById(R.id.btnOK).performClick();
        Host.idle();
    }

    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    /** Taps submit and waits for the toast. */
    private static void submit(Activity form, String toast) {
        // Compares toast objects, not texts, so a second toast with the same message as the first
        // still ends the wait.
        Toast before = ShadowToast.getLatestToast();
        form.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(() -> ShadowToast.getLatestToast() != before, 10000);
        assertEquals(toast, Host.lastToast());
        // lets the click debouncer take taps again
        Host.idle();
    }

    /**
     * The screen in front once the one above has closed. The host keeps the screens below running,
     * so this resumes it as the phone would.
     */
    private static Activity back() {
        return Host.settle();
    }

    private static JsonObject last(String list) {
        // The list must hold at least one record; the newest addition is the last element.
        JsonArray records = server.store().list(list);
        return records.get(records.size() - 1).getAsJsonObject();
    }

    /** The More tile opens the list, the form reports a car to a listed place. */
    @Test
    public void moreTileReportsAVehicleAndTheListShowsIt() {
        Activity list = open(home(), R.id.mv_non_dispatched_reporting, VehicleReportListActivity.class);
        // Row 0 is the most recent of the four seeded reports.
        assertEquals("报备时间: 2024-05-07 09:10:00|未审批|用车时间: 2024-05-08|车辆车牌: 赣A·J1202|车辆用途: 维修保养",
                rows(list, 4).get(0));
        Activity form = titleButton(list, "报备", VehicleReportActivity.class);
        pick(form, R.id.tv_license_plate, "赣A·J1202 清障车 平板");
        pick(form, R.id.tv_vehicle_use, "维修保养");
        date(form, R.id.tv_car_time, 2024, 6, 3);
        type(form, R.id.et_car_reason, "刹车片更换");
        pick(form, R.id.tv_location_type, "修理厂");
        pick(form, R.id.tv_location, "昌北汽车修理厂");
        submit(form, "报备成功，等待审批");
        assertTrue(form.isFinishing());
        JsonObject report = last("vehicleReports");
        // Joining the fields makes one failure show them all. The form sends ids and codes for the
        // picked plate, use and place, not their labels.
        assertEquals("5002|127020|2024-06-03|刹车片更换|411|126001", String.join("|", report.get("vehicleid").getAsString(),
                report.get("ccreason").getAsString(), report.get("usetime").getAsString(),
                report.get("remark").getAsString(), report.get("toplaceid").getAsString(), report.get("status").getAsString()));
        list = back();
        // The list reloads on return; the new report is its first row, making five.
        assertTrue(rows(list, 5).get(0).contains("用车时间: 2024-06-03"));
    }

    /** An approved report's detail confirms the end of use; the list then shows it ended. */
    @Test
    public void approvedReportEndsItsUseFromTheDetail() {
        Activity list = open(home(), R.id.mv_car_manage, VehicleReportListActivity.class);
        // Lets the list load before tapRow looks for a row.
        rows(list, 4);
        Activity detail = tapRow(list, "审批通过");
        assertTrue(detail instanceof VehicleReportDetailsActivity);
        Host.waitFor(() -> text(detail, R.id.tv_approval_status).equals("审批通过"), 10000);
        assertEquals("加油|油量不足，前往加油|中石化昌北服务区加油站", text(detail, R.id.tv_vehicle_use) + "|"
                + text(detail, R.id.tv_car_reason) + "|" + text(detail, R.id.tv_location));
        detail.findViewById(R.id.btn_confirm).performClick();
        // The confirm dialog is found by its tips view, and its own btn_confirm is tapped, not the
        // detail's.
        Dialog confirm = shown(R.id.tvTips);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否确认最终结束用车时间为"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(() -> "已结束用车".equals(Host.lastToast()), 10000);
        assertTrue(detail.isFinishing());
        JsonObject report = server.store().find("vehicleReports", "id", "1");
        // The report's status changes and it gains an endtime.
        assertEquals("126030", report.get("status").getAsString());
        assertTrue(report.has("endtime"));
        Activity back = back();
        // Reads rows inside the wait because the list reloads after the detail closes; row 1 was
        // the approved report.
        Host.waitFor(() -> rows(back, 4).get(1).contains("|已结束|"), 10000);
    }

    /** Status display: each code has its label; only an approved report offers to end its use. */
    @Test
    public void statusesShowTheirLabelsAndOnlyApprovedOffersTheEnd() {
        Activity list = open(home(), R.id.mv_car_manage, VehicleReportListActivity.class);
        List<String> rows = rows(list, 4);
        String[] labels = {"未审批", "审批通过", "审批拒绝", "已结束"};
        for (int i = 0; i < 4; i++) {
            // Index 1 is the status label, since each row's time text comes first.
            assertEquals(labels[i], rows.get(i).split("\\|")[1]);
        }
        Activity detail = tapRow(list, "未审批");
        Host.waitFor(() -> text(detail, R.id.tv_approval_status).equals("未审批"), 10000);
        assertEquals("南昌县小蓝汽修厂", text(detail, R.id.tv_location));
        // A pending report hides the end-of-use button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_confirm).getVisibility());
    }

    /** Form checks in order; the free-text place replaces the listed one. */
    @Test
    public void reportFormChecksEachFieldAndTakesATypedPlace() {
        Activity list = open(home(), R.id.mv_car_manage, VehicleReportListActivity.class);
        Activity form = titleButton(list, "报备", VehicleReportActivity.class);
        // Each submit names the first missing field, so the checks go in order: plate, reason,
        // use, time, place.
        submit(form, "请选择车辆车牌");
        pick(form, R.id.tv_license_plate, "赣A·J1201 清障车 拖吊联体");
        submit(form, "请输入用车原因");
        type(form, R.id.et_car_reason, "送检");
        submit(form, "请选择车辆用途");
        pick(form, R.id.tv_vehicle_use, "车辆年检");
        submit(form, "请输入用车时间");
        date(form, R.id.tv_car_time, 2024, 7, 1);
        submit(form, "请输入地点");
        // Picking the second option shows the free-text place and hides the place-type row.
        form.findViewById(R.id.rb_goods_2).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_location2).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_location_type).getVisibility());
        type(form, R.id.tv_location2, "新建区机动车检测中心");
        submit(form, "报备成功，等待审批");
        JsonObject report = last("vehicleReports");
        assertEquals("新建区机动车检测中心", report.get("otherplace").getAsString());
        // With a typed place, toplaceid is sent as JSON null.
        assertTrue(report.get("toplaceid").isJsonNull());
    }

    /** The More tile opens the transfers; a picked vehicle fills its station and type. */
    @Test
    public void moreTileTransfersAVehicleAndShowsItsDetail() {
        Activity list = open(home(), R.id.mv_vehicle_mobilization, VehicleTransferListActivity.class);
        assertTrue(rows(list, 2).get(0).endsWith("原驻点　:昌北服务区救援点|新驻点　:南昌西收费站救援点"));
        Activity form = titleButton(list, "调动", VehicleTransferActivity.class);
        pick(form, R.id.tv_license_plate, "赣A·J1201 清障车 拖吊联体");
        // These two fields are filled from the picked vehicle, not typed.
        assertEquals("昌北服务区救援点|清障车", text(form, R.id.et_original_station) + "|" + text(form, R.id.et_car_type));
        pick(form, R.id.tv_new_station, "樟树收费站救援点");
        date(form, R.id.tv_transfer_time, 2024, 6, 10);
        type(form, R.id.et_reason, "端午保畅");
        submit(form, "调动申请已提交");
        assertTrue(form.isFinishing());
        JsonObject transfer = last("vehicleTransfers");
        // The old point comes from the vehicle's current station, and the date goes out as
        // yyyy-MM-dd.
        assertEquals("5001|3001|3002|2024-06-10", String.join("|", transfer.get("vehicleid").getAsString(),
                transfer.get("oldpointid").getAsString(), transfer.get("newpointid").getAsString(),
                transfer.get("movetime").getAsString()));
        Activity back = back();
        rows(back, 3);
        Activity detail = tapRow(back, "调动时间: 2024-06-10");
        assertTrue(detail instanceof VehicleTransferDetailsActivity);
        Host.waitFor(() -> text(detail, R.id.tv_approval_status).equals("未审批"), 10000);
        assertEquals("赣A·J1201|清障车|樟树收费站救援点|端午保畅", text(detail, R.id.tv_license_plate) + "|"
                + text(detail, R.id.tv_car_type) + "|" + text(detail, R.id.tv_new_station) + "|"
                + text(detail, R.id.tv_mobility_reason));
    }

    /** Transfer checks in order, then a move to the same station that the server refuses. */
    @Test
    public void vehicleTransferChecksAndKeepsARefusedFormOpen() {
        Activity list = open(home(), R.id.mv_vehicle_mobilization, VehicleTransferListActivity.class);
        Activity form = titleButton(list, "调动", VehicleTransferActivity.class);
        // The reason is typed first, so the checks below start at the transfer time.
        type(form, R.id.et_reason, "支援");
        submit(form, "请输入调动时间");
        date(form, R.id.tv_transfer_time, 2024, 6, 10);
        submit(form, "请选择新驻点");
        pick(form, R.id.tv_new_station, "昌北服务区救援点");
        submit(form, "请选择车牌");
        pick(form, R.id.tv_license_plate, "赣A·J1202 清障车 平板");
        // This plate's vehicle already sits at the picked station; the toast comes from the
        // server's answer.
        submit(form, "新驻点不能与原驻点相同");
        assertFalse(form.isFinishing());
        // The store still holds three vehicle transfers after the refused request.
        assertEquals(3, server.store().list("vehicleTransfers").size());
    }

    /** The More tile opens personnel transfers; the request leaves from the user's point. */
    @Test
    public void moreTileRequestsAPersonnelTransfer() {
        Activity list = open(home(), R.id.mv_personnel_transfer, PersonnelTransferListActivity.class);
        assertTrue(rows(list, 1).get(0).contains("审批拒绝"));
        Activity form = titleButton(list, "调动", PersonnelTransferActivity.class);
        // Prefilled from the point that home waits for.
        assertEquals("昌北服务区救援点", text(form, R.id.tv_original_station));
        submit(form, "请输入调动原因");
        type(form, R.id.et_reason, "就近照顾家人");
        date(form, R.id.tv_transfer_time, 2024, 8, 1);
        submit(form, "请选择新驻点");
        pick(form, R.id.tv_new_station, "南昌西收费站救援点");
        submit(form, "调动申请已提交");
        JsonObject transfer = last("personnelTransfers");
        // The user id is the signed-in user's, and the old point is the user's point, not a picked
        // value.
        assertEquals("200102|3001|3003", transfer.get("userid").getAsString() + "|"
                + transfer.get("oldpointid").getAsString() + "|" + transfer.get("newpointid").getAsString());
        Activity back = back();
        rows(back, 2);
        Activity detail = tapRow(back, "调动时间: 2024-08-01");
        assertTrue(detail instanceof PersonnelTransferDetailsActivity);
        Host.waitFor(() -> text(detail, R.id.tv_approval_status).equals("未审批"), 10000);
        assertEquals("昌北服务区救援点|南昌西收费站救援点|就近照顾家人", text(detail, R.id.tv_original_station) + "|"
                + text(detail, R.id.tv_new_station) + "|" + text(detail, R.id.tv_mobility_reason));
    }

    /** The More tile lists the rescues awaiting a return mileage; the dialog sends one. */
    @Test
    public void moreTileSendsTheReturnMileage() {
        Activity list = open(home(), R.id.mv_return_mileage, MileageReportActivity.class);
        assertTrue(rows(list, 2).get(1).startsWith("JX20240508003|"));
        // Tapping a mileage row opens a dialog rather than a new screen.
        tapRow(list, "JX20240508003");
        Dialog dialog = shown(R.id.tv_odometer_reading);
        assertEquals("JX20240508003", ((TextView) dialog.findViewById(R.id.tv_rescueno)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("输入不能为空", Host.lastToast());
        // An empty reading is rejected by a toast, and the dialog stays open.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.tv_odometer_reading)).setText("52.5");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(() -> "回程里程上报成功".equals(Host.lastToast()), 10000);
        assertFalse(dialog.isShowing());
        // The reading is stored as the text typed, keyed by the rescue's dispatch id.
        assertEquals("52.5", server.store().find("returnMileages", "dispatchid", "8102").get("backmile").getAsString());
        // The sent rescue drops out of the list, leaving one row.
        assertTrue(rows(list, 1).get(0).startsWith("JX20240509001|"));
    }

    /** Adds copies of the user's ended report, older than the seeded ones. */
    private static void addReports(int count) {
        for (int i = 0; i < count; i++) {
            // Copies report 4 and removes its id, so the copy does not carry the original's id.
            JsonObject report = server.store().find("vehicleReports", "id", "4").deepCopy();
            report.remove("id");
            // For example, i = 0 gives 2024-03-28 and i = 7 gives 2024-03-21, both before the
            // seeded reports, so the copies sort after them.
            report.addProperty("created", String.format("2024-03-%02d 08:00:00", 28 - i));
            server.store().add("vehicleReports", report);
        }
    }

    /** Drags the list from its top to its end. */
    private static void scrollToEnd(RecyclerView rv) {
        // Starting from the top makes the large drag below always reach the end and trigger
        // loading more.
        rv.scrollToPosition(0);
        Host.run(100);
        rv.scrollBy(0, 100000);
        Host.run(100);
    }

    /** Ten a page: a scroll to the end loads the rest, and a short page ends loading. */
    @Test
    public void reportListLoadsTenAPageUntilAShortOne() {
        addReports(8);
        Activity list = open(home(), R.id.mv_car_manage, VehicleReportListActivity.class);
        // Four seeded plus eight copies make 12, but the first page holds 10.
        rows(list, 10);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        scrollToEnd(rv);
        // The second page brings the last two, the oldest copy (i = 7) being row 12.
        assertTrue(rows(list, 12).get(11).startsWith("报备时间: 2024-03-21 08:00:00|"));
        // These ten would fill another page, but the short page of two has already ended loading.
        addReports(10);
        scrollToEnd(rv);
        Host.run(500);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    /** A failed refresh stops the spinner, so each list refreshes again once the server answers. */
    @Test
    public void failedRefreshStopsSpinningOnEachList() {
        Activity home = home();
        int[] tiles = {R.id.mv_non_dispatched_reporting, R.id.mv_vehicle_mobilization, R.id.mv_personnel_transfer};
        // The test relies on edits to this found record reaching the server's user.
        JsonObject user = server.store().find("users", "userid", "200102");
        for (int tile : tiles) {
            home.findViewById(tile).performClick();
            Activity list = Host.settle();
            SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
            RecyclerView rv = list.findViewById(R.id.recyclerView);
            Host.waitFor(() -> !refresh.isRefreshing() && rv.getAdapter().getItemCount() > 0, 10000);
            // Without the token, the next request gets the expired-login answer.
            JsonElement token = user.remove("token");
            Toast before = ShadowToast.getLatestToast();
            assertTrue(refresh.autoRefresh());
            Host.waitFor(() -> ShadowToast.getLatestToast() != before, 10000);
            assertEquals("登录已失效，请重新登录", Host.lastToast());
            // The failed request must stop the spinner; otherwise the autoRefresh below would not
            // start a new one.
            assertFalse(refresh.isRefreshing());
            // The token is put back before the next refresh and before the next tile.
            user.add("token", token);
            assertTrue(refresh.autoRefresh());
            list.finish();
            // Closing the list returns the host to home, where the next tile is tapped.
            Host.settle();
        }
    }
}
