package com.belrero.jiangxirescuejava;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlenix.receiver.NetStateReceiver;
import com.zenlenix.view.widget.TitlebarView;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkOrderDetailsActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkRecordListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.fragment.AddRecordFragment;
import com.belrero.jiangxirescuejava.mvp.ui.fragment.UnAddRecordFragment;
import com.belrero.jiangxirescuejava.widget.dialog.SignatureView;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the fee and payment tests: zhoujie (team 2003, whose closed orders 36001-36012 wait
 * for or have their fees) signed in, the fee records list, pickers, signatures, and the customer
 * paying a QR code from his phone.
 */
public abstract class FeeSteps extends AppTest {

    @Before
    public void phone() {
        ((List<?>) ReflectionHelpers.getStaticField(NetStateReceiver.class, "observers")).clear();
        server.store().object("version").addProperty("verno", "1.0");
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** zhoujie at home, the price list (the fee entry's cards) loaded into the phone's database. */
    Activity home() {
        Activity home = signIn("zhoujie", "Fee#2024e");
        Host.waitFor(() -> JXApp.getInstance().getDaoSession().getPriceInfoDao().count() == 6, 10000);
        return home;
    }

    static Activity open(Activity from, int id, Class<? extends Activity> screen) {
        from.findViewById(id).performClick();
        Host.waitFor(() -> screen.isInstance(Host.settle()), 10000);
        return Host.current();
    }

    /** The fee records from home, the tab's first page loaded. */
    Activity feeList() {
        Activity list = open(home(), R.id.mv_fee, WorkRecordListActivity.class);
        Host.waitFor(() -> records(list, 0).getAdapter().getItemCount() > 0, 10000);
        return list;
    }

    /** The page of tab 0 (未收费) or 1 (已收费). */
    static View page(Activity list, int tab) {
        Object page = ReflectionHelpers.getField(list, tab == 0 ? "unAddRecordFragment" : "addRecordFragment");
        return tab == 0 ? ((UnAddRecordFragment) page).getView() : ((AddRecordFragment) page).getView();
    }

    static RecyclerView records(Activity list, int tab) {
        return page(list, tab).findViewById(R.id.recyclerView);
    }

    /** The work-order (fee detail) screen of an order that has its fee, opened from the fee list. */
    Activity workOrder(String rescueno) {
        return workOrder(rescueno, 0);
    }

    /** The same from tab 0 (未收费) or 1 (已收费). */
    Activity workOrder(String rescueno, int tab) {
        Activity list = feeList();
        RecyclerView rv = records(list, tab);
        Host.waitFor(() -> rv.getAdapter().getItemCount() > 0, 10000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (text(row, R.id.tv_rescueno).equals(rescueno)) {
                row.performClick();
                Activity detail = Host.settle();
                assertTrue(detail instanceof WorkOrderDetailsActivity);
                Host.waitFor(() -> rescueno.equals(text(detail, R.id.tv_event_reportid)), 10000);
                return detail;
            }
        }
        throw new AssertionError("no row " + rescueno);
    }

    /** Taps a cell of a grid (the fee entry's work items or a card's vehicles). */
    static void tapCell(GridView grid, int position) {
        BaseAdapter adapter = (BaseAdapter) grid.getAdapter();
        adapter.getView(position, null, grid).findViewById(R.id.rb).performClick();
        Host.idle();
    }

    /** Selects an item of the picker shown over the screen and confirms it. */
    static void pick(Activity screen, int position) {
        ((ListView) screen.findViewById(R.id.options1)).performItemClick(null, position, position);
        screen.findViewById(R.id.tv_sure).performClick();
        Host.idle();
    }

    static View titleRight(Activity activity) {
        TitlebarView bar = ReflectionHelpers.getField(activity, "titlebarView");
        return bar.getRightView();
    }

    /** Signs on the signature pad that the tapped view opens, and confirms it. */
    static void sign(View opensPad) {
        opensPad.performClick();
        Dialog pad = waitDialog(R.id.sv_signa);
        SignatureView view = pad.findViewById(R.id.sv_signa);
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1000, 500);
        }
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 700, 200, 0));
        pad.findViewById(R.id.tv_confirm).performClick();
        Host.idle();
    }

    /** The fee of an order: paytype "0" rescue, "1" storage. */
    static JsonObject fee(String berescuedid, String paytype) {
        for (JsonElement e : server.store().list("fees")) {
            JsonObject fee = e.getAsJsonObject();
            if (fee.get("berescuedid").getAsString().equals(berescuedid) && fee.get("paytype").getAsString().equals(paytype)) {
                return fee;
            }
        }
        return null;
    }

    /** The customer pays (or fails to pay) the QR code of an order from his phone, through its link. */
    static void customerPays(String orderNo, String result) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "pay/qr").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"data\":{\"order_no\":\"" + orderNo + "\",\"result\":\"" + result
                    + "\",\"reason\":\"余额不足\"}}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }
}
