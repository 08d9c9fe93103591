/*
 * Logger and default tag constants inherited by every interface that extends this one.
 */
package com.dralero.cpay.midsdk.dev.define;

import com.dralero.cpay.midsdk.dev.common.utils.PrivateLogger;

public interface BaseInterface {
	PrivateLogger logger = PrivateLogger.getDefaultInstance();
	String TAG = BaseInterface.class.getSimpleName();
}
