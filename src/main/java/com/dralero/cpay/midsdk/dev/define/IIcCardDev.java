/*
 * Declares IC card access: reset returns bytes, and send exchanges one APDU for a response.
 */
package com.dralero.cpay.midsdk.dev.define;

public interface IIcCardDev extends BaseInterface {
	String TAG = IIcCardDev.class.getSimpleName();

	void open();

	boolean getStatus();

	void close();

	byte[] reset();

	byte[] send(byte[] apdu);

	void halt();
}
