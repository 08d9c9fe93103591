/*
 * Adapts the SDK scanner to a remote scanner service. Each scan asks the service for a scanner
 * bound to the chosen camera, starts it with a timeout bundle, and turns each listener event into
 * a message posted to the inherited handler. The message codes are 256 for a result, 257 for an
 * error, 259 for a timeout and 260 for a cancel. The proxy from the latest start is kept so that
 * stopScan can stop it.
 */
package com.dralero.cpay.midsdk.dev.adapter.cmb;

import android.os.Bundle;
import android.os.RemoteException;

import com.dralero.cpay.midsdk.dev.common.exception.ErrorCode;
import com.dralero.cpay.midsdk.dev.common.utils.MessageSender;
import com.dralero.cpay.midsdk.dev.define.scanner.EnumCamera;
import com.dralero.cpay.midsdk.dev.define.scanner.OnScanCallback;
import com.dralero.cpay.midsdk.dev.define.scanner.OnScanCallback2;
import com.dralero.cpay.midsdk.dev.define.scanner.ScanParams;
import com.dralero.cpay.midsdk.dev.define.system.AbsScanner;
import com.meldenix.deviceservice.aidl.IDeviceService;
import com.meldenix.deviceservice.aidl.scanner.IScanner;
import com.meldenix.deviceservice.aidl.scanner.OnScanListener;

/**
 * <pre>
 * Desc:Scanner适配器实现
 * </pre>
 */
class ScannerImpl extends AbsScanner {

    /**
     * With zero delay, results are posted for immediate handling on the handler's thread.
     */
    private static final int DELAY_SEND_RESULT = 0;
    private IDeviceService devService;
    /**
     * Set by each startScan; stopScan does nothing while it is still null.
     */
    private IScanner scanner;

    public ScannerImpl(IDeviceService devService) {
        this.devService = devService;
    }

    @Override
    public void startScan(EnumCamera enumCamera, int timeout, final OnScanCallback callback) {
    }

    @Override
    public void startScan(EnumCamera enumCamera, int timeout, OnScanCallback2 callback) {
        // FRONT selects camera 0; BACK and null both select 1.
        int cameraId = enumCamera == EnumCamera.FRONT ? 0 : 1;
        Bundle bundle = new Bundle();
        bundle.putInt("cameraId", cameraId);

        try {
            scanner = IScanner.Stub.asInterface(devService.getScanner(bundle));
            Bundle bundle2 = new Bundle();
            // This overload passes the timeout through unchanged, with no unit conversion.
            bundle2.putLong("timeout", timeout);
            // Stored before the scan starts, so the callback is already in place when any posted
            // message is handled.
            this.callback = callback;
            scanner.startScan(bundle2, new OnScanListener.Stub() {
                @Override
                public void onCancel() {
                    MessageSender.sendMessageDelayed(handler, 260, DELAY_SEND_RESULT);
                }

                @Override
                public void onError(int code) {
                    MessageSender.sendMessageDelayed(handler, 257, "KEY_ERROR_CODE", code, DELAY_SEND_RESULT);
                }

                @Override
                public void onSuccess(String result) {
                    MessageSender.sendMessageDelayed(handler, 256, "KEY_SCAN_RESULT", result, DELAY_SEND_RESULT);
                }

                @Override
                public void onTimeout() {
                    MessageSender.sendMessageDelayed(handler, 259, DELAY_SEND_RESULT);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            this.callback = callback;
            // A failed bind or start goes down the same error-message path, carrying the SDK
            // remote error code.
            MessageSender.sendMessageDelayed(handler, 257, "KEY_ERROR_CODE", ErrorCode.ERR_REMOTE_EXP, DELAY_SEND_RESULT);
        }
    }

    @Override
    public void startScan(ScanParams params, OnScanCallback2 callback) {
        if (params == null || callback == null) {
            throw new IllegalArgumentException("[startScan] >>> 'ScanParams' or 'OnScanCallback2' cannot be null");
        }

        logger.info(TAG, "[startScan] >>> " + params.toString());

        // Camera id 0 stays 0; any other id becomes 1.
        final int cameraId = params.getCameraId() == 0 ? 0 : 1;
        Bundle bundle = new Bundle();
        bundle.putInt("cameraId", cameraId);

        try {
            scanner = IScanner.Stub.asInterface(devService.getScanner(bundle));
            Bundle bundle2 = new Bundle();
            // 毫秒转换为秒
            bundle2.putLong("timeout", (int) (params.getTimeout() / 1000L));
            this.callback = callback;
            scanner.startScan(bundle2, new OnScanListener.Stub() {
                @Override
                public void onCancel() {
                    MessageSender.sendMessageDelayed(handler, 260, DELAY_SEND_RESULT);
                }

                @Override
                public void onError(int code) {
                    MessageSender.sendMessageDelayed(handler, 257, "KEY_ERROR_CODE", code, DELAY_SEND_RESULT);
                }

                @Override
                public void onSuccess(String result) {
                    MessageSender.sendMessageDelayed(handler, 256, "KEY_SCAN_RESULT", result, DELAY_SEND_RESULT);
                }

                @Override
                public void onTimeout() {
                    MessageSender.sendMessageDelayed(handler, 259, DELAY_SEND_RESULT);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            this.callback = callback;
            MessageSender.sendMessageDelayed(handler, 257, "KEY_ERROR_CODE", ErrorCode.ERR_REMOTE_EXP, DELAY_SEND_RESULT);
        }

    }

    @Override
    public void stopScan() {
        logger.info(TAG, "[stopScan]");
        if (scanner != null) {
            try {
                scanner.stopScan();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
