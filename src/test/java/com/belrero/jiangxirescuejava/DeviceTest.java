/*
 * Exercises the POS device mid-layer through the BaseSDKDevManager that DeviceFactory hands out.
 * The @Before method installs StandInDeviceService for the device service intent, rebinds the
 * factory and takes the manager; @After unregisters the kernel receiver and releases the factory.
 * Each test starts an operation with a listener that only records its outcome (CardResult,
 * PinResult, ScanResult), gives input through StandInPboc, StandInPinpad or StandInScanner, and
 * polls with Host.waitFor until outcome is set. Expected MAC, check value and PIN block values are
 * computed here with the JCE through tdes, x919 and kcv, so device output is compared with the
 * standard algorithms rather than with stored answers.
 */
package com.belrero.jiangxirescuejava;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.adapter.BaseSDKDevManager;
import com.dralero.cpay.midsdk.dev.common.utils.HexUtils;
import com.dralero.cpay.midsdk.dev.define.IPbocService;
import com.dralero.cpay.midsdk.dev.define.IPinPadDev;
import com.dralero.cpay.midsdk.dev.define.IScanner;
import com.dralero.cpay.midsdk.dev.define.ISerialPortDev;
import com.dralero.cpay.midsdk.dev.define.ISystemService;
import com.dralero.cpay.midsdk.dev.define.cardreader.CardInfo;
import com.dralero.cpay.midsdk.dev.define.cardreader.CardReaderListener;
import com.dralero.cpay.midsdk.dev.define.cardreader.EnumCardType;
import com.dralero.cpay.midsdk.dev.define.cardreader.EnumReadCardType;
import com.dralero.cpay.midsdk.dev.define.pboc.EmvTag;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumAidCapkOperation;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumOnlineResult;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumPbocResultType;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumPbocSlot;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumTransType;
import com.dralero.cpay.midsdk.dev.define.pboc.TransParams;
import com.dralero.cpay.midsdk.dev.define.pinpad.EnumMacType;
import com.dralero.cpay.midsdk.dev.define.pinpad.EnumWorkKeyType;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinListener;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinPadConfig;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinParams;
import com.dralero.cpay.midsdk.dev.define.scanner.OnScanCallback2;
import com.dralero.cpay.midsdk.dev.define.scanner.ScanParams;
import com.dralero.cpay.midsdk.dev.define.serialport.EnumRate;
import com.meldenix.deviceservice.StandInDeviceManager;
import com.meldenix.deviceservice.StandInDeviceService;
import com.meldenix.deviceservice.StandInPboc;
import com.meldenix.deviceservice.StandInPinpad;
import com.meldenix.deviceservice.StandInScanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.start.Host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The POS device mid-layer (com.dralero.cpay.midsdk) as a caller of the library drives it: bound through
 * DeviceFactory to the terminal's device service, each device taken from the SDK adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * TRACK2 is the PAN, a separator, then 2712 as expiry, 201 as service code and 1234567 as
     * discretionary data; the swipe test expects these parts back with the separator reported as
     * D.
     */
    private static final String PAN = "6217001234567890123";
    private static final String TRACK2 = PAN + "=27122011234567";
    /**
     * Loaded into the kernel as 9F06 08 followed by this value, that is the AID tag with a length
     * of 8 bytes, matching its 16 hex digits.
     */
    private static final String AID = "A000000333010101";
    /**
     * Kernel events arrive as broadcast actions with this prefix; answerKernel strips it to record
     * short event names.
     */
    private static final String KERNEL = "com.dralero.cpay.sdk.action.PBOC.";

    /**
     * Double-length keys of 16 bytes each. The master key is loaded in clear, while the MAC and
     * PIN keys are sent encrypted under it together with check values of their clear form.
     */
    private static final byte[] TMK = HexUtils.hexStringToByte("0123456789ABCDEFFEDCBA9876543210");
    private static final byte[] MAK = HexUtils.hexStringToByte("1122334455667788A1B2C3D4E5F60718");
    private static final byte[] PIK = HexUtils.hexStringToByte("0F1E2D3C4B5A69788796A5B4C3D2E1F0");

    private BaseSDKDevManager devices;

    private BroadcastReceiver kernelAnswers;

    @Before
    public void bindDeviceService() {
        // Routes the device service intent, by action and package, to StandInDeviceService so the
        // factory can bind to it.
        Host.installService(new Intent("com.meldenix.device_service").setPackage("com.meldenix.deviceservice"),
                StandInDeviceService.class);
        // Release runs before getInstance, and Host.idle before getDevManager, so the manager is
        // read only after the queued main-looper work of the new binding has run.
        DeviceFactory.getInstance().release();
        DeviceFactory factory = DeviceFactory.getInstance();
        Host.idle();
        devices = factory.getDevManager();
    }

    @After
    public void releaseDeviceService() {
        if (kernelAnswers != null) {
            LocalBroadcastManager.getInstance(Host.app()).unregisterReceiver(kernelAnswers);
        }
        DeviceFactory.getInstance().release();
    }

    @Test
    public void cardReaderReadsASwipedCard() {
        CardResult read = new CardResult();
        // SWIPE_INSERT accepts the swiped track, which carries only track 2; the other swipe
        // arguments are null.
        devices.getCardReaderDev().beginReadCard(EnumReadCardType.SWIPE_INSERT, 10000, read);
        StandInPboc.swipe(null, TRACK2, null);
        Host.waitFor(() -> read.outcome != null, 5000);
        assertEquals("success", read.outcome);
        assertEquals(EnumCardType.MAG_CARD, read.card.getCardType());
        assertEquals(PAN, read.card.getCardNo());
        assertEquals(PAN + "D27122011234567", read.card.getTrack2());
        // The expiry is the four digits right after the separator and the service code the next
        // three, taken from TRACK2.
        assertEquals("2712", read.card.getExpDate());
        assertEquals("201", read.card.getServiceCode());
    }

    /**
     * The work keys come encrypted under the master key; the MAC is ANSI X9.19 with the MAC key, and the
     * PIN typed on the pad comes back as an ISO format 0 block under the PIN key.
     */
    @Test
    public void pinPadMacsWithItsKeyAndEncryptsThePin() throws Exception {
        IPinPadDev pad = pinPadWithMasterKey();
        // Each work key is accepted only with the check value of its clear key;
        // macAndPinNeedTheirKeys shows a wrong check value being refused.
        assertTrue(pad.loadWorkKey(EnumWorkKeyType.MAK, encrypted(MAK), kcv(MAK)));
        assertTrue(pad.loadWorkKey(EnumWorkKeyType.PIK, encrypted(PIK), kcv(PIK)));
        // The message is a hex string of 30 bytes; x919 zero-pads it to 32 bytes, four DES blocks,
        // to compute the expected MAC.
        String data = "0200702406C020C09A111962170012345678901230000000000000125000";
        assertEquals(x919(MAK, HexUtils.hexStringToByte(data)), pad.getMac(EnumMacType.X919_00, data, null));

        PinParams params = new PinParams();
        params.setPan(PAN);
        PinResult pin = new PinResult();
        pad.getPin(params, pin);
        // Typing six digits makes onReadingPin report length 6 and onConfirm deliver the encrypted
        // block.
        StandInPinpad.enterPin("123456");
        Host.waitFor(() -> pin.outcome != null, 5000);
        assertEquals("confirm", pin.outcome);
        assertEquals(6, pin.length);
        byte[] clear = tdes(PIK, Cipher.DECRYPT_MODE, pin.block);
        // ISO format 0 check: the PAN field is 0000 plus the 12 PAN digits before the check digit,
        // here substring(6, 18) giving 123456789012. After the XOR, 06123456FFFFFFFF reads as
        // format 0, length 6, the digits, then F padding.
        byte[] panField = HexUtils.hexStringToByte("0000" + PAN.substring(PAN.length() - 13, PAN.length() - 1));
        for (int i = 0; i < 8; i++) {
            clear[i] ^= panField[i];
        }
        assertEquals("06123456FFFFFFFF", HexUtils.bytesToHexString(clear));
    }

    @Test
    public void pbocConsumeIsApprovedOnline() {
        IPbocService pboc = devices.getPbocService();
        // The terminal needs the AID loaded; pbocEndsWithoutAnApplication shows the transaction
        // ending without it.
        assertTrue(pboc.updateAID(EnumAidCapkOperation.UPDATE, "9F0608" + AID));
        StandInPboc.insert(PAN, "271231", AID);
        // The receiver is registered before consume starts, so the first request is not missed.
        List<String> kernel = answerKernel(pboc, EnumOnlineResult.APPROVED);
        consume(pboc);
        Host.waitFor(() -> kernel.contains("TRADE_APPROVED"), 5000);
        // Exactly these five events, in this order; any other event, such as an AID selection or
        // an error, fails the comparison.
        assertEquals(Arrays.asList("REQUEST_AMOUNT", "REQUEST_CARD_INFO_CONFIRM", "REQUEST_PIN", "REQUEST_ONLINE",
                "TRADE_APPROVED"), kernel);
        Map<String, String> data = pboc.readKernelData(Arrays.asList(
                new EmvTag.Tag("4F"), new EmvTag.Tag("5A"), new EmvTag.Tag("9F02"), new EmvTag.Tag("8A")));
        assertEquals(AID, data.get("4F"));
        // The 19-digit PAN comes back padded with F to 20 hex digits, and the imported 12.50 comes
        // back as 000000001250, twelve digits in cents.
        assertEquals(PAN + "F", data.get("5A"));
        assertEquals("000000001250", data.get("9F02"));
        assertEquals("3030", data.get("8A"));
    }

    @Test
    public void scannerReadsTheCodeShownAndStopCancels() {
        IScanner scanner = devices.getScanner();
        ScanResult scan = new ScanResult();
        // After the code is presented, the outcome is the scanned text itself, so it is compared
        // directly with what was presented.
        scanner.startScan(new ScanParams(0, false, 10000, false), scan);
        StandInScanner.present("https://pay.example/q/8812");
        Host.waitFor(() -> scan.outcome != null, 5000);
        assertEquals("https://pay.example/q/8812", scan.outcome);

        ScanResult stopped = new ScanResult();
        scanner.startScan(new ScanParams(), stopped);
        // A scan stopped before any code is presented must end through onCanceled.
        scanner.stopScan();
        Host.waitFor(() -> stopped.outcome != null, 5000);
        assertEquals("canceled", stopped.outcome);
    }

    @Test
    public void serialPortGivesBackWhatItSendsWhileOpen() {
        ISerialPortDev port = devices.getSerialPortDev();
        byte[] frame = {0x02, 0x31, 0x32, 0x03};
        port.open(EnumRate.BPS_115200);
        port.send(frame);
        // While the port is open, what is sent comes back within 500 ms; after close, a send
        // followed by a 50 ms receive gives null.
        assertArrayEquals(frame, port.receive(500));
        port.close();
        port.send(frame);
        assertNull(port.receive(50));
    }

    @Test
    public void systemServiceReportsTheTerminalAndSetsItsSwitches() {
        ISystemService system = devices.getSystemService();
        assertEquals(StandInDeviceManager.SERIAL_NO, system.getTerminalSn());
        assertNotNull(system.readEmvVer());
        // Each call returns the next trace number, six digits wide and counting from 000001.
        assertEquals("000001", system.getTraceNo());
        assertEquals("000002", system.getTraceNo());
        assertTrue(system.enableStatusBar(false));
        assertTrue(system.updateSysTime("20240501083000"));
        // The default passed to getBoolean is true, so reading false proves enableStatusBar(false)
        // was written; the time string is stored unchanged under DATETIME.
        assertFalse(StandInDeviceManager.settings().getBoolean("STATUSBARKEY", true));
        assertEquals("20240501083000", StandInDeviceManager.settings().getString("DATETIME"));
    }

    /**
     * No MAC without a MAC key, a work key whose check value does not match is refused, and PIN entry without
     * a PIN key reports the device's "no such key" (39).
     */
    @Test
    public void macAndPinNeedTheirKeys() throws Exception {
        IPinPadDev pad = pinPadWithMasterKey();
        // With only the master key loaded there is no MAC. After a MAC key is offered with the PIN
        // key's check value and refused, there is still none.
        assertNull(pad.getMac(EnumMacType.X919_00, "0102030405060708", null));
        assertFalse(pad.loadWorkKey(EnumWorkKeyType.MAK, encrypted(MAK), kcv(PIK)));
        assertNull(pad.getMac(EnumMacType.X919_00, "0102030405060708", null));
        PinParams params = new PinParams();
        params.setPan(PAN);
        PinResult pin = new PinResult();
        pad.getPin(params, pin);
        Host.waitFor(() -> pin.outcome != null, 5000);
        assertEquals("error 39", pin.outcome);
    }

    /**
     * A read of inserted cards does not take a swiped one and reports its timeout; a PIN entry nobody types
     * on ends as a timeout (device error 0x23), not as an error.
     */
    @Test
    public void cardReadAndPinEntryTimeOut() throws Exception {
        CardResult read = new CardResult();
        // INSERT-only reading with a 1000 ms timeout ignores the swipe; both it and the PIN entry
        // with timeout 1 must end as timeout within the single 5000 ms wait.
        devices.getCardReaderDev().beginReadCard(EnumReadCardType.INSERT, 1000, read);
        StandInPboc.swipe(null, TRACK2, null);
        IPinPadDev pad = pinPadWithMasterKey();
        assertTrue(pad.loadWorkKey(EnumWorkKeyType.PIK, encrypted(PIK), kcv(PIK)));
        PinParams params = new PinParams();
        params.setPan(PAN);
        params.setTimeout(1);
        PinResult pin = new PinResult();
        pad.getPin(params, pin);
        Host.waitFor(() -> read.outcome != null && pin.outcome != null, 5000);
        assertEquals("timeout", read.outcome);
        assertEquals("timeout", pin.outcome);
    }

    /**
     * A card whose application the terminal does not hold ends the transaction; a refusal from the issuer
     * declines it.
     */
    @Test
    public void pbocEndsWithoutAnApplicationAndDeclinesWhatTheIssuerRefuses() {
        IPbocService pboc = devices.getPbocService();
        StandInPboc.insert(PAN, "271231", AID);
        List<String> kernel = answerKernel(pboc, EnumOnlineResult.REFUSED);
        consume(pboc);
        // With no AID loaded, the kernel's only event is TRADE_TERMINATED.
        Host.waitFor(() -> !kernel.isEmpty(), 5000);
        assertEquals(Arrays.asList("TRADE_TERMINATED"), kernel);

        // The same receiver and list stay registered, so clearing the list makes the second run's
        // events start fresh; REQUEST_ONLINE must come right before TRADE_REFUSED.
        kernel.clear();
        assertTrue(pboc.updateAID(EnumAidCapkOperation.UPDATE, "9F0608" + AID));
        consume(pboc);
        Host.waitFor(() -> kernel.contains("TRADE_REFUSED"), 5000);
        assertEquals("REQUEST_ONLINE", kernel.get(kernel.size() - 2));
    }

    /**
     * Gives the master, MAC and PIN keys slots 1, 2 and 3, then loads the master key in clear hex
     * with its check value; the assertion fails the test there if the load is refused.
     */
    private IPinPadDev pinPadWithMasterKey() throws Exception {
        IPinPadDev pad = devices.getPinPadDev();
        PinPadConfig config = new PinPadConfig();
        config.setTmkIndex(1);
        config.setMakIndex(2);
        config.setPikIndex(3);
        pad.config(config);
        assertTrue(pad.loadTMK(HexUtils.bytesToHexString(TMK), kcv(TMK)));
        return pad;
    }

    private static void consume(IPbocService pboc) {
        TransParams params = new TransParams();
        params.setSlot(EnumPbocSlot.SLOT_IC);
        // Every transaction here is a consume on the IC slot, which is why the card is inserted
        // rather than swiped.
        pboc.startProcess(EnumTransType.TRANS_TYPE_CONSUME, params);
    }

    /**
     * Answers the kernel's requests as a payment screen does (amount 12.50, card confirmed, a PIN block, the
     * given online result) and records the kernel's events in order.
     */
    private List<String> answerKernel(IPbocService pboc, EnumOnlineResult online) {
        List<String> events = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        // Nine actions are listened for, including ones the kernel must not send in a given test,
        // so unexpected events still land in the list and fail the order checks.
        for (String event : new String[]{"REQUEST_AMOUNT", "REQUEST_AID_SELECT", "REQUEST_CARD_INFO_CONFIRM",
                "REQUEST_PIN", "REQUEST_ONLINE", "TRADE_APPROVED", "TRADE_REFUSED", "TRADE_TERMINATED", "ERROR"}) {
            filter.addAction(KERNEL + event);
        }
        kernelAnswers = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String event = intent.getAction().substring(KERNEL.length());
                events.add(event);
                if (event.equals("REQUEST_AMOUNT")) {
                    // 12.50 here is what the approved test later reads back from 9F02 as
                    // 000000001250.
                    pboc.importAmount("12.50");
                } else if (event.equals("REQUEST_CARD_INFO_CONFIRM")) {
                    // The confirm request must carry the inserted card's PAN before the card is
                    // confirmed.
                    assertEquals(PAN, intent.getStringExtra("KEY_CARD_INFO"));
                    pboc.importResult(EnumPbocResultType.CARD_INFO_CONFIRM, true);
                } else if (event.equals("REQUEST_PIN")) {
                    // A fixed 16-hex-digit PIN block is imported instead of typing on the pad.
                    pboc.importPIN(false, "0123456789ABCDEF");
                } else if (event.equals("REQUEST_ONLINE")) {
                    // Every transaction that reaches REQUEST_ONLINE ends with the result given to
                    // answerKernel, APPROVED or REFUSED.
                    pboc.importOnlineResult(true, online, "");
                }
            }
        };
        // Registered on the app's LocalBroadcastManager and kept in kernelAnswers for @After to
        // unregister.
        LocalBroadcastManager.getInstance(Host.app()).registerReceiver(kernelAnswers, filter);
        return events;
    }

    private static String encrypted(byte[] workKey) throws Exception {
        // Triple DES ECB of the work key under the master key, as hex; this is the form
        // loadWorkKey takes.
        return HexUtils.bytesToHexString(tdes(TMK, Cipher.ENCRYPT_MODE, workKey));
    }

    /** Check value: the first 4 bytes of the key's encryption of a zero block. */
    private static String kcv(byte[] key) throws Exception {
        // Encrypts eight zero bytes under the key and keeps the first 8 hex digits, which are 4
        // bytes.
        return HexUtils.bytesToHexString(tdes(key, Cipher.ENCRYPT_MODE, new byte[8])).substring(0, 8);
    }

    /** Triple DES (ECB) with a double-length key K1 K2. */
    private static byte[] tdes(byte[] key, int mode, byte[] data) throws Exception {
        // DESede needs 24 bytes: copyOf pads the 16-byte key with zeros, then the first 8 bytes
        // are copied over bytes 16 to 23, giving K1 K2 K1.
        byte[] k = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, k, 16, 8);
        return des("DESede", k, mode, data);
    }

    private static byte[] des(String algorithm, byte[] key, int mode, byte[] data) throws Exception {
        // With NoPadding, data must be a whole number of 8-byte blocks or doFinal throws; the
        // callers pass 8 or 16 bytes.
        Cipher cipher = Cipher.getInstance(algorithm + "/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, algorithm));
        return cipher.doFinal(data);
    }

    /** ANSI X9.19: DES-CBC with the left half over the zero-padded data, then decrypt right, encrypt left. */
    private static String x919(byte[] key, byte[] data) throws Exception {
        byte[] left = Arrays.copyOf(key, 8);
        byte[] right = Arrays.copyOfRange(key, 8, 16);
        // Rounds the length up to a multiple of 8 with zero bytes: 30 bytes become 32. Empty data
        // leaves no blocks, and the zero MAC goes straight to the final two steps.
        byte[] padded = Arrays.copyOf(data, (data.length + 7) / 8 * 8);
        // A zero start value makes the loop plain DES-CBC with a zero IV: each block is XORed into
        // the running value, which is then encrypted under the left key.
        byte[] mac = new byte[8];
        for (int i = 0; i < padded.length; i += 8) {
            for (int j = 0; j < 8; j++) {
                mac[j] ^= padded[i + j];
            }
            mac = des("DES", left, Cipher.ENCRYPT_MODE, mac);
        }
        // The final block value is decrypted with the right half and encrypted again with the
        // left, which together form a single-block triple DES.
        mac = des("DES", right, Cipher.DECRYPT_MODE, mac);
        return HexUtils.bytesToHexString(des("DES", left, Cipher.ENCRYPT_MODE, mac));
    }

    /**
     * Every callback sets outcome, which stays null until one fires, so Host.waitFor can poll it;
     * card is set only on success.
     */
    private static class CardResult implements CardReaderListener {
        String outcome;
        CardInfo card;

        @Override
        public void onSuccess(CardInfo cardInfo) {
            card = cardInfo;
            outcome = "success";
        }

        @Override
        public void onTimeout() {
            outcome = "timeout";
        }

        @Override
        public void onCanceled() {
            outcome = "canceled";
        }

        @Override
        public void onFailure() {
            outcome = "failure";
        }

        @Override
        public void onError(int errorCode, String errorInfo) {
            outcome = "error " + errorCode;
        }
    }

    /**
     * length comes from onReadingPin and block only from onConfirm; error outcomes keep the code,
     * for example error 39.
     */
    private static class PinResult implements PinListener {
        String outcome;
        int length;
        byte[] block;

        @Override
        public void onReadingPin(int pinLength) {
            length = pinLength;
        }

        @Override
        public void onConfirm(byte[] pinBlock) {
            block = pinBlock;
            outcome = "confirm";
        }

        @Override
        public void onCanceled() {
            outcome = "canceled";
        }

        @Override
        public void onTimeout() {
            outcome = "timeout";
        }

        @Override
        public void onError(int errorCode, String errorInfo) {
            outcome = "error " + errorCode;
        }
    }

    /**
     * On success the outcome is the scanned text itself, while the other callbacks use fixed words
     * or an error code.
     */
    private static class ScanResult implements OnScanCallback2 {
        String outcome;

        @Override
        public void onSuccess(String result) {
            outcome = result;
        }

        @Override
        public void onError(int errorCode) {
            outcome = "error " + errorCode;
        }

        @Override
        public void onTimeout() {
            outcome = "timeout";
        }

        @Override
        public void onCanceled() {
            outcome = "canceled";
        }
    }
}
