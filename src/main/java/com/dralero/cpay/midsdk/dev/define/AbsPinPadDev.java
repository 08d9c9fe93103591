/*
 * Base for PIN pad devices that delivers PIN entry events to a PinListener on the main thread and
 * supplies defaults for optional key and MAC operations. Messages are posted to the handler from
 * getHandler(). Code 257 reports the number of digits entered so far and keeps the listener. Codes
 * 258 to 262 each end the entry, clear the listener and call onCanceled, onError, onConfirm or
 * onTimeout. checkIsConfiged opens the device at the configured baud rate and warns while defaults
 * are in use.
 */
package com.dralero.cpay.midsdk.dev.define;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.define.pinpad.EnumMacType;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinListener;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinPadConfig;

/**
 * [密码键盘设备]抽象实现类
 */
public abstract class AbsPinPadDev implements IPinPadDev {

    protected PinPadConfig config;
    /**
     * When false, checkIsConfiged logs the config as default parameters.
     */
    protected boolean isConfig;
    private PinListener listener;
    private Handler handler;


    /**
     * Needs a non-null DeviceFactory context, since the handler binds to its main looper.
     */
    protected AbsPinPadDev() {
        config = new PinPadConfig();
        initHandler();
    }


    public PinPadConfig getConfig() {
        return config;
    }

    private void initHandler() {
        handler = new Handler(DeviceFactory.getContext().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                Bundle bundle = msg.getData();
                // The listener is read once per message, before any clearing.
                PinListener l = getListener();
                switch (what) {
                    case 257:
                        // A progress event: a missing bundle reports length 0, and the listener
                        // stays set so later events still arrive.
                        int pinLen = bundle == null ? 0 : bundle.getInt("KEY_PIN_LENGTH");
                        if (l != null) {
                            l.onReadingPin(pinLen);
                        }
                        break;
                    case 262:
                        // Without a bundle the error becomes -1 with empty text.
                        int errorCode = bundle == null ? -1 : bundle.getInt("KEY_ERROR_CODE");
                        String errorInfo = bundle == null ? "" : bundle.getString("KEY_ERROR_INFO");
                        // Cleared before the callback so the callback can register a listener for
                        // a new entry.
                        setListener(null);
                        if (l != null) {
                            l.onError(errorCode, errorInfo);
                        }
                        break;
                    case 260:
                        setListener(null);
                        // onConfirm receives null when the message has no bundle or no
                        // KEY_PIN_BLOCK entry.
                        byte[] pinBlock = null;
                        if (bundle != null) {
                            pinBlock = (byte[]) bundle.getSerializable("KEY_PIN_BLOCK");
                        }
                        if (l != null) {
                            l.onConfirm(pinBlock);
                        }
                        break;
                    case 261:
                        setListener(null);
                        if (l != null) {
                            l.onTimeout();
                        }
                        break;
                    case 258:
                        setListener(null);
                        if (l != null) {
                            l.onCanceled();
                        }
                        break;
                    // 259 reports onError(-1, fixed text) and never reads the bundle.
                    case 259:
                        setListener(null);
                        if (l != null) {
                            l.onError(-1, "未知异常");
                        }
                        break;
                }
            }
        };
    }

    protected PinListener getListener() {
        return listener;
    }

    protected void setListener(PinListener listener) {
        this.listener = listener;
    }

    protected Handler getHandler() {
        return handler;
    }

    protected void checkIsConfiged() {
        // Opens the device on every call, whether or not isConfig is set, so the baud rate in
        // config must be right beforehand.
        open(config.getBaudRate());
        if (!isConfig) {
            logger.warn(TAG, "Default pin pad params >>> " + config.toString());
        }
    }


    /**
     * These defaults log and return false, so callers cannot tell "unsupported" from a failed
     * load.
     */
    @Override
    public boolean loadSM4TMK(String letterIndex, String sync) {
        logger.warn(TAG, "loadSM4TMK unsupported");
        return false;
    }

    @Override
    public boolean loadSM4TMK(int index, String group, String value) {
        logger.warn(TAG, "loadSM4TMK unsupported");
        return false;
    }

    /**
     * Default returns null after logging, so callers must handle a null MAC.
     */
    @Override
    public String getMac(EnumMacType MacType, String data, boolean TPKEnable) {
        logger.warn(TAG, "getMac unsupported");
        return null;
    }

    /**
     * 获取各业务使用默认TEK的索引
     */
    @Override
    public int getDefaultTEKIndex() {
        // TODO 待实现
        return 0;
    }

    @Override
    public byte[] getHardWareSN() {
        // TODO 待实现
        return null;
    }

    @Override
    public byte[] getMacForSNK(String paramString1, String paramString2) {
        // TODO 待实现
        return null;
    }

    @Override
    public boolean loadSM4TMK2(int paramInt1, int paramInt2, String paramString1, String paramString2) {
        // TODO 待实现
        return false;
    }

    @Override
    public boolean loadSM4TMK2(int paramInt, String paramString1, String paramString2) {
        // TODO 待实现
        return false;
    }

}
