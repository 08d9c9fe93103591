/*
 * Print task carrying only the barcode text, which is fixed at construction; it has no alignment
 * field.
 */
package com.dralero.cpay.midsdk.dev.define.printer.task;

/**
 * 条码打印任务（居中打印）
 */
public class BarcodeTask extends BasePrintTask {

    /**
     * 条码内容
     */
    private String data;

    public BarcodeTask(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
