/*
 * Adapts a remote device service's pinpad to the AbsPinPadDev contract, covering key loading, MAC
 * and data encryption, random bytes, PIN entry and the terminal serial number. One shared instance
 * holds the pinpad binder, and getInstance rebinds it when a new service arrives. Key algorithm
 * 'M' or 'T' is a setting that persists on the pinpad, so every key load sets it right before
 * loading. Methods without explicit indexes read them from the PinPadConfig stored by config().
 * RemoteExceptions are printed and turned into false or null, and PIN entry events are relayed to
 * the handler as numbered messages.
 */
package com.dralero.cpay.midsdk.dev.adapter.cmb;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dralero.cpay.midsdk.dev.common.utils.HexUtils;
import com.dralero.cpay.midsdk.dev.common.utils.MessageSender;
import com.dralero.cpay.midsdk.dev.define.AbsPinPadDev;
import com.dralero.cpay.midsdk.dev.define.BaseInterface;
import com.dralero.cpay.midsdk.dev.define.IPinPadDev;
import com.dralero.cpay.midsdk.dev.define.pinpad.EnumDataEncryMode;
import com.dralero.cpay.midsdk.dev.define.pinpad.EnumMacType;
import com.dralero.cpay.midsdk.dev.define.pinpad.EnumPinType;
import com.dralero.cpay.midsdk.dev.define.pinpad.EnumWorkKeyType;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinListener;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinPadConfig;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinParams;
import com.meldenix.deviceservice.aidl.IDeviceService;
import com.meldenix.deviceservice.aidl.pinpad.IPinpad;
import com.meldenix.deviceservice.aidl.pinpad.OnPinEntryListener;
import com.meldenix.deviceservice.aidl.pinpad.TusnData;

class PinPadImpl extends AbsPinPadDev {

    private IDeviceService devManager;

    private IPinpad mPinpad;


    /**
     * Shared instance returned by getInstance; later calls reuse it instead of building another.
     */
    private static PinPadImpl instance;

