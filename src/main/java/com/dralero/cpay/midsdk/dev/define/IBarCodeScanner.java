package com.dralero.cpay.midsdk.dev.define;

import android.app.Activity;

public interface IBarCodeScanner extends BaseInterface {
	String TAG = IBarCodeScanner.class.getSimpleName();

	/** The back camera id. **/
	int CAMERA_BACK = 0;
	/** The front camera id. **/
	int CAMERA_FRONT = 1;

	void scan(Activity caller, int camId);

	/**
	 * Takes no camera id.
	 */
	void scanBarCode(Activity caller);
}
