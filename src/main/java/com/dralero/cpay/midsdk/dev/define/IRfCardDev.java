/*
 * Declares RF card access with the same open, reset, send, status, halt and close calls as
 * IIcCardDev, plus readCardType returning an EnumCardType.
 */
package com.dralero.cpay.midsdk.dev.define;

import com.dralero.cpay.midsdk.dev.define.cardreader.EnumCardType;

public interface IRfCardDev extends BaseInterface {
	String TAG = IRfCardDev.class.getSimpleName();

	void open();

	byte[] reset();

	byte[] send(byte[] apdu);

	boolean getStatus();

	void close();

	void halt();

	EnumCardType readCardType();
}
