/*
 * Base for printers that reports job completion and errors to a PrintListener on the main thread.
 * onFinish, onOutOfPaper and onError post codes 257, 258 and 259 through MessageSender. The
 * main-looper handler clears the listener and calls onFinish or onError, turning out-of-paper into
 * error 513. onError picks a message for a few device codes before posting. The three-argument
 * print delegates to print(task, listener) without passing autoGoPaper.
 */
package com.dralero.cpay.midsdk.dev.define;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.common.utils.MessageSender;
import com.dralero.cpay.midsdk.dev.define.printer.EnumBarCodeAlign;
import com.dralero.cpay.midsdk.dev.define.printer.EnumPrinterStatus;
import com.dralero.cpay.midsdk.dev.define.printer.PrintListener;
import com.dralero.cpay.midsdk.dev.define.printer.PrinterDataItem;
import com.dralero.cpay.midsdk.dev.define.printer.task.PrintTask;

/**
 * [打印机设备]抽象实现类
 */
public abstract class AbsPrinterDev implements IPrinterDev {

    protected Handler handler;

    /**
     * Cleared on the first handled message, so each job needs its own listener.
     */
    protected PrintListener listener;

    protected boolean autoGoPaper;

    protected boolean isBusy;

    /**
     * 打印机状态异常时，启动打印任务前的延时（毫秒）
     */
    private static final long DELAY_BEGIN_PRINT = 300;


    protected AbsPrinterDev() {
        initHandler();
    }

    private void initHandler() {
        // Needs a non-null DeviceFactory context for the main looper.
        handler = new Handler(DeviceFactory.getContext().getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // Cached before clearing so the callback can set a listener for the next job.
                PrintListener l = listener;

                switch (msg.what) {
                    case 257:
                        listener = null;
                        if (l != null) {
                            l.onFinish();
                        }
                        break;
                    case 258:
                        listener = null;
                        if (l != null) {
                            // Out of paper reaches the listener as error code 513 with a fixed
                            // message.
                            l.onError(513, "打印机缺纸");
                        }
                        break;
                    case 259:
                        listener = null;
                        if (l != null) {
                            Bundle data = msg.getData();
                            int errorCode = -1;
                            String error = "未知错误";
                            // Defaults of -1 and "未知错误" apply only without a bundle; with a
                            // bundle, missing keys give 0 and null instead.
                            if (data != null) {
                                errorCode = data.getInt("KEY_ERROR_CODE");
                                error = data.getString("KEY_ERROR_INFO");
                            }
                            l.onError(errorCode, error);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void print(PrintTask printTask, boolean autoGoPaper, PrintListener printListener) {
        print(printTask, printListener);
    }


    /**
     * 打印完成回调
     */
    protected void onFinish() {
        logger.info(TAG, "打印完成");
        MessageSender.sendMessage(handler, 257);
    }


    /**
     * 打印发生错误
     */
    protected void onError(int errorCode) {
        logger.warn(TAG, "打印错误，" + errorCode);
        String error = "打印错误(" + errorCode + ")";
        // Example: 4115 gets the low-battery text, 4102 or 4103 the overheating text, and 42
        // becomes "打印错误(42)".
        if (errorCode == 256) {
            error = "远程服务异常";
        } else if (errorCode == 4115) {
            error = "低电量无法打印";
        } else if (errorCode == 4102 || errorCode == 4103) {
            error = "打印机过热无法打印";
        }
        MessageSender.sendMessage(handler, 259, errorCode, error);
    }

    /**
     * 打印机缺纸
     */
    protected void onOutOfPaper() {
        logger.warn(TAG, "打印机缺纸");
        MessageSender.sendMessage(handler, 258);
    }

    /**
     * Sleeps the calling thread once for 300 ms when the status is not OK; it does not re-check,
     * and printing goes on either way.
     */
    protected void precheckStatus() {
        EnumPrinterStatus status = getPrinterStatus();
        if (!status.equals(EnumPrinterStatus.OK)) {
            logger.warn(TAG, "打印机状态为" + status + "，" + "延迟启动打印任务");
            try {
                Thread.sleep(DELAY_BEGIN_PRINT);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建支持自动换行的打印项
     */
    protected PrinterDataItem wrapItem() {
        // An empty-text item with word wrap turned on.
        PrinterDataItem wrap = new PrinterDataItem("");
        wrap.setWordWrap(true);
        return wrap;
    }

    @Override
    public void printBarCodeFast(String content, EnumBarCodeAlign align, PrintListener listener) {
        // TODO 待实现
    }

    @Override
    public void printBarCodeExtend(String content, int offset, int height, EnumBarCodeAlign align, PrintListener listener) {
        // TODO 待实现
    }

    @Override
    public void printQrCode(String content, int size, PrinterDataItem.Align ver, PrintListener listener) {
        // TODO 待实现
    }

}
