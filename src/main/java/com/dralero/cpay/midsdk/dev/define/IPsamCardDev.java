/*
 * Declares PSAM access: open a slot chosen by EnumPsamIndex, reset it, exchange APDUs, set the ETU
 * byte, then close.
 */
package com.dralero.cpay.midsdk.dev.define;

import com.dralero.cpay.midsdk.dev.define.psam.EnumPsamIndex;

public interface IPsamCardDev extends BaseInterface {
	String TAG = IPsamCardDev.class.getSimpleName();

	boolean open(EnumPsamIndex index);

	boolean close();

	byte[] reset();

	byte[] sendAPDU(byte[] apdu);

	boolean setETU(byte etu);
}
