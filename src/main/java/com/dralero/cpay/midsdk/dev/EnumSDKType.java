/*
 * Lists the service SDKs a device may represent, pairing each constant with the package name of
 * the service side and the action string of its service. The constructor stores both strings and
 * the two getters return them unchanged, so the pair depends only on the constant chosen.
 */
package com.dralero.cpay.midsdk.dev;

/**
 * 功能：设备代表的SDK类型
 */
@SuppressWarnings("unused")
public enum EnumSDKType {
    RUIPAY_SDK("com.ruipay.sdk", "com.ruipay.sdk.DEV_SERVICE"),
    CPAY_SDK("com.dralero.smartposservice", "com.dralero.smartpos.service.MANAGER_SERVICE"),
    ZJRC_SDK("com.zjrc.smartposservice", "com.zjrc.smartpos.service.MANAGER_SERVICE"),
    CNEPAY_SDK("com.cnepay.sdk", "com.cnepay.sdk.DEV_SERVICE"),
    /**
     * This action string has no dotted namespace, unlike every other constant here.
     */
    LKL_SDK("com.dralero.lklposp", "lkl_cloudpos_device_service"),
    SOFTWARE_SDK("com.dralero.device.emulator", "com.dralero.device.emulator.SERVER"),
	CMB_SDK("com.meldenix.deviceservice", "com.meldenix.device_service"),//招商
	CCB_KZX_SDK("com.ccb.deviceservice", "com.ccb.device_service"), //建行
	CCB_JFD_SDK("com.ccb.jfd.deviceservice", "com.ccb.jfd.device_service"), //建行
	CPAY_TMS_SDK("com.dralero.cpaytms.service","com.dralero.cpaytms.service.DEV_SERVICE"),
	SMARTPOS_TMS_SDK("com.smartpos.tmssdk","com.smartpos.tms.SDK_SERVICE");


	/**
	 * sdk包名
	 */
	private String packageName;

	/**
	 * 服务Action
	 */
	private String serviceAction;

	EnumSDKType(String packageName, String serviceAction){
		this.packageName = packageName;
		this.serviceAction = serviceAction;
	}

	/***
	 * 获取服务端包名
	 * @return 包名
	 */
	public String getPackageName(){
		return packageName;
	}

	/**
	 * 获取服务Action
	 * @return SDK Action
	 */
	public String getServiceAction() {
		return serviceAction;
	}

}
