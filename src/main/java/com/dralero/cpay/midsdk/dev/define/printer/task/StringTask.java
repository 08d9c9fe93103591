/*
 * Print task holding a list of text items. The constructor keeps the caller's list itself, so
 * later changes to that list show through getData.
 */
package com.dralero.cpay.midsdk.dev.define.printer.task;

import com.dralero.cpay.midsdk.dev.define.printer.PrinterDataItem;

import java.util.List;

/**
 * 文本打印任务
 */
public class StringTask extends BasePrintTask {

    /**
     * 文本行
     */
    private List<PrinterDataItem> data;

    public StringTask(List<PrinterDataItem> data) {
        this.data = data;
    }

    public List<PrinterDataItem> getData() {
        return data;
    }
}
