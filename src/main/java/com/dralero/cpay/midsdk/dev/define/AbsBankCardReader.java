/*
 * Base for bank card readers that turns read outcomes into a single listener callback on the main
 * thread. The static onSuccess, onTimeout, onCanceled and onError helpers post message codes 256,
 * 257, 258 and 259 through MessageSender. A card info or error code and text rides along as the
 * payload. CardReaderHandler, bound to the main looper, maps each code to the matching
 * CardReaderListener method. The shared listener field is read and cleared on the first message
 * handled, so at most one callback fires per registration. cardSupport turns a read type into
 * magnetic, IC and contactless flags.
 */
package com.dralero.cpay.midsdk.dev.define;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.common.utils.MessageSender;
import com.dralero.cpay.midsdk.dev.define.cardreader.CardInfo;
import com.dralero.cpay.midsdk.dev.define.cardreader.CardReaderListener;
import com.dralero.cpay.midsdk.dev.define.cardreader.EnumReadCardType;
import com.dralero.cpay.midsdk.dev.define.system.SoundEffectManager;

/**
 * [银行卡读卡设备]抽象实现类
 */
public abstract class AbsBankCardReader implements IBankCardReader {

    /**
     * Cleared by CardReaderHandler on every message it handles, so it must be set again before
     * each read or later results are only logged.
     */
    protected CardReaderListener listener;
    /** 声音开关，默认打开 */
    protected boolean soundToggle = true;
    protected SoundEffectManager soundManager;

    /** 公共的处理Handler，持有读卡器引用的静态内部类 */
    protected Handler handler;

    /**
     * Needs a non-null DeviceFactory context; the handler uses the main looper, so listener
     * callbacks always run on the UI thread.
     */
    protected AbsBankCardReader() {
        soundManager = SoundEffectManager.getInstance(DeviceFactory.getContext());
        handler = new CardReaderHandler(DeviceFactory.getContext().getMainLooper(), this);
    }


    /**
     * 根据读卡类型获取支持情况，下标依次为：0 磁条卡，1 IC卡，2 非接卡
     */
    protected boolean[] cardSupport(EnumReadCardType cardType) {
        // Elements start false, so a read type with no case leaves all three false; a null
        // cardType throws NullPointerException at the switch. Example: SWIPE_SWING gives {true,
        // false, true}.
        boolean[] arr = new boolean[3];
        switch (cardType) {
            case SWIPE:
                arr[0] = true;
                arr[1] = false;
                arr[2] = false;
                break;
            case INSERT:
                arr[0] = false;
                arr[1] = true;
                arr[2] = false;
                break;
            case SWING:
                arr[0] = false;
                arr[1] = false;
                arr[2] = true;
                break;
            case SWIPE_INSERT:
                arr[0] = true;
                arr[1] = true;
                arr[2] = false;
                break;
            case SWIPE_SWING:
                arr[0] = true;
                arr[1] = false;
                arr[2] = true;
                break;
            case INSERT_SWING:
                arr[0] = false;
                arr[1] = true;
                arr[2] = true;
                break;
            case ALL:
                arr[0] = true;
                arr[1] = true;
                arr[2] = true;
                break;
        }
        return arr;
    }

    /**
     * CardReaderHandler reads this payload back from KEY_ERROR_CODE and KEY_ERROR_INFO before
     * calling onError.
     */
    public static void onError(Handler handler, int errorCode, String error) {
        MessageSender.sendMessage(handler, 259, errorCode, error);
        logger.warn(TAG, "{AbsBankCardReader}-[onError]->>>[Code]：" + errorCode + ">>>[Info]：" + error);
    }

    /**
     * Code 257 reaches the listener as onTimeout with no payload.
     */
    public static void onTimeout(Handler handler) {
        MessageSender.sendMessage(handler, 257);
        logger.warn(TAG, "{AbsBankCardReader}-[onTimeout]");
    }

    /**
     * Code 258 reaches the listener as onCanceled with no payload.
     */
    public static void onCanceled(Handler handler) {
        MessageSender.sendMessage(handler, 258);
        logger.warn(TAG, "{AbsBankCardReader}-[onCanceled]");
    }

    /**
     * The handler throws IllegalStateException when KEY_CARD_INFO is absent, so the card info must
     * travel under exactly this key.
     */
    public static void onSuccess(Handler handler, CardInfo cardInfo) {
        MessageSender.sendMessage(handler, 256, "KEY_CARD_INFO", cardInfo);
        logger.info(TAG, "{AbsBankCardReader}-[onSuccess]");
    }

    /**
     * Static nested class with an explicit reader reference, so the handler holds no implicit
     * outer instance.
     */
    private static class CardReaderHandler extends Handler {

        private AbsBankCardReader cardReader;

        public CardReaderHandler(Looper looper, AbsBankCardReader cardReader) {
            super(looper);
            this.cardReader = cardReader;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            CardReaderListener l = cardReader.listener;
            // Clearing before dispatch means a second message, such as a timeout after a success,
            // finds no listener and is only logged. A callback may also register a new listener
            // for a retry without it being wiped.
            cardReader.listener = null; //取出回调后先置空，回调只执行一次

            if (l == null) {//监听为空时不回调
                // The code is logged in hex, so 259 appears as "103".
                logger.warn(TAG, "{CardReaderHandler} handle the message["
                        + Integer.toHexString(what) + "], but the 'CardReaderListener' is null!");
                return;
            }

            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 256:
                    if (bundle == null || !bundle.containsKey("KEY_CARD_INFO"))
                        throw new IllegalStateException("Handle a null");
                    CardInfo cardInfo = (CardInfo) bundle.getSerializable("KEY_CARD_INFO");
                    l.onSuccess(cardInfo);
                    break;
                case 257:
                    l.onTimeout();
                    break;
                case 258:
                    l.onCanceled();
                    break;
                case 259:
                    l.onError(bundle.getInt("KEY_ERROR_CODE"), bundle.getString("KEY_ERROR_INFO"));
                    break;
            }
        }
    }
}
