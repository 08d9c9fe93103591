/*
 * Declares a bank card read that starts with beginReadCard and stops with stopReadCard, reporting
 * through CardReaderListener. The MSG_ codes run from 256 to 259. The error codes count up from
 * BASE_ERR_CODE, so ERR_SWIPE_FAILED is 101 and ERR_PBOC_OTHER is 107.
 */
package com.dralero.cpay.midsdk.dev.define;

import com.dralero.cpay.midsdk.dev.define.cardreader.CardReaderListener;
import com.dralero.cpay.midsdk.dev.define.cardreader.EnumReadCardType;

public interface IBankCardReader extends BaseInterface{
	String TAG = IBankCardReader.class.getSimpleName();

	int MSG_SUCCESS = 256;
	int MSG_TIMEOUT = 257;
	int MSG_CANCELED = 258;
	int MSG_ERROR = 259;

	/**
	 * Changing this shifts every ERR_ value below it.
	 */
	int BASE_ERR_CODE = 100;
	/**
	 * 刷卡业务异常
	 */
	int ERR_SWIPE_FAILED = BASE_ERR_CODE + 1;
	/**
	 * 服务异常
	 */
	int ERR_SERVICE_EXCEPTION = BASE_ERR_CODE + 2;
	/**
	 * PBOC交易降级为磁条卡交易流程
	 */
	int ERR_PBOC_FALLBACK = BASE_ERR_CODE + 3;
	/**
	 * PBOC交易被拒绝
	 */
	int ERR_PBOC_REFUSED = BASE_ERR_CODE + 4;
	/**
	 * PBOC交易被终止
	 */
	int ERR_PBOC_TERMIANTED = BASE_ERR_CODE + 5;
	/**
	 * PBOC交易使用其它接口
	 */
	int ERR_PBOC_USE_OTHER_FACES = BASE_ERR_CODE + 6;
	/**
	 * PBOC交易其它错误
	 */
	int ERR_PBOC_OTHER = BASE_ERR_CODE + 7;
	
	void beginReadCard(EnumReadCardType cardType, int timeout, CardReaderListener mListener);

	void stopReadCard();
}
