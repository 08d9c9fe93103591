/*
 * Declares a card search over magnetic, IC and RF cards that reports through CardReaderListener.
 * The MSG_ codes run from 0x100 (256) to 0x106 (262) and say which card was found or how the
 * search ended.
 */
package com.dralero.cpay.midsdk.dev.define;

import com.dralero.cpay.midsdk.dev.define.cardreader.CardReaderListener;
import com.dralero.cpay.midsdk.dev.define.cardreader.EnumReadCardType;

public interface ICardReaderDev extends BaseInterface {
	String TAG = ICardReaderDev.class.getSimpleName();

	int MSG_FIND_MAG_CARD = 0x100;
	int MSG_FIND_IC_CARD = 0x101;
	int MSG_FIND_RF_CARD = 0x102;
	int MSG_CANCELED = 0x104;
	int MSG_ERROR = 0x106;
	int MSG_FAILURE = 0x105;
	int MSG_TIMEOUT = 0x103;
	
	/**
	 * 启动寻卡动作。
	 * @param card 准备寻什么卡？此参数可多选。
	 * @param timeoutS 寻卡动作的超时时间。单位：秒；
	 * @param listener 刷卡事件监听器。
	 */
	void beginReadCard(EnumReadCardType card, long timeoutS, CardReaderListener listener);
	
	void stopReadCard();
	
	/**
	 * Turns the reader's sound on or off.
	 */
	void toggleSoundEffect(boolean needSound);
}
