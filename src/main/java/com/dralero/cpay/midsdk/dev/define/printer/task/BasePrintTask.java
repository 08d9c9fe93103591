package com.dralero.cpay.midsdk.dev.define.printer.task;

/**
 * 打印任务基类，具体任务见 {@link StringTask}、{@link QrCodeTask}、{@link BitmapTask} 和 {@link BarcodeTask}。
 */
public abstract class BasePrintTask {
}
