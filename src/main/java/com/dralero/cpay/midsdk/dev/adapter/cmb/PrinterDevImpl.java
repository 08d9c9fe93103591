/*
 * Adapts the SDK's abstract printer to a remote printer service. Each print method resets the
 * printer with init, queues text, images, barcodes or QR codes, may add a paper feed, then calls
 * startPrint with a stub that forwards completion to the caller's PrintListener. Errors that
 * arrive asynchronously are translated by convertErrorCode into SDK codes plus a readable message.
 * A RemoteException while queuing is reported at once as code 256. The printer handle is bound
 * lazily through getPrinter, and within one job lastTextItem lets text formatting commands be sent
 * only when they change.
 */
package com.dralero.cpay.midsdk.dev.adapter.cmb;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.dralero.cpay.midsdk.dev.define.AbsPrinterDev;
import com.dralero.cpay.midsdk.dev.define.printer.EnumBarcodeType;
import com.dralero.cpay.midsdk.dev.define.printer.EnumGrayLevel;
import com.dralero.cpay.midsdk.dev.define.printer.EnumPrinterStatus;
import com.dralero.cpay.midsdk.dev.define.printer.PrintListener;
import com.dralero.cpay.midsdk.dev.define.printer.PrinterDataItem;
import com.dralero.cpay.midsdk.dev.define.printer.task.BarcodeTask;
import com.dralero.cpay.midsdk.dev.define.printer.task.BasePrintTask;
import com.dralero.cpay.midsdk.dev.define.printer.task.BitmapTask;
import com.dralero.cpay.midsdk.dev.define.printer.task.PrintTask;
import com.dralero.cpay.midsdk.dev.define.printer.task.QrCodeTask;
import com.dralero.cpay.midsdk.dev.define.printer.task.StringTask;
import com.meldenix.deviceservice.aidl.IDeviceService;
import com.meldenix.deviceservice.aidl.printer.IPrinter;
import com.meldenix.deviceservice.aidl.printer.OnPrintListener;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * <pre>
 * Desc:MIS打印设备实现
 * </pre>
 */
class PrinterDevImpl extends AbsPrinterDev {


    /**
     * Remote printer proxy; it stays null until a bind succeeds, and getPrinter asks the service
     * again while it is null.
     */
    private IPrinter printer;

    /**
     * Kept so that getPrinter can request the printer again after the first bind failed.
     */
    private IDeviceService devService;

    /**
     * print完字符串后自动出纸的行数
     */
    private static final int AUTO_FEED_LINES = 2;

    // 默认二维码的大小
    private static final int DEF_QRCODE_SIZE = 200;

    /**
     * a - Width of one unit line, 2
     */
    private static final int DEF_BARCODE_WIDTH_PARAM = 2;

    /**
     * b - Height of one unit line, point
     */
    private static final int DEF_BARCODE_HEIGHT_PARAM = 100;

    // 默认字间距
    private static final int DEF_X_SPACE = 0;

    // 默认行间距
    private static final int DEF_Y_SPACE = 3;

    /**
     * The last text item queued in the current job. addText2Printer compares each new item against
     * it to avoid repeating format commands, and both printText and print clear it after
     * startPrint so the next job sends every setting again.
     */
    private PrinterDataItem lastTextItem;

