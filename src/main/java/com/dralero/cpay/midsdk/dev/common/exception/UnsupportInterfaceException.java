/*
 * Unchecked exception whose message names the SDK type from DeviceFactory, the device, and the
 * method it does not support; the text is built once in the constructor.
 */
package com.dralero.cpay.midsdk.dev.common.exception;

import com.dralero.cpay.midsdk.dev.DeviceFactory;

/**
 * <pre>
 *     @desc   : 不支持接口
 * </pre>
 */

public class UnsupportInterfaceException extends IllegalStateException {

    public UnsupportInterfaceException(String deviceName, String interfaceName) {
        super(DeviceFactory.getSdkType() + ">>> Device:" + deviceName + " >>> Method >>> [" + interfaceName + "] is unsupportable");
    }
}
