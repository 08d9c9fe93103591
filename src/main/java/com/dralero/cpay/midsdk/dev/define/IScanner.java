/*
 * Declares barcode scanning that starts from a camera and timeout, an intent Bundle or a
 * ScanParams object. Results come through OnScanCallback or OnScanCallback2, and stopScan ends the
 * scan. The MSG_ codes are 0x100, 0x101, 0x103 and 0x104, with no 0x102.
 */
package com.dralero.cpay.midsdk.dev.define;

import android.os.Bundle;

import com.dralero.cpay.midsdk.dev.define.scanner.EnumCamera;
import com.dralero.cpay.midsdk.dev.define.scanner.OnScanCallback;
import com.dralero.cpay.midsdk.dev.define.scanner.OnScanCallback2;
import com.dralero.cpay.midsdk.dev.define.scanner.ScanParams;

public interface IScanner extends BaseInterface {
	String TAG = IScanner.class.getSimpleName();
	
	int MSG_SUCCESS = 0X100;
	int MSG_ERROR = 0X101;
	int MSG_TIMEOUT = 0X103;
	int MSG_CANCELED = 0X104;

	/**
	 * Only this form reports through OnScanCallback; the other startScan forms use
	 * OnScanCallback2.
	 */
	void startScan(EnumCamera camera, int timeout, OnScanCallback onScanCallback);
	
	void startScan(EnumCamera camera, int timeout, OnScanCallback2 onScanCallback);

	/**
	 * Takes its settings from a Bundle instead of a camera and timeout.
	 */
	void startScan(Bundle intentBundle, OnScanCallback2 onScanCallback);

	/**
	 * 传入各类扫码参数启动扫码
	 * @param scanParams 扫码参数
	 * @param onScanCallback2 扫码回调接口
	 */
	void startScan(ScanParams scanParams, OnScanCallback2 onScanCallback2);

	void stopScan();

	/**
	 * 初始化扫码配置
	 * @param key 配置内容
	 */
	void draleroScanInit(String key);
}
