/*
 * Unchecked exception whose message combines the SDK type reported by DeviceFactory with the name
 * of the unsupported device.
 */
package com.dralero.cpay.midsdk.dev.common.exception;

import com.dralero.cpay.midsdk.dev.DeviceFactory;

public class UnsupportDeviceException extends IllegalStateException {

    public UnsupportDeviceException(String deviceName) {
        super(DeviceFactory.getSdkType() + ">>> Device >>>［" + deviceName + "] is unsupportable");
    }
}
