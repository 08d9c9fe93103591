/*
 * Base class for system services. It routes install-result and touch messages through two Handlers
 * bound to the main looper and gives fallback answers for the rest of ISystemService. Those
 * fallbacks are of three kinds: platform values read from Build, TelephonyManager or the installed
 * SDK package; fixed false, 0, null or empty results; and UnsupportInterfaceException. Subclasses
 * set installListener or touchListener and post messages to the matching handler. DeviceFactory
 * must already hold a context when a subclass is built, because both handlers read it during field
 * initialisation.
 */
package com.dralero.cpay.midsdk.dev.define;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.dralero.cpay.midsdk.MidLayerVersion;
import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.EnumSDKType;
import com.dralero.cpay.midsdk.dev.common.exception.UnsupportInterfaceException;
import com.dralero.cpay.midsdk.dev.common.utils.Utils;
import com.dralero.cpay.midsdk.dev.define.cont.AppUsageStats;
import com.dralero.cpay.midsdk.dev.define.cont.TrafficStats;
import com.dralero.cpay.midsdk.dev.define.system.APNBean;
import com.dralero.cpay.midsdk.dev.define.system.EnumLedColor;
import com.dralero.cpay.midsdk.dev.define.system.GlobalTouchListener;
import com.dralero.cpay.midsdk.dev.define.system.InstallStatusListener;

import java.util.List;

public abstract class AbsSystemService implements ISystemService {
	private static final Uri APN_URI = Uri.parse("content://telephony/carriers");
	/**
	 * Receives one install result and is then cleared, so each install reports once.
	 */
	protected InstallStatusListener installListener;
	protected Handler installStatusHandler = new Handler(DeviceFactory.getContext().getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// 258 reports an error code and message, 257 a finished package name; other codes are
			// ignored.
			switch (msg.what) {
			case 258:
				if (installListener != null) {
					int errorCode = msg.getData().getInt("KEY_ERROR_CODE");
					String errorMessage = msg.getData().getString("KEY_ERROR_INFO");
					installListener.onError(errorCode, errorMessage);
					// Clearing the listener makes later messages for the same install do nothing.
					installListener = null;
				}
				break;
			case 257:
				if (installListener != null) {
					String packageName = msg.getData().getString("KEY_PACKAGE_NAME");
					installListener.onFinished(packageName);
					installListener = null;
				}
				break;
			}
		}
	};
	
	protected GlobalTouchListener touchListener;
	
	/**
	 * Passes msg.what to touchListener as the touch code; with no listener set, messages are
	 * dropped.
	 */
	protected Handler touchHandler = new Handler(DeviceFactory.getContext().getMainLooper()) {
		public void handleMessage(Message msg) {
			if (touchListener != null) {
				touchListener.onTouch(msg.what);
			}
		}
	};
	
	@Override
	public boolean enableHomeKey(boolean enable) {
		return false;
	}

	@Override
	public boolean enableStatusBar(boolean enable) {
		return false;
	}


	@Override
	public int getDeviceStatus(int statusType) {
		return 0;
	}
	
	@Override
	public void updateDriver(String apkPath) {
		// logUnsupportInfo throws, so this call always fails with UnsupportInterfaceException.
		logUnsupportInfo("updateDriver(String filePath)");
	}

	@Override
	public String getManufactureName() {
		// Only the CPAY_SDK type has a known manufacturer name; every other SDK type throws.
		if (DeviceFactory.getSdkType() == EnumSDKType.CPAY_SDK) {
			return "Dralero";
		}
		throw new UnsupportInterfaceException("ISystemService", "getManufactureName");
	}

	@Override
	public String getAndroidOSVersion() {
		return Build.VERSION.RELEASE;
	}

	@Override
	public String getAndroidRomVersion() {
		// Returns Build.BRAND.
		return Build.BRAND;
	}

	@Override
	public String getModel() {
		return Build.MODEL;
	}

	@Override
	public String getSDKVersion() {
		// Version name of the installed package that belongs to the current SDK type.
		String packageName = DeviceFactory.getSdkType().getPackageName();
		return Utils.getInstalledVersionName(DeviceFactory.getContext(), packageName);
	}
	
	@Override
	public String getCpayMidLayerVersion() {
		return MidLayerVersion.getVersionName();
	}
	
	@Override
	public String getIMSI() {
		// Reading subscriber and device ids needs the phone-state permission, and TelephonyManager
		// may return null, for example when there is no SIM.
		TelephonyManager tManager = (TelephonyManager) DeviceFactory.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		return tManager.getSubscriberId();
	}
	
	@Override
	public String getIMEI() {
		TelephonyManager tManager = (TelephonyManager) DeviceFactory.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		return tManager.getDeviceId();
	}

	@Override
	public String getUnionPayLicenseNo() {
		return null;
	}

	@Override
	public boolean addAPN(APNBean apnBean) {
		return false;
	}
	
	@Override
	public boolean addAPN(String name, String mcc, String mnc) {
		return false;
	}

	@Override
	public int[] getAPNids(String name) {
		// An empty array, not null, means no matching APN ids.
		return new int[0];
	}
	
	@Override
	public boolean deleteAPN(int id) {
		return false;
	}
	
	@Override
	public APNBean getDefaultAPN() {
		return null;
	}
	
	@Override
	public boolean setAPN(int id) {
		return false;
	}
	
	@Override
	public boolean popCashBox() {
		// Not supported here; a subclass with a cash box must override this.
		throw new UnsupportInterfaceException("ISystemService", "popCashBox");
	}
	
	
	
	@Override
	public String getTraceNo() {
		return null;
	}

	@Override
	public String getHardWareSN() {
		return null;
	}
	
	@Override
	public boolean isRoot() {
		return false;
	}

	@Override
	public String getUnionModel() {
		return null;
	}

	@Override
	public void setLed(EnumLedColor color, int timeOn, int timeOff) {
		// Not supported here; a subclass with an LED overrides this.
		throw new UnsupportInterfaceException("ISystemService", "turnOn(EnumLedColor color, int time, int interval)");
	}
	
	/**
	 * 抛出接口不支持异常。
	 */
	protected void logUnsupportInfo(String methedInfo) {
		throw new UnsupportInterfaceException("ISystemService", methedInfo);
	}

	@Override
	public String getVendorCode() {
		throw new UnsupportInterfaceException("ISystemService", "getVendorCode");
	}
	
	@Override
	public List<AppUsageStats> getAppUsageStats(String appName) {
		// Returns null, not an empty list, so callers must check for null.
		return null;
	}
	
	@Override
	public TrafficStats getTrafficStats(String startDay, String endDay) {
		// Returns null here, whatever the date range.
		return null;
	}
}
