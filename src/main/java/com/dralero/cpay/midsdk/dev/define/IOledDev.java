/*
 * Declares a two-line text display, upper and lower lines, that can be cleared.
 */
package com.dralero.cpay.midsdk.dev.define;

public interface IOledDev extends BaseInterface {
	String TAG = IOledDev.class.getSimpleName();

	boolean display(String up, String down);
	
	boolean clear();
}
