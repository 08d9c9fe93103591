package com.dralero.cpay.midsdk.dev.define;

import com.dralero.cpay.midsdk.dev.define.pinpad.EnumDataEncryMode;
import com.dralero.cpay.midsdk.dev.define.pinpad.EnumMacType;
import com.dralero.cpay.midsdk.dev.define.pinpad.EnumWorkKeyType;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinListener;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinPadConfig;
import com.dralero.cpay.midsdk.dev.define.pinpad.PinParams;

public interface IPinPadDev extends BaseInterface {
	String TAG = IPinPadDev.class.getSimpleName();

	/**
	 * MSG_SUCCESS is 0x104 and MSG_TIMEOUT is 0x105; the codes are not in order of declaration.
	 */
	int MSG_READING_PIN = 0x101;
	int MSG_CANCEL = 0x102;
	int MSG_EXCEPTION = 0x103;
	int MSG_TIMEOUT = 0x105;
	int MSG_SUCCESS = 0x104;
	int MSG_ERROR = 0x106;

	/**
	 * Opens the pin pad device.
	 * @param keyboardRandom 是否启用随机键盘
	 * @return 打开结果
	 */
	boolean open(int keyboardRandom);
	
	void config(PinPadConfig config);

	void getPin(PinParams pinParams, PinListener pinListener);

	/**
	 * Closes the pin pad device.<br>
	 * Please call the close method whenever the operation has been finished.
	 * @return 关闭结果
	 */
	boolean close();

	/**
	 * Returns random bytes from the pin pad.
	 */
	byte[] getRandom();

	/**
	 * Key loaders take the key as hex text plus a check value; the boolean result reports whether
	 * loading worked.
	 */
	boolean loadAUK(int index, String keyValue, String keyCheck);

	/**
	 * Overloads without an index use the default slot.
	 */
	boolean loadTMK(String keyValue, String keyCheck);

	boolean loadTMK(int index, String keyValue, String keyCheck);

	/**
	 * Loads the multiple TMK.
	 *
	 * @param keyValue the cipher input of master key.
	 * @param keyCheck the check value of master key.
	 * @return either you have load the tmk successfully.
	 * @see #loadTMK(String, String)
	 * @see #loadTMK2(int, String, String)
	 * @see #loadTMK2(int, int, String, String)
	 */
	boolean loadTMK2(String keyValue, String keyCheck);

	/**
	 * Loads the multiple TMK.
	 *
	 * @param index    the index of new master key.
	 * @param keyValue the cipher of new master key.
	 * @param keyCheck the check value of new master key.
	 * @return either you have load the tmk successfully.
	 * @see #loadTMK2(String, String)
	 * @see #loadTMK2(int, int, String, String)
	 */
	boolean loadTMK2(int index, String keyValue, String keyCheck);

	/**
	 * <p>Loads the multiple TMK</p>
	 *
	 * @param tmkType  the type of new master key.
	 * @param index    the index of new master key.
	 * @param keyValue the cipher of new master key.
	 * @param keyCheck the check value of new master key.
	 * @return either you have load the tmk successfully.
	 * @see #loadTMK2(String, String)
	 * @see #loadTMK2(int, String, String)
	 */
	boolean loadTMK2(int tmkType, int index, String keyValue, String keyCheck);

	boolean loadSM4TMK(String keyValue, String keyCheck);

	boolean loadSM4TMK(int index, String keyValue, String keyCheck);

	/**
	 * The argument order here is index and then type, the reverse of loadTMK2(int, int, String,
	 * String).
	 */
	boolean loadSM4TMK2(int index, int sm4Type, String keyValue, String keyCheck);

	boolean loadSM4TMK2(int index, String keyValue, String keyCheck);

	boolean loadTEK(String keyValue, String keyCheck);

	boolean loadTEK(int index, String keyValue, String keyCheck);

	/**
	 * The work key type selects which kind of key is loaded.
	 */
	boolean loadWorkKey(EnumWorkKeyType type, String keyValue, String keyCheck);
	
	/**
	 * 加载传输密钥KEK
	 * @param keyValue 密文数据
	 * @return the state of key loading.
	 */
	boolean loadKEK(String keyValue);
	
	/**
	 * Gets hardware SN.
	 *
	 * @return the hardware sn
	 */
	byte[] getHardWareSN();

	/**
	 * encry data using transport encrypt key.
	 *
	 * @param index could be default TEK index.
	 * @param type  the data encry mode.
	 * @param data  the data to be encry.
	 * @param iv    the initial vector, if encry in CBC mode, this data should not be empty.
	 * @return the data with cipher.
	 */
	byte[] encryData(int index, EnumDataEncryMode type, byte[] data, String iv);

	/**
	 * Gives the index to pass to encryData when the default TEK is wanted.
	 */
	int getDefaultTEKIndex();

	/**
	 * encry data.
	 *
	 * @param type  the encry mode.
	 * @param src   the data to be ciphered.
	 * @param iv    initial vector to cbc mode.
	 * @return ciphered data.
	 */
	byte[] encryData(EnumDataEncryMode type, byte[] src, String iv);

	/**
	 * isBlock chooses the block variant of the MAC calculation.
	 */
	String getMac(EnumMacType type, String hexData, boolean isBlock);

	/**
	 * 国密子空间计算MAC
	 *
	 * @param type     MAC算法类型
	 * @param hexData  需要产生MAC的数据
	 * @param subIndex 子空间表键
	 * @return 返回MAC值
	 */
	String getMac(EnumMacType type, String hexData, byte[] subIndex);

	/**
	 * Computes a MAC from the key value and its check value given here.
	 */
	byte[] getMacForSNK(String keyValue, String keyCheck);

	/**
	 * confirmPin and cancelGetPin end an entry started by getPin.
	 */
	void confirmPin();

	void cancelGetPin();
	
	/**
	 * 在金额键盘上显示文字。
	 * @param line1 第一行
	 * @param line2 第二行
	 */
	boolean display(String line1, String line2);
}
