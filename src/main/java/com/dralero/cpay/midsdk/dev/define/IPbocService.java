/*
 * Declares the PBOC transaction flow. A transaction started with startProcess takes caller input
 * through the import methods (amount, PIN, voice referral, online result, AID selection). Tag
 * values are read back with readKernelData or readTlvKernelData. stopProcess ends the whole flow,
 * while abortProcess ends only the online part. The AID and CAPK tables and the IC transaction log
 * are kept through separate calls.
 */
package com.dralero.cpay.midsdk.dev.define;

import com.dralero.cpay.midsdk.dev.define.pboc.EmvTag;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumAidCapkOperation;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumOnlineResult;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumPbocResultType;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumTransType;
import com.dralero.cpay.midsdk.dev.define.pboc.TransParams;

import java.util.List;
import java.util.Map;

public interface IPbocService extends BaseInterface {
	String TAG = IPbocService.class.getSimpleName();

	/**
	 * 启动PBOC交易流程
	 * @param transType 交易类型
	 * @param transParams 交易参数
	 */
	void startProcess(EnumTransType transType, TransParams transParams);
	
	
	/**
	 * 中止整个PBOC的交易流程
	 */
	void stopProcess();


	/**
	 * The amount is passed as a string.
	 */
	boolean importAmount(String amount);

	boolean importPIN(boolean isOnlinePin, String data);
	
	void importIssuerVoiceReference(byte[] voiceReferral);
	
	boolean importOnlineResult(boolean onlineResult, String issuerOnlineData);
	
	/**
	 * Same as the three-argument form but also carries an EnumOnlineResult status code.
	 */
	boolean importOnlineResult(boolean onlineResult, EnumOnlineResult onlineStatusCode, String issuerOnlineData);
	
	/**
	 * The second argument is a flag for online PIN.
	 */
	boolean importResult(EnumPbocResultType result, boolean ordOnlinePin);
	
	/**
	 * 设置EMV的TLV数据。
	 * @param extendedData TAG与值的映射
	 */
	void setTlvData(Map<String, String> extendedData);
	
	/**
	 * 中止本次联机交易过程。
	 */
	void abortProcess();
	
	/**
	 * 读取交易过程中TLV各域的值。
	 * @param iccTagList 待读取的TAG字段列表。
	 * @return Map KEY= TAG, VALUE=TAG-VALUE
	 */
	Map<String, String> readKernelData(List<EmvTag.Tag> iccTagList);
	
	/**
	 * Takes the tags as raw bytes instead of a list of EmvTag.Tag values, and returns the same
	 * tag-to-value map.
	 */
	Map<String, String> readKernelData(byte[] iccTagList);
	
	/**
	 * 读取交易过程中TLV域的值
	 * @param tagList 待读取的TAG字段列表
	 * @return TLV字符串，无分隔符。
	 */
	String readTlvKernelData(byte[] tagList);
	
	/**
	 * 导入AID选择结果
	 */
	boolean importAidSelectResult(int confirmStatus);
	
	/**
	 * 更新AID
	 */
	boolean updateAID(EnumAidCapkOperation operation, String aidParams);
	
	/**
	 * 更新CAPK
	 */
	boolean updateCAPK(EnumAidCapkOperation operation, String capkParams);
	
	/**
	 * 清除IC卡交易日志。
	 */
	boolean clearICTransLog();
	
}
