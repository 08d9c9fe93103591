// Stand-in for the card reader and the EMV (PBOC) kernel of the terminal's device service
// "com.meldenix.deviceservice" (IPBOC). The host (a test) presents a card: swiped (magnetic tracks), inserted
// (contact IC) or tapped (contactless). checkCard reports the card if the check takes its kind, or times out.
// startPBOC runs a transaction on the inserted or tapped card through the PBOCHandler: amount, choice among the
// card's applications that the terminal holds (updateAID), card confirmation, PIN, online request and the
// online result; getAppTLVList reads the transaction's data.
package com.meldenix.deviceservice;

import android.os.Bundle;

import com.meldenix.deviceservice.aidl.pboc.CheckType;
import com.meldenix.deviceservice.aidl.pboc.EMVResult;
import com.meldenix.deviceservice.aidl.pboc.ErrorCode;
import com.meldenix.deviceservice.aidl.pboc.IPBOC;
import com.meldenix.deviceservice.aidl.pboc.OnCheckListener;
import com.meldenix.deviceservice.aidl.pboc.OnlineResultHandler;
import com.meldenix.deviceservice.aidl.pboc.PBOCHandler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInPboc extends IPBOC.Stub {

    private static StandInPboc current;

    /**
     * Answer to reset of a presented IC card: direct convention, no interface or historical bytes.
     */
    private static final byte[] ATR = {0x3B, 0x00};

    /** Kernel transaction types that carry no amount and do not go online. */
    private static final List<Integer> OFFLINE_READS = Arrays.asList(1, 20);

    /** Kernel transaction type of the balance query: online, but without an amount. */
    private static final int BALANCE_QUERY = 9;

    private final DeviceEvents events = new DeviceEvents();

    /** The applications (by AID) and CA public keys (by RID and index) the terminal holds. */
    private final Map<String, String> aids = new LinkedHashMap<>();
    private final Map<String, String> capks = new LinkedHashMap<>();

    private Card card;
    private boolean reported;

    private Bundle check;
    private OnCheckListener checkListener;
    private Runnable checkTimeout;

    private Transaction trans;

    private static class Card {
        int type;
        String track1;
        String track2;
        String track3;
        String pan;
        String expiry;
        List<String> aids;
    }

    private enum Step { AMOUNT, SELECT, CONFIRM, PIN, ONLINE, DONE }

    private static class Transaction {
        int type;
        Bundle options;
        PBOCHandler handler;
        Card card;
        Step step;
        List<String> candidates = new ArrayList<>();
        String aid;
        long amount;
        String respCode;
    }

    StandInPboc() {
        current = this;
    }

    /**
     * Swipes a magnetic stripe card; track 2 is the PAN, "=", expiry YYMM, service code, discretionary data.
     */
    public static void swipe(String track1, String track2, String track3) {
        Card c = new Card();
        c.type = CheckType.SWIPE;
        c.track1 = track1;
        c.track2 = track2;
        c.track3 = track3;
        current.present(c);
    }

    /**
     * Inserts a contact IC card: its number, expiry date (YYMMDD) and applications (AIDs).
     */
    public static void insert(String pan, String expiry, String... aids) {
        current.present(chip(CheckType.INSERT, pan, expiry, aids));
    }

    /**
     * Holds a contactless card to the reader.
     */
    public static void tap(String pan, String expiry, String... aids) {
        current.present(chip(CheckType.RF, pan, expiry, aids));
    }

    /**
     * Takes the card away.
     */
    public static void remove() {
        synchronized (current) {
            current.card = null;
        }
    }

    private static Card chip(int type, String pan, String expiry, String... aids) {
        Card c = new Card();
        c.type = type;
        c.pan = pan;
        c.expiry = expiry;
        c.aids = Arrays.asList(aids);
        return c;
    }

    private synchronized void present(Card c) {
        card = c;
        reported = false;
        if (checkListener != null) {
            report();
        }
    }

    /**
     * Reports the card to the running check if the check takes its kind.
     */
    private void report() {
        Card c = card;
        if (c == null || reported || !takes(check, c.type)) {
            return;
        }
        reported = true;
        OnCheckListener listener = checkListener;
        endCheck();
        if (c.type == CheckType.INSERT) {
            events.post(() -> listener.onCardPowerUp(CheckType.INSERT, ATR.clone()));
        } else if (c.type == CheckType.RF) {
            events.post(() -> listener.onCardActivate(CheckType.RF));
        } else {
            Bundle track = tracks(c);
            events.post(() -> {
                if (track == null) {
                    listener.onError(ErrorCode.ERROR_READ_TRACK, 0);
                } else {
                    listener.onCardSwiped(track);
                }
            });
        }
    }

    private static boolean takes(Bundle check, int type) {
        return type == CheckType.SWIPE && check.getBoolean("supportMagCard")
                || type == CheckType.INSERT && check.getBoolean("supportICCard")
                || type == CheckType.RF && check.getBoolean("supportRFCard");
    }

    /**
     * The card's tracks and what track 2 holds, or null if track 2 cannot be read.
     */
    private static Bundle tracks(Card c) {
        String t2 = c.track2;
        int sep = t2 == null ? -1 : t2.replace('D', '=').indexOf('=');
        if (sep < 12 || sep > 19 || t2.length() < sep + 8 || !t2.substring(0, sep).matches("[0-9]+")) {
            return null;
        }
        Bundle b = new Bundle();
        b.putString("PAN", t2.substring(0, sep));
        b.putString("TRACK1", c.track1);
        b.putString("TRACK2", t2);
        b.putString("TRACK3", c.track3);
        b.putString("EXPIRED_DATE", t2.substring(sep + 1, sep + 5));
        b.putString("SERVICE_CODE", t2.substring(sep + 5, sep + 8));
        return b;
    }

    private void endCheck() {
        events.cancel(checkTimeout);
        checkTimeout = null;
        checkListener = null;
    }

    /**
     * Waits for a card of the kinds the options name, for up to timeout seconds (0: no limit).
     */
    @Override
    public synchronized void checkCard(Bundle cardOption, int timeout, OnCheckListener listener) {
        Bundle options = cardOption == null ? new Bundle() : cardOption;
        endCheck();
        if (!takes(options, CheckType.SWIPE) && !takes(options, CheckType.INSERT) && !takes(options, CheckType.RF)) {
            events.post(() -> listener.onError(ErrorCode.ERROR_DETECT_CARD, 0));
            return;
        }
        check = options;
        checkListener = listener;
        if (timeout > 0) {
            checkTimeout = events.postDelayed(() -> {
                synchronized (this) {
                    if (checkListener != listener) {
                        return;
                    }
                    endCheck();
                }
                listener.onTimeout();
            }, timeout * 1000L);
        }
        report();
    }

    @Override
    public synchronized void stopCheck() {
        endCheck();
    }

    /**
     * Kernel types: 1 card balance and 20 card log are read from the card; the others go online, and all
     * but 9 (balance query) ask for the amount. "checkType" 0 uses the inserted card, 1 the tapped one.
     */
    @Override
    public synchronized void startPBOC(int transType, Bundle intent, PBOCHandler handler) {
        Transaction t = new Transaction();
        t.type = transType;
        t.options = intent == null ? new Bundle() : intent;
        t.handler = handler;
        t.card = card;
        trans = t;
        int slot = t.options.getInt("checkType", CheckType.INSERT) == 0 ? CheckType.INSERT : CheckType.RF;
        if (t.card == null || t.card.type != slot) {
            finish(t, EMVResult.EMV_QUERY_ICC_ERROR);
            return;
        }
        for (String aid : t.card.aids) {
            for (String held : aids.keySet()) {
                if (aid.toUpperCase().startsWith(held) && !t.candidates.contains(aid)) {
                    t.candidates.add(aid);
                }
            }
        }
        if (t.candidates.isEmpty()) {
            finish(t, EMVResult.EMV_NO_APPLICATION);
        } else if (OFFLINE_READS.contains(transType) || transType == BALANCE_QUERY) {
            select(t);
        } else {
            t.step = Step.AMOUNT;
            events.post(handler::onRequestAmount);
        }
    }

    private void select(Transaction t) {
        if (t.candidates.size() > 1) {
            t.step = Step.SELECT;
            List<String> list = new ArrayList<>(t.candidates);
            events.post(() -> t.handler.onSelectApplication(list));
        } else {
            t.aid = t.candidates.get(0);
            confirm(t);
        }
    }

    private void confirm(Transaction t) {
        t.step = Step.CONFIRM;
        Bundle info = new Bundle();
        info.putString("PAN", t.card.pan);
        events.post(() -> t.handler.onConfirmCardInfo(info));
    }

    private void finish(Transaction t, int result) {
        t.step = Step.DONE;
        events.post(() -> t.handler.onTransactionResult(result, new Bundle()));
    }

    /**
     * The transaction waiting for this step, or null.
     */
    private Transaction waiting(Step step) {
        return trans != null && trans.step == step ? trans : null;
    }

    @Override
    public synchronized void abortPBOC() {
        if (trans != null) {
            trans.step = Step.DONE;
        }
    }

    /**
     * The amount in cents.
     */
    @Override
    public synchronized void importAmount(long amount) {
        Transaction t = waiting(Step.AMOUNT);
        if (t != null) {
            t.amount = amount;
            select(t);
        }
    }

    @Override
    public synchronized void importAppSelect(int selectedIndex) {
        Transaction t = waiting(Step.SELECT);
        if (t == null) {
            return;
        }
        if (selectedIndex < 0 || selectedIndex >= t.candidates.size()) {
            finish(t, EMVResult.EMV_NEED_TERMINATE_TRANSACTION);
        } else {
            t.aid = t.candidates.get(selectedIndex);
            confirm(t);
        }
    }

    @Override
    public synchronized void importCardConfirmResult(boolean confirmed) {
        Transaction t = waiting(Step.CONFIRM);
        if (t == null) {
            return;
        }
        if (!confirmed) {
            finish(t, EMVResult.EMV_NEED_TERMINATE_TRANSACTION);
        } else if (OFFLINE_READS.contains(t.type)) {
            finish(t, EMVResult.EMV_COMPLETE);
        } else {
            t.step = Step.PIN;
            events.post(() -> t.handler.onRequestInputPIN(true, 0));
        }
    }

    /**
     * The online PIN block (null: no PIN, refused when the transaction forces PIN entry).
     */
    @Override
    public synchronized void importPin(int option, byte[] pin) {
        Transaction t = waiting(Step.PIN);
        if (t == null) {
            return;
        }
        if (pin == null && t.options.getBoolean("isForceInputPin")) {
            finish(t, EMVResult.EMV_CARD_HOLDER_VALIDATE_ERROR);
            return;
        }
        t.step = Step.ONLINE;
        Bundle request = new Bundle();
        request.putString("TLV", tlv(t, new String[]{"4F", "5A", "5F24", "9F02"}));
        events.post(() -> t.handler.onRequestOnlineProcess(request));
    }

    @Override
    public void importCertConfirmResult(int option) {
        // the stand-in's cards ask for no certificate check
    }

    /**
     * Approved (TC) when the host was reached and answered "00", otherwise the card declines (AAC).
     */
    @Override
    public synchronized void inputOnlineResult(Bundle onlineResult, OnlineResultHandler handler) {
        Transaction t = waiting(Step.ONLINE);
        if (t == null || handler == null) {
            return;
        }
        Bundle r = onlineResult == null ? new Bundle() : onlineResult;
        t.respCode = r.getString("respCode");
        t.step = Step.DONE;
        int result = r.getBoolean("isOnline") && "00".equals(t.respCode) ? EMVResult.AARESULT_TC : EMVResult.AARESULT_AAC;
        events.post(() -> handler.onProccessResult(result, new Bundle()));
    }

    /**
     * The last transaction's data for the tags asked for, as hex TLV (tags the kernel does not hold are left out).
     */
    @Override
    public synchronized String getAppTLVList(String[] tagList) {
        return trans == null || tagList == null ? "" : tlv(trans, tagList);
    }

    private static String tlv(Transaction t, String[] tags) {
        Map<String, String> data = new HashMap<>();
        data.put("4F", t.aid);
        data.put("5A", t.card.pan == null ? null : t.card.pan.length() % 2 == 0 ? t.card.pan : t.card.pan + "F");
        data.put("5F24", t.card.expiry);
        data.put("9F02", String.format("%012d", t.amount));
        if (t.respCode != null) {
            StringBuilder code = new StringBuilder();
            for (byte b : t.respCode.getBytes(StandardCharsets.US_ASCII)) {
                code.append(String.format("%02X", b));
            }
            data.put("8A", code.toString());
        }
        StringBuilder sb = new StringBuilder();
        for (String tag : tags) {
            String value = tag == null ? null : data.get(tag.toUpperCase());
            if (value != null) {
                sb.append(tag.toUpperCase()).append(String.format("%02X", value.length() / 2)).append(value);
            }
        }
        return sb.toString();
    }

    /**
     * Operation 1 adds or replaces, 2 deletes, 3 clears. The data is TLV holding the AID (9F06), or the AID.
     */
    @Override
    public synchronized boolean updateAID(int operation, String aid) {
        return update(aids, operation, aid, aid == null ? null : value(aid, "9F06", aid));
    }

    /**
     * As updateAID for CA public keys, known by their RID (9F06) and index (9F22).
     */
    @Override
    public synchronized boolean updateRID(int operation, String rid) {
        return update(capks, operation, rid, rid == null ? null : value(rid, "9F06", rid) + value(rid, "9F22", ""));
    }

    private static boolean update(Map<String, String> table, int operation, String data, String key) {
        switch (operation) {
            case 1:
                if (key == null || key.isEmpty()) {
                    return false;
                }
                table.put(key.toUpperCase(), data);
                return true;
            case 2:
                return key != null && table.remove(key.toUpperCase()) != null;
            case 3:
                table.clear();
                return true;
            default:
                return false;
        }
    }

    /**
     * The value of a tag in hex TLV data, or the fallback if the data holds no such tag.
     */
    private static String value(String tlv, String tag, String fallback) {
        int i = 0;
        try {
            while (i + 4 <= tlv.length()) {
                int tagLength = (Integer.parseInt(tlv.substring(i, i + 2), 16) & 0x1F) == 0x1F ? 4 : 2;
                String t = tlv.substring(i, i + tagLength);
                i += tagLength;
                int length = Integer.parseInt(tlv.substring(i, i + 2), 16);
                i += 2;
                if (length > 0x80) {
                    int n = length & 0x7F;
                    length = Integer.parseInt(tlv.substring(i, i + 2 * n), 16);
                    i += 2 * n;
                }
                String v = tlv.substring(i, i + 2 * length);
                i += 2 * length;
                if (t.equalsIgnoreCase(tag)) {
                    return v;
                }
            }
        } catch (RuntimeException notTlv) {
            // not TLV: the data is the value itself
        }
        return fallback;
    }
}
