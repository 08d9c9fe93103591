/*
 * Base for barcode scanners; scan(Activity, int) throws UnsupportInterfaceException unless a
 * subclass overrides it.
 */
package com.dralero.cpay.midsdk.dev.define;

import android.app.Activity;

import com.dralero.cpay.midsdk.dev.common.exception.UnsupportInterfaceException;

/**
 * [扫码设备]抽象实现类
 */
public abstract class AbsBarCodeScanner implements IBarCodeScanner {

    @Override
    public void scan(Activity activity, int requestCode) {
        throw new UnsupportInterfaceException("IBarCodeScanner", "scan");
    }
}