    /**
     * Binds eagerly but only logs a RemoteException, leaving printer null for getPrinter to retry.
     */
    public PrinterDevImpl(IDeviceService devService) {
        this.devService = devService;
        try {
            printer = IPrinter.Stub.asInterface(devService.getPrinter(null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every printer call goes through here, so a missing handle is requested from the service on
     * demand; a cached proxy is returned as is.
     */
    private IPrinter getPrinter() throws RemoteException {
        if (printer == null) {
            printer = IPrinter.Stub.asInterface(devService.getPrinter(null));
        }
        return printer;
    }

    @Override
    public EnumPrinterStatus getPrinterStatus() {
        // Stays null if the status query throws, so in that case callers receive null rather than
        // an enum value.
        EnumPrinterStatus enumStatus = null;
        try {
            int ret = getPrinter().getStatus();
            // Maps the raw status from the service to the SDK enum; any value not listed, such as
            // 247, becomes UNKNOWN_EXCEPTION.
            switch (ret) {
                case 0:// 0x00
                    enumStatus = EnumPrinterStatus.OK;
                    break;
                case 225:// 0xE1
                    enumStatus = EnumPrinterStatus.LOW_BATTERY;
                    break;
                case 240:// 0xF0
                    enumStatus = EnumPrinterStatus.NO_PAPER;
                    break;
                case 243:// 0xF3
                    enumStatus = EnumPrinterStatus.OVER_HEATER;
                    break;
                case 245:// 0xF5
                    enumStatus = EnumPrinterStatus.LOW_MEMORY;
                    break;
                default:
                    enumStatus = EnumPrinterStatus.UNKNOWN_EXCEPTION;
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return enumStatus;
    }

    @Override
    public void printText(List<PrinterDataItem> textList, final PrintListener listener) {
        // A null or empty list returns without touching the printer and without calling the
        // listener.
        if (null == textList || 0 >= textList.size())
            return;
        try {
            // init comes first so the job starts from a reset printer; the text and then the
            // two-line feed are queued before startPrint runs them.
            getPrinter().init();
            addText2Printer(getPrinter(), textList);
            getPrinter().feedLine(AUTO_FEED_LINES);
            getPrinter().startPrint(new OnPrintListener.Stub() {
                @Override
                public void onFinish() throws RemoteException {
                    listener.onFinish();
                }

                @Override
                public void onError(int i) throws RemoteException {
                    // The device code is converted first, so 240 becomes 160 and gets the
                    // out-of-paper message. Codes with no mapping pass through unchanged and get
                    // the generic failure message unless they happen to be 160 to 164.
                    int status = convertErrorCode(i);
                    String msg = "";
                    switch (status) {
                        case 164:
                            msg = "打印机低电量";
                            break;
                        case 160:
                            msg = "打印机缺纸";
                            break;
                        case 161:
                            msg = "打印机高温";
                            break;
                        case 162:
                            msg = "打印机内存不足";
                            break;
                        case 163:
                            msg = "打印机忙碌";
                            break;
                        default:
                            msg = "打印失败";
                            break;
                    }
                    listener.onError(status, msg);
                }
            });
            // Cleared once the job is handed over, so the next print resends all text settings.
            lastTextItem = null;
        } catch (RemoteException e) {
            e.printStackTrace();
            // 256 reports a failure of the remote call itself, before any print result can arrive.
            listener.onError(256, "远程服务异常");
        }
    }

    @Override
    public void printBarCode(String content, EnumBarcodeType barcode,
                             final PrintListener listener) {
        try {
            getPrinter().init();
            // Here the feed is queued before the barcode, so the paper advances ahead of it rather
            // than after it.
            getPrinter().feedLine(AUTO_FEED_LINES);
            // 居中
            getPrinter().addBarCode(1, DEF_BARCODE_WIDTH_PARAM, DEF_BARCODE_HEIGHT_PARAM, content);
            getPrinter().startPrint(new OnPrintListener.Stub() {
                @Override
                public void onFinish() throws RemoteException {
                    listener.onFinish();
                }

                @Override
                public void onError(int errorCode) throws RemoteException {
                    // Same error translation and messages as in printText.
                    int status = convertErrorCode(errorCode);
                    String msg = "";
                    switch (status) {
                        case 164:
                            msg = "打印机低电量";
                            break;
                        case 160:
                            msg = "打印机缺纸";
                            break;
                        case 161:
                            msg = "打印机高温";
                            break;
                        case 162:
                            msg = "打印机内存不足";
                            break;
                        case 163:
                            msg = "打印机忙碌";
                            break;
                        default:
                            msg = "打印失败";
                            break;
                    }
                    listener.onError(status, msg);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            listener.onError(256, "远程服务异常");
        }
    }

    @Override
    public void printQrCode(String content, int size, PrinterDataItem.Align align,
                            final PrintListener listener) {
        // Handled entirely by the base class implementation.
        super.printQrCode(content, size, align, listener);
    }

    @Override
    public void printBmp(Bitmap bmp, PrinterDataItem.Align align, final PrintListener listener) {
        // The bitmap is encoded before any remote call is made.
        byte[] bmpData = codeBitmap(bmp);
        // Alignment index is 0 for left, 1 for center and 2 for right; null or CENTER keeps 1.
        int index = 1;
        if (align != null) {
            switch (align) {
                case LEFT:
                    index = 0;
                    break;
                case RIGHT:
                    index = 2;
                    break;
            }
        }
        try {
            getPrinter().init();
            // The image is queued before the feed, so the blank lines follow the picture.
            getPrinter().addImage(index, bmpData);
            getPrinter().feedLine(AUTO_FEED_LINES);
            getPrinter().startPrint(new OnPrintListener.Stub() {

                @Override
                public void onFinish() throws RemoteException {
                    listener.onFinish();
                }

                @Override
                public void onError(int errorCode) throws RemoteException {
                    int status = convertErrorCode(errorCode);
                    String msg = "";
                    switch (status) {
                        case 164:
                            msg = "打印机低电量";
                            break;
                        case 160:
                            msg = "打印机缺纸";
                            break;
                        case 161:
                            msg = "打印机高温";
                            break;
                        case 162:
                            msg = "打印机内存不足";
                            break;
                        case 163:
                            msg = "打印机忙碌";
                            break;
                        default:
                            msg = "打印失败";
                            break;
                    }
                    listener.onError(status, msg);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            listener.onError(256, "远程服务异常");
        }
    }

    @Override
    public void printBmp(int offset, int width, int height,
                         Bitmap bitmap, PrintListener listener) {
        // NOOP
    }

    /**
     * Encodes the whole bitmap as a JPEG at quality 100; addImage receives that byte array.
     */
    private byte[] codeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    public void setPrintGray(EnumGrayLevel grayLevel) {
        // LEVEL2 maps to 2, LEVEL3 to 3, and LEVEL4 keeps the starting value 4; null or any other
        // level becomes 1.
        int level = 4;
        if (grayLevel != null) {
            switch (grayLevel) {
                case LEVEL2:
                    level = 2;
                    break;
                case LEVEL3:
                    level = 3;
                    break;
                case LEVEL4:
                    break;
                default:
                    level = 1;
                    break;
            }
        } else {
            level = 1;
        }

        try {
            getPrinter().setPrnGray(level);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goPaper(int lines) {
        // Runs without init, so the feed uses whatever state the printer is in. startPrint is
        // still needed to execute the queued feed, but its callbacks are empty, so no result or
        // error reaches anyone.
        try {
            getPrinter().feedLine(lines);
            getPrinter().startPrint(new OnPrintListener.Stub() {

                @Override
                public void onFinish() throws RemoteException {

                }

                @Override
                public void onError(int errorCode) throws RemoteException {

                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void print(PrintTask printTask, final PrintListener listener) {
        // The two-argument form always adds the automatic feed.
        print(printTask, true, listener);
    }

    @Override
    public void print(PrintTask printTask, boolean isAutoFeed, final PrintListener listener) {
        // A null task returns silently without calling the listener.
        if (printTask == null)
            return;
        int size = printTask.getTaskCounts();
        try {
            // One init covers the whole task list, so every subtask is queued into a single job
            // that one startPrint prints.
            getPrinter().init();
            for (int i = 0; i < size; i++) {
                BasePrintTask task = printTask.getTask(i);
                if (task instanceof StringTask) {
                    StringTask temp = (StringTask) task;
                    List<PrinterDataItem> list = temp.getData();
                    addText2Printer(getPrinter(), list);
                } else if (task instanceof BitmapTask) {
                    BitmapTask temp = (BitmapTask) task;
                    // Uses the same 0/1/2 alignment mapping as printBmp.
                    int index = 1;
                    PrinterDataItem.Align align = temp.getAlign();
                    switch (align) {
                        case LEFT:
                            index = 0;
                            break;
                        case RIGHT:
                            index = 2;
                            break;
                    }
                    getPrinter().addImage(index, codeBitmap(temp.getData()));
                } else if (task instanceof BarcodeTask) {
                    BarcodeTask temp = (BarcodeTask) task;
                    // 居中
                    getPrinter().addBarCode(1, DEF_BARCODE_WIDTH_PARAM, DEF_BARCODE_HEIGHT_PARAM, temp.getData());
                } else if (task instanceof QrCodeTask) {
                    QrCodeTask temp = (QrCodeTask) task;
                    int index = 1;
                    PrinterDataItem.Align align = temp.getAlign();
                    switch (align) {
                        case LEFT:
                            index = 0;
                            break;
                        case RIGHT:
                            index = 2;
                            break;
                    }
                    // The QR width comes from the task itself; the third argument is fixed at 3.
                    getPrinter().addQrCode(index, temp.getWidth(), 3, temp.getData());
                }
            }
            logger.debug(TAG, ">>>>>Print task,is auto feed lines:" + isAutoFeed);
            if (isAutoFeed) {
                logger.debug(TAG, ">>>>>Auto feed lines: " + AUTO_FEED_LINES);
                // The feed is queued after all content, so the blank lines come at the end of the
                // job.
                getPrinter().feedLine(AUTO_FEED_LINES);
            }
            logger.debug(TAG, "startPrint");
            getPrinter().startPrint(new OnPrintListener.Stub() {
                @Override
                public void onFinish() throws RemoteException {
                    listener.onFinish();
                }

                @Override
                public void onError(int i) throws RemoteException {
                    // Same error translation and messages as in printText.
                    int status = convertErrorCode(i);
                    String msg = "";
                    switch (status) {
                        case 164:
                            msg = "打印机低电量";
                            break;
                        case 160:
                            msg = "打印机缺纸";
                            break;
                        case 161:
                            msg = "打印机高温";
                            break;
                        case 162:
                            msg = "打印机内存不足";
                            break;
                        case 163:
                            msg = "打印机忙碌";
                            break;
                        default:
                            msg = "打印失败";
                            break;
                    }
                    listener.onError(status, msg);
                }
            });
            // Cleared once the job is handed over, so the next job resends every text setting.
            lastTextItem = null;
        } catch (RemoteException e) {
            e.printStackTrace();
            // 256 reports a failure of the remote call itself.
            listener.onError(256, "远程服务异常");
        }
    }


    /**
     * Queues each text item in order. It first sends only the format settings that differ from
     * lastTextItem, then adds the text with its alignment and records the item as the new
     * lastTextItem. A RemoteException skips only that item, and the loop continues with the next
     * one.
     */
    private void addText2Printer(IPrinter p, List<PrinterDataItem> list) {
        for (PrinterDataItem item : list) {
            PrinterDataItem.Align align = item.getAlign();
            String text = item.getText();
            // A zero line spacing is replaced with 3 inside the caller's own item, so the item
            // keeps that value afterwards.
            if (item.getLineSpace() == 0)
                item.setLineSpace(DEF_Y_SPACE);
            if (item.getLetterSpacing() == 0) {
                item.setLetterSpacing(DEF_X_SPACE);
            }

            // 行高
            int lineHeight = item.getLineHeight();
            // 字间距
            int letterSpacing = item.getLetterSpacing();
            // 字体大小
            int fontSize = item.getFontSize();
            // 行间距
            int lineSpacing = item.getLineSpace();
            // 是否开启换行模式
            boolean isWrapMode = item.isWordWrap();

            try {
                // While lastTextItem is null, as at the start of a job, every check is true and
                // all settings are sent.
                if (isXSpaceDiff(letterSpacing)) {
                    p.setXSpace(letterSpacing);
                }

                if (isYSpaceDiff(lineSpacing)) {
                    p.setYSpace(lineSpacing);
                }

                if (isWordwrapDiff(isWrapMode)) {
                    // Word wrap is set through print format 2048; the on and off values differ
                    // only in the lowest bit.
                    p.setPrintFormat(2048, isWrapMode ? 0x4801 : 0x4800);
                }

                if (isFontSizeDiff(fontSize)) {
                    // Font size -1 sets Asc size 3 and Hz size 1. Sizes -2, -3 and -4 set 6 and 4.
                    // Any other value, including positive sizes, uses 4 and 2. The Hz scale is
                    // always 1.
                    if (fontSize == -1) {
                        p.setAscSize(3);
                        p.setHzSize(1);
                        p.setHzScale(1);
                    } else if (fontSize == -2 ||
                            fontSize == -3 ||
                            fontSize == -4) {
                        p.setAscSize(6);
                        p.setHzSize(4);
                        p.setHzScale(1);
                    } else {
                        // normal size
                        p.setAscSize(4);
                        p.setHzSize(2);
                        p.setHzScale(1);
                    }
                }
                int alignParam = 0;
                // Align maps to 0 for left, 1 for center and 2 for right.
                switch (align) {
                    case LEFT:
                        alignParam = 0;
                        break;
                    case CENTER:
                        alignParam = 1;
                        break;
                    case RIGHT:
                        alignParam = 2;
                        break;
                }
                p.addText(alignParam, text);
                // Recorded only after addText succeeds, so a failed item never becomes the
                // comparison baseline.
                lastTextItem = item;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each of the four checks compares one setting with the last queued item and returns true when
     * no item has been queued yet.
     */
    private boolean isXSpaceDiff(int currentXSpace) {
        return (lastTextItem == null || lastTextItem.getLetterSpacing() != currentXSpace);
    }

    private boolean isYSpaceDiff(int currentYSpace) {
        return (lastTextItem == null || lastTextItem.getLineSpace() != currentYSpace);
    }

    private boolean isFontSizeDiff(int fontSize) {
        return (lastTextItem == null || lastTextItem.getFontSize() != fontSize);
    }

    private boolean isWordwrapDiff(boolean isWordWrap) {
        return (lastTextItem == null || lastTextItem.isWordWrap() != isWordWrap);
    }

    /**
     * Maps four raw device codes to SDK codes: 247 to 163, 240 to 160, 225 to 164 and 243 to 161.
     * Every other code, including 245, is returned unchanged.
     */
    protected int convertErrorCode(int originCode) {
        switch (originCode) {
            case 247: // 0xF7, 忙碌
                return 163;
            case 240: // 0xF0, 缺纸
                return 160;
            case 225: // 0xE1, 低电量
                return 164;
            case 243: // 0xF3, 高温
                return 161;
        }
        return originCode;
    }
}
