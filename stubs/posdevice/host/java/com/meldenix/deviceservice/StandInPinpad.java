// Stand-in for the PIN pad of the terminal's device service "com.meldenix.deviceservice" (IPinpad). It keeps the
// keys loaded into it, one key store per algorithm ('T' triple DES, 'M' SM4 where the Java runtime offers it),
// checks their check values, computes MACs, track data and PIN blocks with them through javax.crypto, and takes
// the PIN that the host (a test) types on it with enterPin.
package com.meldenix.deviceservice;

import android.os.Bundle;

import com.meldenix.deviceservice.aidl.pinpad.DESMode;
import com.meldenix.deviceservice.aidl.pinpad.ErrorCode;
import com.meldenix.deviceservice.aidl.pinpad.IPinpad;
import com.meldenix.deviceservice.aidl.pinpad.KMSAuthInfo;
import com.meldenix.deviceservice.aidl.pinpad.KMSAuthOut;
import com.meldenix.deviceservice.aidl.pinpad.KMSReqInfo;
import com.meldenix.deviceservice.aidl.pinpad.KMSSigOut;
import com.meldenix.deviceservice.aidl.pinpad.KeyAlgorithm;
import com.meldenix.deviceservice.aidl.pinpad.KeyType;
import com.meldenix.deviceservice.aidl.pinpad.MacMode;
import com.meldenix.deviceservice.aidl.pinpad.OnPinEntryListener;
import com.meldenix.deviceservice.aidl.pinpad.TusnData;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInPinpad extends IPinpad.Stub {

    private static StandInPinpad current;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final DeviceEvents events = new DeviceEvents();

    /**
     * Keys by algorithm, key type and index, e.g. "T/1/2" for the triple-DES MAC key at index 2.
     */
    private final Map<String, byte[]> keys = new HashMap<>();

    /**
     * The pad's own key, with which it signs its serial number (TUSN).
     */
    private final byte[] deviceKey = new byte[16];

    private char algorithm = KeyAlgorithm.KA_TDEA;

    private String lastError;

    private Entry entry;

    /**
     * A PIN entry waiting for the user.
     */
    private static class Entry {
        OnPinEntryListener listener;
        boolean online;
        byte[] pan;
        int min;
        int max;
        char algorithm;
        byte[] key;
        Runnable timeout;
    }

    StandInPinpad() {
        RANDOM.nextBytes(deviceKey);
        current = this;
    }

    /**
     * The user types this PIN on the pad and confirms it (an empty PIN confirms without one).
     */
    public static void enterPin(String pin) {
        current.type(pin);
    }

    private synchronized void type(String pin) {
        Entry e = entry;
        if (e == null) {
            return;
        }
        end(e);
        for (int i = 1; i <= pin.length(); i++) {
            int length = i;
            events.post(() -> e.listener.onInput(length, '*'));
        }
        if (pin.length() < e.min || pin.length() > e.max) {
            events.post(() -> e.listener.onError(ErrorCode.ERROR_INVALID_ARGUMENT));
        } else if (pin.isEmpty()) {
            events.post(() -> e.listener.onConfirm(null, true));
        } else {
            byte[] block = pinBlock(e, pin);
            events.post(() -> {
                if (block == null) {
                    e.listener.onError(ErrorCode.ERROR_UNSUPPORTED_FUNC);
                } else {
                    e.listener.onConfirm(block, false);
                }
            });
        }
    }

    private void end(Entry e) {
        events.cancel(e.timeout);
        if (entry == e) {
            entry = null;
        }
    }

    /**
     * Online: ISO 9564 format 0 (PIN field XOR PAN field) encrypted with the PIN key; offline: the clear
     * format 2 PIN field, which the card checks itself.
     */
    private byte[] pinBlock(Entry e, String pin) {
        StringBuilder field = new StringBuilder(e.online ? "0" : "2")
                .append(Integer.toHexString(pin.length())).append(pin);
        while (field.length() < 16) {
            field.append('F');
        }
        byte[] block = hex(field.toString());
        if (!e.online) {
            return block;
        }
        for (int i = 0; e.pan != null && i < block.length && i < e.pan.length; i++) {
            block[i] ^= e.pan[i];
        }
        try {
            return crypt(e.algorithm, e.key, Cipher.ENCRYPT_MODE, false, null, block);
        } catch (GeneralSecurityException unsupported) {
            return null;
        }
    }

    @Override
    public synchronized void startPinEntry(int keyIndex, Bundle param, OnPinEntryListener listener) {
        Bundle p = param == null ? new Bundle() : param;
        if (entry != null) {
            end(entry);
        }
        Entry e = new Entry();
        e.listener = listener;
        e.online = p.getBoolean("isOnline", true);
        e.pan = p.getByteArray("pan");
        byte[] limit = p.getByteArray("pinLimit");
        e.min = limit == null || limit.length == 0 ? 0 : limit[0];
        e.max = limit == null || limit.length == 0 ? 12 : limit[limit.length - 1];
        e.algorithm = algorithm;
        e.key = keys.get(slot(algorithm, KeyType.PIN_KEY, keyIndex));
        if (e.online && e.key == null) {
            lastError = String.valueOf(ErrorCode.ERROR_NO_SUCH_KEY);
            events.post(() -> listener.onError(ErrorCode.ERROR_NO_SUCH_KEY));
            return;
        }
        entry = e;
        int seconds = p.getInt("timeout", 0);
        if (seconds > 0) {
            e.timeout = events.postDelayed(() -> {
                synchronized (this) {
                    if (entry != e) {
                        return;
                    }
                    end(e);
                }
                listener.onError(ErrorCode.ERROR_TIME_OUT);
            }, seconds * 1000L);
        }
    }

    @Override
    public synchronized void cancelPinEntry() {
        Entry e = entry;
        if (e != null) {
            end(e);
            events.post(() -> e.listener.onCancel());
        }
    }

    @Override
    public synchronized boolean isKeyExist(int keyType, int keyIndex) {
        return keys.containsKey(slot(algorithm, keyType, keyIndex));
    }

    @Override
    public synchronized void setKeyAlgorithm(char algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public synchronized boolean format() {
        keys.clear();
        return true;
    }

    @Override
    public boolean switchToWorkMode() {
        return true;
    }

    @Override
    public synchronized boolean loadPlainTextKey(int keyType, int keyIndex, byte[] key, byte[] checkValue) {
        return store(keyType, keyIndex, key, checkValue);
    }

    /**
     * The key arrives encrypted (ECB) with the main key at decKeyIndex.
     */
    @Override
    public synchronized boolean loadEncKey(int keyType, int decKeyIndex, int keyIndex, byte[] key, byte[] checkValue) {
        byte[] kek = keys.get(slot(algorithm, KeyType.MAIN_KEY, decKeyIndex));
        if (kek == null) {
            return fail(ErrorCode.ERROR_NO_SUCH_KEY);
        }
        if (key == null || key.length == 0 || key.length % blockSize(algorithm) != 0) {
            return fail(ErrorCode.ERROR_INVALID_ARGUMENT);
        }
        try {
            return store(keyType, keyIndex, crypt(algorithm, kek, Cipher.DECRYPT_MODE, false, null, key), checkValue);
        } catch (GeneralSecurityException e) {
            return fail(ErrorCode.ERROR_UNSUPPORTED_FUNC);
        }
    }

    private boolean store(int keyType, int keyIndex, byte[] key, byte[] checkValue) {
        boolean sm4 = algorithm == KeyAlgorithm.KA_SM4;
        if (keyType < KeyType.MAIN_KEY || keyType > KeyType.ENCDEC_KEY || key == null
                || (sm4 ? key.length != 16 : key.length != 8 && key.length != 16 && key.length != 24)) {
            return fail(ErrorCode.ERROR_INVALID_ARGUMENT);
        }
        try {
            if (checkValue != null) {
                byte[] kcv = crypt(algorithm, key, Cipher.ENCRYPT_MODE, false, null, new byte[blockSize(algorithm)]);
                if (checkValue.length == 0 || checkValue.length > kcv.length
                        || !Arrays.equals(checkValue, Arrays.copyOf(kcv, checkValue.length))) {
                    return fail(ErrorCode.ERROR_KCV);
                }
            }
        } catch (GeneralSecurityException e) {
            return fail(ErrorCode.ERROR_UNSUPPORTED_FUNC);
        }
        keys.put(slot(algorithm, keyType, keyIndex), key.clone());
        return true;
    }

    @Override
    public synchronized boolean deleteKey(int keyType, int keyIndex) {
        return keys.remove(slot(algorithm, keyType, keyIndex)) != null || fail(ErrorCode.ERROR_NO_SUCH_KEY);
    }

    /**
     * Type 0 (ISO 9797-1 algorithm 3, ANSI X9.19): DES-CBC with the key's left half, the last block then
     * decrypted with the right half and encrypted with the left; with an SM4 key, and for types 2 and 3,
     * CBC with the whole key. The data is padded with zeros to whole blocks; the last block is the MAC.
     */
    @Override
    public synchronized byte[] calcMAC(int keyIndex, int type, byte[] iv, byte[] data) {
        byte[] key = keys.get(slot(algorithm, KeyType.MAC_KEY, keyIndex));
        if (key == null) {
            fail(ErrorCode.ERROR_NO_SUCH_KEY);
            return null;
        }
        if (data == null || type != MacMode.MAC_ALG_ISO9797 && type != MacMode.MAC_ALG_TDES_CBC
                && type != MacMode.MAC_ALG_SM4) {
            fail(ErrorCode.ERROR_INVALID_ARGUMENT);
            return null;
        }
        int block = blockSize(algorithm);
        byte[] padded = Arrays.copyOf(data, Math.max(block, (data.length + block - 1) / block * block));
        try {
            if (type == MacMode.MAC_ALG_ISO9797 && algorithm != KeyAlgorithm.KA_SM4) {
                byte[] left = Arrays.copyOf(key, 8);
                byte[] mac = last(crypt(algorithm, left, Cipher.ENCRYPT_MODE, true, iv, padded), 8);
                if (key.length > 8) {
                    byte[] right = Arrays.copyOfRange(key, 8, 16);
                    mac = crypt(algorithm, right, Cipher.DECRYPT_MODE, false, null, mac);
                    mac = crypt(algorithm, left, Cipher.ENCRYPT_MODE, false, null, mac);
                }
                return mac;
            }
            return last(crypt(algorithm, key, Cipher.ENCRYPT_MODE, true, iv, padded), block);
        } catch (GeneralSecurityException e) {
            fail(ErrorCode.ERROR_UNSUPPORTED_FUNC);
            return null;
        }
    }

    /**
     * Encrypts track data (ECB, zero padded) with the track key: mode 0 an SM4 key, 1 a triple-DES key.
     */
    @Override
    public synchronized byte[] encryptTrackData(int mode, int keyIndex, byte[] trackData) {
        char alg = mode == 0 ? KeyAlgorithm.KA_SM4 : KeyAlgorithm.KA_TDEA;
        byte[] key = keys.get(slot(alg, KeyType.TD_KEY, keyIndex));
        if (key == null || trackData == null) {
            fail(key == null ? ErrorCode.ERROR_NO_SUCH_KEY : ErrorCode.ERROR_INVALID_ARGUMENT);
            return null;
        }
        try {
            return crypt(alg, key, Cipher.ENCRYPT_MODE, false, null, trackData);
        } catch (GeneralSecurityException e) {
            fail(ErrorCode.ERROR_UNSUPPORTED_FUNC);
            return null;
        }
    }

    @Override
    public synchronized byte[] calculateDes(DESMode desMode, int keyIndex, byte[] iv, byte[] data) {
        byte[] key = keys.get(slot(algorithm, KeyType.ENCDEC_KEY, keyIndex));
        if (key == null || data == null) {
            fail(key == null ? ErrorCode.ERROR_NO_SUCH_KEY : ErrorCode.ERROR_INVALID_ARGUMENT);
            return null;
        }
        DESMode m = desMode == null ? new DESMode() : desMode;
        try {
            return crypt(algorithm, key, m.getEncOrDec() == DESMode.DM_DEC ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE,
                    m.getOperateMode() == DESMode.DM_OM_TCBC, iv, data);
        } catch (GeneralSecurityException e) {
            fail(ErrorCode.ERROR_UNSUPPORTED_FUNC);
            return null;
        }
    }

    @Override
    public byte[] getRandom(int length) {
        if (length <= 0) {
            return null;
        }
        byte[] random = new byte[length];
        RANDOM.nextBytes(random);
        return random;
    }

    @Override
    public boolean setPinpadConfig(Bundle config) {
        return true;
    }

    @Override
    public boolean display(String firstLine, String secondLine) {
        return true;
    }

    @Override
    public synchronized boolean reset() {
        if (entry != null) {
            end(entry);
        }
        return true;
    }

    @Override
    public boolean initRemoteKeyLoadProc(int type, KMSReqInfo reqInfo) {
        return fail(ErrorCode.ERROR_UNSUPPORTED_FUNC);
    }

    @Override
    public boolean authKMSCrt(int type, KMSAuthInfo authInfo, KMSAuthOut authOut) {
        return fail(ErrorCode.ERROR_UNSUPPORTED_FUNC);
    }

    @Override
    public boolean checkCIDandSignData(int type, byte[] cid, byte[] data, KMSSigOut sigOut) {
        return fail(ErrorCode.ERROR_UNSUPPORTED_FUNC);
    }

    @Override
    public boolean loadRKISv2RemoteKey(int type, int keyIndex, byte[] keyData) {
        return fail(ErrorCode.ERROR_UNSUPPORTED_FUNC);
    }

    /**
     * Mode 1: the terminal's serial number; mode 0: also the pad's MAC (triple-DES CBC with its own key)
     * over the serial number followed by the given factors, in hex.
     */
    @Override
    public TusnData getTUSN(int mode, byte[] factors) {
        String tusn = StandInDeviceManager.SERIAL_NO;
        if (mode == 1) {
            return new TusnData(tusn, null);
        }
        if (mode != 0 || factors == null) {
            return null;
        }
        byte[] serial = tusn.getBytes(StandardCharsets.US_ASCII);
        byte[] input = Arrays.copyOf(serial, serial.length + factors.length);
        System.arraycopy(factors, 0, input, serial.length, factors.length);
        try {
            byte[] mac = last(crypt(KeyAlgorithm.KA_TDEA, deviceKey, Cipher.ENCRYPT_MODE, true, null, input), 8);
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return new TusnData(tusn, sb.toString());
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Override
    public synchronized String getLastError() {
        return lastError;
    }

    @Override
    public String getHardWareSn() {
        return StandInDeviceManager.SERIAL_NO;
    }

    @Override
    public String getRKISCertSn() {
        return null;
    }

    private boolean fail(int errorCode) {
        lastError = String.valueOf(errorCode);
        return false;
    }

    private static String slot(char algorithm, int keyType, int keyIndex) {
        return algorithm + "/" + keyType + "/" + keyIndex;
    }

    private static int blockSize(char algorithm) {
        return algorithm == KeyAlgorithm.KA_SM4 ? 16 : 8;
    }

    private static byte[] last(byte[] data, int length) {
        return Arrays.copyOfRange(data, data.length - length, data.length);
    }

    /**
     * SM4, or DES / triple DES by the key's length (a 16-byte key is K1 K2 K1); data padded with zeros.
     */
    private static byte[] crypt(char algorithm, byte[] key, int mode, boolean cbc, byte[] iv, byte[] data)
            throws GeneralSecurityException {
        String name = algorithm == KeyAlgorithm.KA_SM4 ? "SM4" : key.length == 8 ? "DES" : "DESede";
        byte[] k = key;
        if (name.equals("DESede") && key.length == 16) {
            k = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, k, 16, 8);
        }
        Cipher cipher = Cipher.getInstance(name + (cbc ? "/CBC/NoPadding" : "/ECB/NoPadding"));
        SecretKeySpec spec = new SecretKeySpec(k, name);
        int block = blockSize(algorithm);
        if (cbc) {
            cipher.init(mode, spec, new IvParameterSpec(iv != null ? iv : new byte[block]));
        } else {
            cipher.init(mode, spec);
        }
        return cipher.doFinal(Arrays.copyOf(data, (data.length + block - 1) / block * block));
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
