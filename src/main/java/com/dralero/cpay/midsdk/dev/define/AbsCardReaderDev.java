/*
 * Base for card readers that reports detection results to a CardReaderListener on the main thread,
 * with optional success and failure sounds. The protected helpers post message codes through
 * MessageSender to a main-looper handler built in the constructor. swipeCardFail posts 261,
 * findIcCard 257, findRFCard 258, timeout 259, canceled 260, and error and remotionException both
 * post 262. The handler picks the listener method by code, clears the listener, plays a sound when
 * soundEffectToggle is on, then calls the method. cardSupport maps a read type to magnetic, IC and
 * contactless flags.
 */
package com.dralero.cpay.midsdk.dev.define;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.common.utils.MessageSender;
import com.dralero.cpay.midsdk.dev.define.cardreader.CardInfo;
import com.dralero.cpay.midsdk.dev.define.cardreader.CardReaderListener;
import com.dralero.cpay.midsdk.dev.define.cardreader.EnumCardType;
import com.dralero.cpay.midsdk.dev.define.cardreader.EnumReadCardType;
import com.dralero.cpay.midsdk.dev.define.system.SoundEffectManager;

/**
 * [读卡设备]抽象实现类
 */
public abstract class AbsCardReaderDev implements ICardReaderDev {

    /**
     * Cleared by the handler on every recognised code, so it has to be set again for each read.
     */
    protected CardReaderListener listener;

    /**
     * Read on the main thread at dispatch time, so a change made after a message is posted still
     * affects that message's sound.
     */
    protected boolean soundEffectToggle = true;

    protected SoundEffectManager soundManager;
    protected Handler handler;

    /**
     * If DeviceFactory has no context, initHandler returns early and handler stays null.
     */
    protected AbsCardReaderDev() {
        soundManager = SoundEffectManager.getInstance(DeviceFactory.getContext());

        initHandler();
    }


    private void initHandler() {
        if (DeviceFactory.getContext() == null) {
            return;
        }
        handler = new Handler(DeviceFactory.getContext().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // With no listener the message is dropped and no sound plays.
                if (listener == null) {
                    logger.warn(TAG, "检卡回调为空");
                    return;
                }

                // 先保存回调，分发前将监听置空
                CardReaderListener listenerBak = listener;

                int what = msg.what;
                Bundle bundle = msg.getData();

                // All payload fields are read up front whatever the code; without a bundle they
                // fall back to null, 0 and "".
                CardInfo cardInfo = bundle == null ? null : (CardInfo) bundle.getSerializable("KEY_CARD_INFO");
                int errorCode = bundle == null ? 0 : bundle.getInt("KEY_ERROR_CODE");
                String errorInfo = bundle == null ? "" : bundle.getString("KEY_ERROR_INFO");

                switch (what) {
                    // Codes 256, 257 and 258 all end in onSuccess with the success sound.
                    // findIcCard sends 257 with an IC_CARD info and findRFCard sends 258 with an
                    // RF_CARD info.
                    case 256:
                    case 257:
                    case 258:
                        // Cleared before the callback so the callback can register a new listener
                        // for a retry.
                        listener = null;
                        if (soundEffectToggle) {
                            soundManager.playSuccess();
                        }
                        listenerBak.onSuccess(cardInfo);
                        break;
                    // 259 is posted by timeout() and ends in onTimeout, not onError.
                    case 259:
                        listener = null;
                        if (soundEffectToggle) {
                            soundManager.playFailure();
                        }
                        listenerBak.onTimeout();
                        break;
                    case 260:
                        listener = null;
                        if (soundEffectToggle) {
                            soundManager.playFailure();
                        }
                        listenerBak.onCanceled();
                        break;
                    // 261 is posted by swipeCardFail and ends in onFailure, a path distinct from
                    // onError.
                    case 261:
                        listener = null;
                        if (soundEffectToggle) {
                            soundManager.playFailure();
                        }
                        listenerBak.onFailure();
                        break;
                    case 262:
                        listener = null;
                        if (soundEffectToggle) {
                            soundManager.playFailure();
                        }
                        listenerBak.onError(errorCode, errorInfo);
                        break;
                }
            }
        };
    }

    /**
     * 是否打开声音
     *
     * @param open 是否打开声音
     */
    @Override
    public void toggleSoundEffect(boolean open) {
        this.soundEffectToggle = open;
    }

    public boolean isSoundEffectOn() {
        return soundEffectToggle;
    }

    /**
     * 根据读卡类型获取支持情况，下标依次为：0 磁条卡，1 IC卡，2 非接卡
     */
    protected Boolean[] cardSupport(EnumReadCardType cardType) {
        // Boolean objects, unlike the primitive array in AbsBankCardReader, so an unmatched read
        // type leaves nulls that throw on unboxing. Example: INSERT_SWING gives {false, true,
        // true}.
        Boolean[] arr = new Boolean[3];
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
     * 刷卡失败
     */
    protected void swipeCardFail() {
        MessageSender.sendMessage(handler, 261);
        logger.warn(TAG, "刷磁条卡失败，可重新刷卡！");
    }

    /**
     * 检测到IC卡
     */
    protected void findIcCard() {
        // The CardInfo is built from the card type alone; this reports a detected card, not its
        // data.
        CardInfo cardInfo = new CardInfo(EnumCardType.IC_CARD);
        MessageSender.sendMessage(handler, 257, "KEY_CARD_INFO", cardInfo);
        logger.verbose(TAG, "检测到IC卡：" + cardInfo.toString());
    }


    /**
     * 检测到RF卡
     */
    protected void findRFCard() {
        CardInfo cardInfo = new CardInfo(EnumCardType.RF_CARD);
        MessageSender.sendMessage(handler, 258, "KEY_CARD_INFO", cardInfo);
        logger.verbose(TAG, "检测到非接卡：" + cardInfo.toString());
    }


    /**
     * 读卡超时
     */
    protected void timeout() {
        MessageSender.sendMessage(handler, 259);
        logger.warn(TAG, "读卡超时！");
    }


    /**
     * 取消读卡
     */
    protected void canceled() {
        MessageSender.sendMessage(handler, 260);
        logger.warn(TAG, "取消读卡！");
    }


    /**
     * 读卡错误
     */
    protected void error(int errorCode) {
        // The listener always receives -1 and a fixed message; the errorCode argument reaches only
        // the log.
        MessageSender.sendMessage(handler, 262, -1, "未知错误");
        logger.warn(TAG, "读卡错误，错误码：" + errorCode);
    }

    /**
     * 读卡异常
     */
    protected void remotionException(RemoteException e) {
        // Remote-service failures reach onError with code 256 and a fixed message.
        MessageSender.sendMessage(handler, 262, 256, "远程服务异常");
        logger.warn(TAG, "读卡异常，" + e.toString());
    }
}
