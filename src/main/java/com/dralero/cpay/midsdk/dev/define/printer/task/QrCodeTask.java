/*
 * Print task for QR content and a width, both fixed at construction. Unlike BitmapTask, alignment
 * is not a constructor argument: it starts as CENTER and, with no setter, stays CENTER.
 */
package com.dralero.cpay.midsdk.dev.define.printer.task;

import com.dralero.cpay.midsdk.dev.define.printer.PrinterDataItem;

/**
 * 二维码打印任务，默认居中
 */
public class QrCodeTask extends BasePrintTask {

    /**
     * 二维码内容
     */
    private String data;

    /**
     * 二维码宽度
     */
    private int width;

    /**
     * 排列方式
     */
    private PrinterDataItem.Align align = PrinterDataItem.Align.CENTER;

    public QrCodeTask(String data, int width) {
        this.data = data;
        this.width = width;
    }

    public String getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public PrinterDataItem.Align getAlign() {
        return align;
    }
}