    /**
     * The first call constructs the instance, which also starts the pinpad on algorithm 'M'. Later
     * calls only swap in the given service and fetch a fresh pinpad binder, so the algorithm stays
     * as the last key operation left it. If fetching the binder throws, the exception is printed
     * and the previous binder is kept.
     */
    public static PinPadImpl getInstance(IDeviceService manager) {
        if (instance == null) {
            instance = new PinPadImpl(manager);
        } else {
            instance.devManager = manager;
            try {
                instance.mPinpad = IPinpad.Stub.asInterface(manager
                        .getPinpad(null));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    /**
     * Resolves the pinpad binder from the service and sets 'M' as the starting algorithm; a
     * RemoteException is printed, not rethrown.
     */
    private PinPadImpl(IDeviceService devManager) {
        this.devManager = devManager;
        try {
            mPinpad = IPinpad.Stub.asInterface(this.devManager.getPinpad(null));
            mPinpad.setKeyAlgorithm('M');
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean open(int timeout) {

        return true;
    }

    @Override
    public boolean close() {

        return true;
    }

    /**
     * The stored config supplies the TMK, TEK, PIK, MAK and TDK indexes read by the index-less
     * overloads, so it must be set before those are called.
     */
    @Override
    public void config(PinPadConfig config) {
        logger.info(TAG, "[IPinPadDev-config] >>> " + config);
        this.config = config;
    }

    @Override
    public boolean loadKEK(String kek) {

        return false;
    }


    @Override
    public boolean loadTMK(String tmk, String checkValue) {
        return loadTMK(config.getTmkIndex(), tmk, checkValue);
    }

    /**
     * Sets algorithm 'T' first because the pinpad keeps whichever algorithm the previous call
     * chose. Then it loads the TMK as plain text with key type 0 into tmkIndex. Only a null
     * checkValue is sent as null.
     */
    @Override
    public boolean loadTMK(int tmkIndex, String tmk, String checkValue) {
        try {
            mPinpad.setKeyAlgorithm('T');
            return mPinpad.loadPlainTextKey(0, tmkIndex, HexUtils.hexStringToByte(tmk),
                    checkValue == null ? null : HexUtils.hexStringToByte(checkValue));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both the TEK index and the TMK index come from config.
     */
    @Override
    public boolean loadTMK2(String tmk, String checkValue) {
        return loadTMK2(this.config.getTekIndex(), this.config.getTmkIndex(), tmk, checkValue);
    }

    @Override
    public boolean loadTMK2(int tmkIndex, String tmk, String checkValue) {
        return loadTMK2(this.config.getTekIndex(), tmkIndex, tmk, checkValue);
    }

    /**
     * Loads the TMK in encrypted form with type 0. tekIndex is passed before tmkIndex, the same
     * order loadWorkKey uses for its encrypting key index and its target key index.
     */
    @Override
    public boolean loadTMK2(int tekIndex, int tmkIndex, String tmk, String checkValue) {
        try {
            mPinpad.setKeyAlgorithm('T');
            return mPinpad.loadEncKey(0, tekIndex, tmkIndex, HexUtils.hexStringToByte(tmk), HexUtils.hexStringToByte(checkValue));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean loadSM4TMK(String tmk, String checkValue) {
        return loadSM4TMK(config.getTmkIndex(), tmk, checkValue);
    }

    /**
     * Same as the 'T' plain-text load but with algorithm 'M'; here TextUtils.isEmpty turns both a
     * null and an empty checkValue into null.
     */
    @Override
    public boolean loadSM4TMK(int tmkIndex, String tmk, String checkValue) {
        try {
            mPinpad.setKeyAlgorithm('M');
            return mPinpad.loadPlainTextKey(0, tmkIndex, HexUtils.hexStringToByte(tmk),
                    TextUtils.isEmpty(checkValue) ? null : HexUtils.hexStringToByte(checkValue));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Encrypted TMK load under the TEK at tekIndex with algorithm 'M'; a null or empty checkValue
     * is sent as null.
     */
    @Override
    public boolean loadSM4TMK2(int tekIndex, int tmkIndex, String tmk, String checkValue) {
        try {
            mPinpad.setKeyAlgorithm('M');
            return mPinpad.loadEncKey(0, tekIndex, tmkIndex, HexUtils.hexStringToByte(tmk),
                    TextUtils.isEmpty(checkValue) ? null : HexUtils.hexStringToByte(checkValue));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean loadSM4TMK2(int tmkIndex, String tmk, String checkValue) {
        return loadSM4TMK2(this.config.getTekIndex(), tmkIndex, tmk, checkValue);
    }

    /**
     * Maps the work key type to a pinpad key-type code and a target index from config, then picks
     * the algorithm. For example, SM4_MAK gives code 1, the MAK index and 'M', while MAK gives
     * code 1, the MAK index and 'T'. Any other type keeps code -1, index 0 and 'T', and is still
     * sent to the pinpad.
     */
    @Override
    public boolean loadWorkKey(EnumWorkKeyType workKeyType, String key,
                               String checkValue) {
        try {
            // Starts true so that only the SM4_ cases keep it; each plain case and the default
            // branch clear it.
            boolean isSm4 = true;
            int encryKeyType = -1;//加密密钥类型
            int destKeyIndex = 0;

            switch (workKeyType) {
                case PIK:
                    encryKeyType = 2;//加密密钥类型 2-PIK
                    destKeyIndex = config.getPikIndex();//PIK索引
                    isSm4 = false;
                    break;
                case MAK:
                    encryKeyType = 1; //加密密钥类型 1-MAK
                    destKeyIndex = config.getMakIndex();//MAK索引
                    isSm4 = false;
                    break;
                case TDK:
                    encryKeyType = 3; //加密密钥类型 3-TDK
                    destKeyIndex = config.getTdkIndex();//TDK索引
                    isSm4 = false;
                    break;

                case SM4_PIK:
                    encryKeyType = 2;//加密密钥类型 2-PIK
                    destKeyIndex = config.getPikIndex();//PIK索引
                    break;
                case SM4_MAK:
                    encryKeyType = 1; //加密密钥类型 1-MAK
                    destKeyIndex = config.getMakIndex();//MAK索引
                    break;
                case SM4_TDK:
                    encryKeyType = 3; //加密密钥类型 3-TDK
                    destKeyIndex = config.getTdkIndex();//TDK索引
                    break;
                default:
                    isSm4 = false;
                    break;
            }
            if (isSm4)
                mPinpad.setKeyAlgorithm('M');
            else
                mPinpad.setKeyAlgorithm('T');

            // The work key is always decrypted under the configured TMK index, whatever index it
            // was loaded with. A null key or check value is passed as null rather than converted.
            return mPinpad.loadEncKey(encryKeyType, config.getTmkIndex(),
                    destKeyIndex,
                    key == null ? null : HexUtils.hexStringToByte(key),
                    checkValue == null ? null : HexUtils
                            .hexStringToByte(checkValue));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean loadTEK(String tek, String checkValue) {

        return false;
    }

    @Override
    public boolean loadTEK(int tekIndex, String tek, String checkValue) {

        return false;
    }

    @Override
    public boolean loadAUK(int auk, String k, String v) {

        return false;
    }

    @Override
    public void confirmPin() {
        logger.warn(TAG, "[confirmPin] >> unsupported");
    }

    /**
     * X919_00 and X919_MP both map to mode 0 and every other type maps to 3. The MAC is computed
     * with the configured MAK index over the hex-decoded data and returned as a string via
     * bcd2str. Returns null if the pinpad returns null or throws.
     */
    @Override
    public String getMac(EnumMacType macType, String transData, byte[] iv) {
        try {
            int macIndex = config.getMakIndex();
            int macType1 = 0;
            switch (macType) {
                case X919_00:
                    macType1 = 0;
                    break;
                case X919_MP:
                    macType1 = 0;
                    break;
                default:
                    macType1 = 3;
                    break;
            }
            byte[] mac = mPinpad.calcMAC(macIndex, macType1, null, HexUtils.hexStringToByte(transData));

            if (mac != null) {
                return HexUtils.bcd2str(mac);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * X919_00 is always mode 0, and CUP_SM4 and SM4_CUP_ECB are always mode 3. Any other type
     * follows the flag: X919_MP with isSM4Algorithm true gives 3 here, but 0 in the other
     * overload.
     */
    @Override
    public String getMac(EnumMacType macType, String transData, boolean isSM4Algorithm) {

        try {
            int macIndex = config.getMakIndex();

            int macType1 = 0;

            switch (macType) {
                case X919_00:
                    macType1 = 0;
                    break;
                case CUP_SM4:
                case SM4_CUP_ECB:
                    macType1 = 3;
                    break;
                default:
                    macType1 = isSM4Algorithm ? 3 : 0;
                    break;
            }
            byte[] mac = mPinpad.calcMAC(macIndex, macType1, null, HexUtils.hexStringToByte(transData));
            if (mac != null) {
                return HexUtils.bcd2str(mac);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean display(String text, String configText) {
        // unsupported
        return false;
    }

    /**
     * Always asks the pinpad for 8 random bytes; returns null on a RemoteException.
     */
    @Override
    public byte[] getRandom() {
        try {
            return mPinpad.getRandom(8);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] encryData(EnumDataEncryMode keyMode, byte[] plaintextKey,
                            String data) {

        return encryData(config.getTdkIndex(), keyMode, plaintextKey, data);

    }

    /**
     * checkIsConfiged runs before any config-dependent work. Only SM4_ECB selects type 0 and every
     * other mode selects 1. The hex data is encrypted with the TDK at tdkIndex.
     */
    @Override
    public byte[] encryData(int tdkIndex, EnumDataEncryMode keyMode, byte[] plaintextKey,
                            String data) {
        checkIsConfiged();
        int tdkType = 0;//TDK加密类型 0-SM4 1-TDES
        if (keyMode == EnumDataEncryMode.SM4_ECB) {
            tdkType = 0;
        } else {
            tdkType = 1;
        }
        try {
            return mPinpad.encryptTrackData(tdkType, tdkIndex, HexUtils.hexStringToByte(data));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the pinpad to stop an ongoing PIN entry; a RemoteException is only printed.
     */
    @Override
    public void cancelGetPin() {
        try {
            mPinpad.cancelPinEntry();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取pan  卡号填充方式
     *
     * @param cardNo 卡号
     * @return 填充后的pan
     */

    private static String getPan(String cardNo) {
        // Cards with at least 13 characters (after trimming) drop the last digit and take the 12
        // before it, prefixed with "0000". For example, "6222021234567890123" (19 characters)
        // gives substring(6, 18) = "123456789012" and PAN "0000123456789012", which is 8 bytes.
        // Shorter numbers are left-padded with zeros to 13 characters, so "12345" becomes
        // "0000000012345".
        String pan = "";
        int length = cardNo.length();
        if (!TextUtils.isEmpty(cardNo) && cardNo.trim().length() >= 13) {
            pan = "0000" + cardNo.substring(length - 13, length - 1);
        } else {
            length = 13 - cardNo.length();
            pan = "00000000".substring(0, length) + cardNo;
        }

        return pan;
    }

    /**
     * Numbers longer than 8 characters keep their last 4 digits, while shorter ones are fully
     * starred. For example, a 16-digit number becomes 12 '*' followed by its last 4 digits. Null
     * returns null, so the log line still works without a PAN.
     */
    private static String maskCardNo(String cardNo) {
        if (cardNo == null) {
            return null;
        }
        int visible = cardNo.length() > 8 ? 4 : 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length() - visible; i++) {
            sb.append('*');
        }
        sb.append(cardNo.substring(cardNo.length() - visible));
        return sb.toString();
    }

    /**
     * Builds the entry Bundle, registers the listener and starts entry with the configured PIK
     * index. isOnline is true only for ONLINE_PIN, and the pan block stays null when no PAN is
     * given. setListener runs before startPinEntry, so the listener is in place before any
     * callback can arrive.
     */
    @Override
    public void getPin(PinParams params, PinListener listener) {

        // 是否联机pin
        boolean isOnlinePin = false;
        if (params.getType() == EnumPinType.ONLINE_PIN) {
            isOnlinePin = true;
        }

        // 卡号
        byte[] panBlock = null;

        if (params.getPan() != null) {
            String pan1 = getPan(params.getPan());
            panBlock = HexUtils.hexStringToByte(pan1);
        }
        logger.info(TAG, "[CardNo]:" + maskCardNo(params.getPan()) + " >>> [PAN BLOCK]:"
                + (panBlock == null ? null : panBlock.length + " bytes"));
        int timeOut = params.getTimeout();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isOnline", isOnlinePin);
        bundle.putByteArray("pan", panBlock);
        bundle.putByteArray("pinLimit", new byte[]{00, 06});
        // A negative timeout falls back to 30; zero and positive values pass through unchanged.
        bundle.putInt("timeout", timeOut < 0 ? 30 : timeOut);

        setListener(listener);// 设置回调

        int pikIndex = config.getPikIndex();
        try {
            mPinpad.startPinEntry(pikIndex, bundle, new OnPinEntryListener.Stub() {
                @Override
                public void onInput(int len, int key) throws RemoteException {
                    // Each key press forwards the current PIN length as message 257 under
                    // KEY_PIN_LENGTH.
                    BaseInterface.logger.info(IPinPadDev.TAG, "正在读取PIN输入，当前长度" + len);
                    MessageSender.sendMessage(getHandler(), 257, "KEY_PIN_LENGTH",
                            len);

                }

                @Override
                public void onConfirm(byte[] pinBlock, boolean isNonePin) throws RemoteException {

                    BaseInterface.logger.info(IPinPadDev.TAG, "读PIN成功 >>>");
                    // The encrypted PIN block is sent as message 260; isNonePin is not forwarded.
                    MessageSender.sendMessage(getHandler(), 260,
                            "KEY_PIN_BLOCK", pinBlock);
                }

                @Override
                public void onCancel() throws RemoteException {
                    BaseInterface.logger.info(IPinPadDev.TAG, "取消读PIN");
                    // A cancel is relayed as message 258 with no payload.
                    MessageSender.sendMessage(getHandler(), 258);
                }

                @Override
                public void onError(int errorCode) throws RemoteException {
                    // Error 0x23 is reported as a timeout with message 261. Every other code goes
                    // out as message 262 carrying the code and an error text.
                    if (errorCode == 0x23) {
                        BaseInterface.logger.warn(IPinPadDev.TAG, "获取PIN输入超时");
                        MessageSender.sendMessage(getHandler(), 261);
                    } else {
                        BaseInterface.logger.warn(IPinPadDev.TAG, "获取PIN输入时错误，错误码：" + errorCode);
                        MessageSender.sendMessage(getHandler(), 262,
                                errorCode, "输PIN错误");
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] getHardWareSN() {
        try {
            // Mode 1 with no input data returns the TUSN string. It is returned as bytes in the
            // platform default charset, or as null if absent.
            String tusn = mPinpad.getTUSN(1, null).getTusn();
            return tusn != null ? tusn.getBytes() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] getMacForSNK(String mode, String snk) {
        try {
            // Mode 0 sends the hex-decoded snk. The MAC comes back as a hex string in TusnData and
            // is converted to bytes, and a missing MAC yields null.
            TusnData tusn = mPinpad.getTUSN(0, HexUtils.hexStringToByte(snk));
            if (tusn.getMac() != null) {
                return HexUtils.hexStringToByte(tusn.getMac());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
