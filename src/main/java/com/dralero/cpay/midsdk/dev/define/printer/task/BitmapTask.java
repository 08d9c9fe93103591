/*
 * Print task pairing a Bitmap with its alignment. Neither has a setter, so both stay as the
 * constructor stored them, and the constructor does not check either for null.
 */
package com.dralero.cpay.midsdk.dev.define.printer.task;

import android.graphics.Bitmap;

import com.dralero.cpay.midsdk.dev.define.printer.PrinterDataItem;

/**
 * 图片打印任务
 */
public class BitmapTask extends BasePrintTask {

    /**
     * 图片
     */
    private Bitmap data;

    /**
     * 排列方式
     */
    private PrinterDataItem.Align align;

    public BitmapTask(Bitmap data, PrinterDataItem.Align align) {
        this.data = data;
        this.align = align;
    }

    public Bitmap getData() {
        return data;
    }

    public PrinterDataItem.Align getAlign() {
        return align;
    }
}
