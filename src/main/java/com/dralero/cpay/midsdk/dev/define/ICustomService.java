/*
 * Declares one boolean check, checkCustomKey, which takes a level string and a number.
 */
package com.dralero.cpay.midsdk.dev.define;

public interface ICustomService extends BaseInterface {
	String TAG = ICardReaderDev.class.getSimpleName();
	
	boolean checkCustomKey(String safeLevel, int num);
}
