/*
 * Declares LED control by colour byte, with flicker on and off times.
 */
package com.dralero.cpay.midsdk.dev.define;

public interface ILedDev extends BaseInterface {
	void turnOn(byte color, int flickerOnTime, int flickerOffTime);

	void turnOff();

	void turnOff(byte color);
}
