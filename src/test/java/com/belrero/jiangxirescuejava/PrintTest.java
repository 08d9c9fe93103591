/*
 * Runs the work-order ticket through the app under the host and checks both the preview screen and
 * the lines that reach the device service's print roll. deviceService registers the printing
 * service, so it must run before anything binds to it. The first test installs it and walks from
 * the order to the printer screen. The second leaves it out and expects a toast. The third skips
 * the screens and drives the printer mid-layer straight through DeviceFactory, releasing the
 * factory when it is done.
 */
package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.define.printer.PrintListener;
import com.dralero.cpay.midsdk.dev.define.printer.PrinterDataItem;
import com.dralero.cpay.midsdk.dev.define.printer.task.PrintTask;
import com.dralero.cpay.midsdk.dev.define.printer.task.QrCodeTask;
import com.dralero.cpay.midsdk.dev.define.printer.task.StringTask;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PrinterActivity;
import com.meldenix.deviceservice.StandInDeviceService;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ticket of a work order, previewed and printed on the terminal's printer (the device service). */
public class PrintTest extends FeeSteps {

    private static void deviceService() {
        // Binds the service class to this action and package, so that a later bind by the app or
        // by DeviceFactory reaches it.
        Host.installService(new Intent("com.meldenix.device_service").setPackage("com.meldenix.deviceservice"),
                StandInDeviceService.class);
    }

    /**
     * Paid by transfer, the ticket of 46002 is previewed from the server's record (fields of 0
     * hidden) and printed on the terminal with its QR code.
     */
    @Test
    public void ticketOfATransferIsPreviewedAndPrinted() {
        deviceService();
        Activity detail = workOrder("JX20240502102");
        // The payment types load from the server; picking before this list fills would leave
        // nothing to choose.
        Host.waitFor(() -> ReflectionHelpers.<List<?>>getField(detail, "payTypeList").size() > 0, 10000);
        detail.findViewById(R.id.btn_replace).performClick();
        pick(detail, 4);
        detail.findViewById(R.id.tv_pay).performClick();
        // settle returns the activity in front, so this waits until the pay tap has opened the
        // ticket screen.
        Host.waitFor(() -> Host.settle() instanceof PrinterActivity, 10000);
        Activity ticket = Host.current();
        // An empty rescue number means the record has not arrived yet, and the field checks below
        // would see blank text.
        Host.waitFor(() -> text(ticket, R.id.tv_rescueno).length() > 0, 10000);
        assertEquals("桩号：K712+600", text(ticket, R.id.tv_miles));
        assertEquals("未付金额(元)：360", text(ticket, R.id.tv_paynopay));
        assertEquals(View.GONE, ticket.findViewById(R.id.tv_diaomoney).getVisibility());
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.fl_qrcode).getVisibility());

        ticket.findViewById(R.id.btn_confirm).performClick();
        // The roll holds the text lines that the print calls sent to the installed service.
        List<String> roll = StandInDeviceService.getPrintedLines();
        assertEquals(" ".repeat(10) + "高速救援业务", roll.get(0));
        assertEquals("救援单号：JX20240502102", roll.get(1));
        assertTrue(roll.contains("拖车费(元)：360"));
        assertTrue(roll.contains("当事人签名:"));
        // A QR code shows on the roll as its content in brackets; here the content is the server
        // URL with the order's berescuedid.
        assertTrue(roll.contains("[QR " + server.url() + "ticket?berescuedid=46002]"));
    }

    /** Without the device service the terminal has nothing to print with. */
    @Test
    public void ticketIsNotPrintedWithoutTheDeviceService() {
        home();
        // Starts the ticket screen straight from an intent carrying the record id, with no device
        // service installed.
        Activity ticket = Host.start(new Intent(Host.app(), PrinterActivity.class).putExtra("berescuedid", "46002"));
        Host.waitFor(() -> text(ticket, R.id.tv_rescueno).length() > 0, 10000);
        ticket.findViewById(R.id.btn_confirm).performClick();
        assertEquals("该设备没有预装PAY应用", Host.lastToast());
    }

    /** The mid-layer prints each task in its alignment, and reports a device error to the caller. */
    @Test
    public void printerAlignsEachTaskAndReportsNoPaper() {
        deviceService();
        // The first call starts the connection, and getPrinterDev throws IllegalStateException
        // until it is up, so the wait below counts that as not ready yet.
        DeviceFactory.getInstance();
        Host.waitFor(() -> {
            try {
                return DeviceFactory.getInstance().getPrinterDev() != null;
            } catch (IllegalStateException notConnected) {
                return false;
            }
        }, 10000);
        try {
            List<String> events = new ArrayList<>();
            // Collects callbacks in the order they arrive, so one list shows how both print jobs
            // ended.
            PrintListener listener = new PrintListener() {
                @Override
                public void onError(int errorCode, String errorString) {
                    events.add(errorCode + " " + errorString);
                }

                @Override
                public void onFinish() {
                    events.add("finish");
                }
            };
            PrinterDataItem left = new PrinterDataItem("left");
            left.setAlign(PrinterDataItem.Align.LEFT);
            PrinterDataItem right = new PrinterDataItem("right");
            right.setAlign(PrinterDataItem.Align.RIGHT);
            PrintTask task = new PrintTask();
            task.addTask(new StringTask(Arrays.asList(left, right)));
            task.addTask(new QrCodeTask("1234", 300));
            DeviceFactory.getInstance().getPrinterDev().print(task, false, listener);
            // Alignment pads within a 32-column line: "right" is 5 characters after 27 spaces, and
            // the 9-character QR line gets (32 - 9) / 2 = 11 spaces, rounded down.
            assertEquals(Arrays.asList("left", " ".repeat(27) + "right", " ".repeat(11) + "[QR 1234]"),
                    StandInDeviceService.getPrintedLines());

            // Two lines of paper are not enough for the three-line job.
            StandInDeviceService.loadPaper(2);
            DeviceFactory.getInstance().getPrinterDev().print(task, false, listener);
            // The first job's onFinish comes first, then the second job's error code and message.
            assertEquals(Arrays.asList("finish", "160 打印机缺纸"), events);
            assertEquals(3, StandInDeviceService.getPrintedLines().size());
        } finally {
            // Releasing here lets a later test bind again from scratch, even when an assertion
            // above fails.
            DeviceFactory.getInstance().release();
        }
    }
}
