/*
 * Adds a cancel notice to the success, error and timeout scan callbacks.
 */
package com.dralero.cpay.midsdk.dev.define.scanner;

public interface OnScanCallback2 extends OnScanCallback {

    /**
     * 扫码取消，例如点击返回按钮
     */
    void onCanceled();
}
