// Stand-in for the terminal's device service "com.meldenix.deviceservice" (action "com.meldenix.device_service"),
// the device side that the com.dralero mid-layer binds to. The printer lays out what it is given on a paper roll
// kept in memory; the card reader and PBOC kernel, PIN pad, scanner, serial ports and system part are the StandIn*
// classes beside it. The host (a run or a test) hands this service's binder to the app's bind.
package com.meldenix.deviceservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.meldenix.deviceservice.aidl.IDeviceService;
import com.meldenix.deviceservice.aidl.printer.IPrinter;
import com.meldenix.deviceservice.aidl.printer.OnPrintListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInDeviceService extends Service {

    /**
     * Paper width in columns of the normal font; a non-ASCII (e.g. Chinese) character takes two.
     */
    private static final int PAPER_COLUMNS = 32;

    /**
     * The paper roll: every line printed since the service was created, in print order.
     */
    private static final List<String> printedLines = new ArrayList<>();

    /**
     * Lines of paper left on the roll; a job longer than that fails with "no paper" (0xF0).
     */
    private static int paperLeft = Integer.MAX_VALUE;

    private final Printer printer = new Printer();

    private final StandInPboc pboc = new StandInPboc();

    private final StandInPinpad pinpad = new StandInPinpad();

    private final StandInScanner scanner = new StandInScanner();

    private final Map<String, StandInSerialPort> serialPorts = new HashMap<>();

    private final StandInDeviceManager deviceManager = new StandInDeviceManager();

    private final IDeviceService.Stub deviceService = new IDeviceService.Stub() {
        @Override
        public IBinder getPrinter(Bundle param) {
            return printer;
        }

        @Override
        public IBinder getPBOC(Bundle param) {
            return pboc;
        }

        @Override
        public IBinder getPinpad(Bundle param) {
            return pinpad;
        }

        @Override
        public IBinder getScanner(Bundle param) {
            return scanner;
        }

        @Override
        public IBinder getSerialPort(Bundle param) {
            String name = param == null ? "COM1" : param.getString("deviceName", "COM1");
            synchronized (serialPorts) {
                StandInSerialPort port = serialPorts.get(name);
                if (port == null) {
                    port = new StandInSerialPort();
                    serialPorts.put(name, port);
                }
                return port;
            }
        }

        @Override
        public IBinder getDeviceManager() {
            return deviceManager;
        }
    };

    /**
     * Puts in a roll of paper that holds this many lines.
     */
    public static void loadPaper(int lines) {
        paperLeft = lines;
    }

    /**
     * Lines printed so far (a copy), e.g. "           TITLE", "name: value", "[QR http://...]", "".
     */
    public static List<String> getPrintedLines() {
        synchronized (printedLines) {
            return new ArrayList<>(printedLines);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A newly started service starts with nothing printed and a full roll.
        synchronized (printedLines) {
            printedLines.clear();
        }
        paperLeft = Integer.MAX_VALUE;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return deviceService;
    }

    /**
     * Collects the lines of one job between init() and startPrint(), then puts them on the roll.
     * Align: 0 left, 1 centre, 2 right. Font and spacing settings do not change the layout.
     */
    private static class Printer extends IPrinter.Stub {

        private static final int NO_PAPER = 0xF0;

        private final List<String> pending = new ArrayList<>();

        @Override
        public synchronized void init() {
            pending.clear();
        }

        @Override
        public int getStatus() {
            return paperLeft > 0 ? 0 : NO_PAPER;
        }

        @Override
        public void setPrnGray(int gray) {
        }

        @Override
        public void setXSpace(int space) {
        }

        @Override
        public void setYSpace(int space) {
        }

        @Override
        public void setPrintFormat(int type, int value) {
        }

        @Override
        public void setAscSize(int size) {
        }

        @Override
        public void setHzSize(int size) {
        }

        @Override
        public void setHzScale(int scale) {
        }

        @Override
        public synchronized void addText(int align, String text) {
            for (String line : String.valueOf(text).split("\n", -1)) {
                for (String part : wrap(line)) {
                    pending.add(align(align, part));
                }
            }
        }

        @Override
        public synchronized void addBarCode(int align, int lineWidth, int height, String barcode) {
            pending.add(align(align, "[BARCODE " + barcode + "]"));
        }

        @Override
        public synchronized void addImage(int align, byte[] imageData) {
            pending.add(align(align, "[IMAGE " + (imageData == null ? 0 : imageData.length) + " bytes]"));
        }

        @Override
        public synchronized void addQrCode(int align, int width, int level, String qrCode) {
            pending.add(align(align, "[QR " + qrCode + "]"));
        }

        @Override
        public synchronized void feedLine(int lines) {
            for (int i = 0; i < lines; i++) {
                pending.add("");
            }
        }

        @Override
        public void startPrint(OnPrintListener listener) throws RemoteException {
            boolean printed;
            synchronized (this) {
                printed = pending.size() <= paperLeft;
                if (printed) {
                    paperLeft -= pending.size();
                    synchronized (printedLines) {
                        printedLines.addAll(pending);
                    }
                }
                pending.clear();
            }
            if (listener != null && printed) {
                listener.onFinish();
            } else if (listener != null) {
                listener.onError(NO_PAPER);
            }
        }

        /**
         * Breaks a line into pieces no wider than the paper.
         */
        private static List<String> wrap(String line) {
            List<String> parts = new ArrayList<>();
            StringBuilder part = new StringBuilder();
            int columns = 0;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                int w = width(c);
                if (columns + w > PAPER_COLUMNS) {
                    parts.add(part.toString());
                    part.setLength(0);
                    columns = 0;
                }
                part.append(c);
                columns += w;
            }
            parts.add(part.toString());
            return parts;
        }

        private static String align(int align, String line) {
            int free = PAPER_COLUMNS;
            for (int i = 0; i < line.length(); i++) {
                free -= width(line.charAt(i));
            }
            int pad = free <= 0 ? 0 : align == 1 ? free / 2 : align == 2 ? free : 0;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pad; i++) {
                sb.append(' ');
            }
            return sb.append(line).toString();
        }

        private static int width(char c) {
            return c < 0x80 ? 1 : 2;
        }
    }
}
