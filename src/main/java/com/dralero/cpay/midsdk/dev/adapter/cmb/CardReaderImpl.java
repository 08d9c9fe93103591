/*
 * Adapts the vendor's remote PBOC service to the card-reader abstraction. beginReadCard turns the
 * requested read type into three capability flags, stores the listener and starts a remote card
 * check with a callback object; stopReadCard asks the same service to stop checking. The IPBOC
 * proxy is cached in a field: it is taken in the constructor and fetched again by getPbocService
 * while it is null. A swiped card's data is packed into a CardInfo and posted to the inherited
 * handler, while IC or RF detection, timeout and errors are passed to inherited methods.
 */
package com.dralero.cpay.midsdk.dev.adapter.cmb;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dralero.cpay.midsdk.dev.common.utils.MessageSender;
import com.dralero.cpay.midsdk.dev.define.AbsCardReaderDev;
import com.dralero.cpay.midsdk.dev.define.BaseInterface;
import com.dralero.cpay.midsdk.dev.define.ICardReaderDev;
import com.dralero.cpay.midsdk.dev.define.cardreader.CardInfo;
import com.dralero.cpay.midsdk.dev.define.cardreader.CardReaderListener;
import com.dralero.cpay.midsdk.dev.define.cardreader.EnumCardType;
import com.dralero.cpay.midsdk.dev.define.cardreader.EnumReadCardType;
import com.meldenix.deviceservice.aidl.IDeviceService;
import com.meldenix.deviceservice.aidl.pboc.IPBOC;
import com.meldenix.deviceservice.aidl.pboc.OnCheckListener;

/**
 * 调用招行卡片读卡器接口
 */
class CardReaderImpl extends AbsCardReaderDev {
    /**
     * Kept so the PBOC proxy can be requested again when the cached one is missing.
     */
    private IDeviceService devManager;
    private IPBOC pbocService;

    public CardReaderImpl(IDeviceService service) {
        this.devManager = service;
        try {
            // If getPBOC throws, pbocService stays null and is fetched again on the next
            // beginReadCard or stopReadCard call.
            pbocService = IPBOC.Stub.asInterface(devManager.getPBOC(null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every remote call goes through here, so a proxy that failed in the constructor is retried; a
     * RemoteException from the fetch propagates to the caller's catch block.
     */
    private IPBOC getPbocService() throws RemoteException {
        if (pbocService == null) {
            pbocService = IPBOC.Stub.asInterface(devManager.getPBOC(null));
        }
        return pbocService;
    }

    @Override
    public void beginReadCard(EnumReadCardType readCardType, long timeout, CardReaderListener listener) {
        // All flags start false; a read type not matched below leaves all three false in the
        // bundle.
        boolean supportMagCard = false;
        boolean supportICCard = false;
        boolean supportRFCard = false;

        // Example: SWIPE_INSERT sets magnetic and IC support true and leaves RF false; ALL sets
        // all three.
        switch (readCardType) {
            case SWIPE:
                supportMagCard = true;
                break;
            case SWING:
                supportRFCard = true;
                break;
            case INSERT:
                supportICCard = true;
                break;
            case ALL:
                supportMagCard = true;
                supportICCard = true;
                supportRFCard = true;
                break;
            case SWIPE_INSERT:
                supportMagCard = true;
                supportICCard = true;
                break;
            case SWIPE_SWING:
                supportMagCard = true;
                supportRFCard = true;
                break;
            case INSERT_SWING:
                supportICCard = true;
                supportRFCard = true;
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("supportMagCard", supportMagCard);
        bundle.putBoolean("supportICCard", supportICCard);
        bundle.putBoolean("supportRFCard", supportRFCard);
        //设置监听器
        this.listener = listener;

        try {
            // The cast binds before the division, so the long is narrowed to int first and then
            // divided as an int: 30000 ms gives 30 seconds, 1500 gives 1, and anything under 1000
            // gives 0.
            getPbocService().checkCard(bundle, (int)timeout/1000, new OnCheckListener.Stub() {
                @Override
                public void onCardSwiped(Bundle track) throws RemoteException {
                    CardInfo cardInfo = new CardInfo(EnumCardType.MAG_CARD);
                    cardInfo.setCardNo(track.getString("PAN"));

                    String tk1 = track.getString("TRACK1");
                    String tk2 = track.getString("TRACK2");
                    String tk3 = track.getString("TRACK3");
                    // A missing or empty track becomes "" instead of null, and every "=" separator
                    // is rewritten as "D", so "12=34" becomes "12D34".
                    tk1 = TextUtils.isEmpty(tk1) ? "" : tk1.replace("=", "D");
                    tk2 = TextUtils.isEmpty(tk2) ? "" : tk2.replace("=", "D");
                    tk3 = TextUtils.isEmpty(tk3) ? "" : tk3.replace("=", "D");
                    cardInfo.setTrack1(tk1);
                    cardInfo.setTrack2(tk2);
                    cardInfo.setTrack3(tk3);
                    cardInfo.setServiceCode(track.getString("SERVICE_CODE"));
                    cardInfo.setExpDate(track.getString("EXPIRED_DATE"));

                    BaseInterface.logger.debug(ICardReaderDev.TAG, "Find Mag card");

                    // The swiped card is delivered as message code 256 carrying the CardInfo under
                    // "KEY_CARD_INFO" through the handler, not by calling the listener directly.
                    MessageSender.sendMessage(handler, 256, "KEY_CARD_INFO", cardInfo);
                }

                @Override
                public void onCardPowerUp(int i, byte[] bytes) throws RemoteException {
                    // The slot number and power-up bytes are ignored; only the fact that an IC
                    // card was found is passed on.
                    findIcCard();
                }

                @Override
                public void onCardActivate(int i) throws RemoteException {
                    // The callback's int argument is dropped; only RF card detection is reported.
                    findRFCard();
                }

                @Override
                public void onTimeout() throws RemoteException {
                    timeout();
                }

                @Override
                public void onError(int i, int i1) throws RemoteException {
                    // Only the first error code is forwarded; the second one is discarded.
                    error(i);
                }
            });
        } catch (RemoteException e) {
            // A remote failure reaches the listener as an error (code 256).
            remotionException(e);
        }
    }

    @Override
    public void stopReadCard() {
        try {
            // Uses the same cached proxy as beginReadCard; a RemoteException here is only printed,
            // and the listener is not told.
            getPbocService().stopCheck();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
