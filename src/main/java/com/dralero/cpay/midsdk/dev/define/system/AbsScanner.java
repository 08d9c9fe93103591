/*
 * Turns messages posted to a main-thread Handler into calls on the stored OnScanCallback2, picking
 * the call by message code. The codes are 256 for success with the text under KEY_SCAN_RESULT, 257
 * for error with the int under KEY_ERROR_CODE, 259 for timeout and 260 for cancel. The callback
 * field must be set before a message is handled, or the message is dropped with a warning. Every
 * startScan variant throws UnsupportInterfaceException and draleroScanInit only logs, so a
 * subclass has to override whichever it provides.
 */
package com.dralero.cpay.midsdk.dev.define.system;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.common.exception.UnsupportInterfaceException;
import com.dralero.cpay.midsdk.dev.define.BaseInterface;
import com.dralero.cpay.midsdk.dev.define.IScanner;
import com.dralero.cpay.midsdk.dev.define.scanner.EnumCamera;
import com.dralero.cpay.midsdk.dev.define.scanner.OnScanCallback;
import com.dralero.cpay.midsdk.dev.define.scanner.OnScanCallback2;
import com.dralero.cpay.midsdk.dev.define.scanner.ScanParams;

public abstract class AbsScanner implements IScanner {

    /**
     * The handler reads this field for each message, so it must be set before the message is
     * handled.
     */
    protected OnScanCallback2 callback;

    /**
     * Stays null when DeviceFactory had no context at construction time, leaving nothing to
     * dispatch scan messages.
     */
    protected Handler handler;

    protected AbsScanner() {
        // The handler is built once, here, so DeviceFactory must already hold a context when a
        // scanner is created.
        initHandler();
    }


    private void initHandler() {
        Context context = DeviceFactory.getContext();
        if(context == null) {
            return;
        }
        // Bound to the main looper, so callbacks run on the main thread whichever thread sends the
        // message.
        handler = new Handler(context.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                if(AbsScanner.this.callback == null) {
                    BaseInterface.logger.warn(IScanner.TAG, "扫码回调为空");
                    return;
                }

                // A local copy keeps one callback for the whole dispatch even if the field is
                // reassigned meanwhile.
                OnScanCallback2 callback = AbsScanner.this.callback;

                int msgId = msg.what;
                // Bundle.getString returns null and getInt returns 0 when the key is absent, so a
                // message without data still reaches the callback.
                Bundle args = msg.getData();
                // Any code other than the four handled here is silently ignored.
                switch (msgId) {
                    // 扫码成功
                    case 256:
                        callback.onSuccess(args.getString("KEY_SCAN_RESULT"));
                        break;

                    // 扫码失败
                    case 257:
                        callback.onError(args.getInt("KEY_ERROR_CODE"));
                        break;

                    // 扫码超时
                    case 259:
                        callback.onTimeout();
                        break;
                    // 扫码取消
                    case 260:
                        callback.onCanceled();
                        break;
                }
            }
        };
    }

    @Override
    public void draleroScanInit(String COMName) {
        // Only logs a warning and returns, unlike the startScan variants, which throw.
        logger.warn(TAG, "Unsupported interface >>> centerScanInit");
    }

    @Override
    public void startScan(EnumCamera camera, int timeout, OnScanCallback callback) {
        // Callers of any startScan on this base class must expect this unchecked exception.
        throw new UnsupportInterfaceException("AbsScanner", "startScan(EnumCamera camera, int timeout, OnScanCallback callback)");
    }

    @Override
    public void startScan(EnumCamera camera, int timeout, OnScanCallback2 callback) {
        throw new UnsupportInterfaceException("AbsScanner", "startScan(EnumCamera camera, int timeout, OnScanCallback2 callback)");
    }

    @Override
    public void startScan(Bundle params, OnScanCallback2 callback) {
        throw new UnsupportInterfaceException("AbsScanner", "startScan(Bundle params, OnScanCallback2 callback)");
    }

    @Override
    public void startScan(ScanParams params, OnScanCallback2 callback) {
        throw new UnsupportInterfaceException("AbsScanner", "startScan(ScanParams params, OnScanCallback2 callback)");
    }
}
