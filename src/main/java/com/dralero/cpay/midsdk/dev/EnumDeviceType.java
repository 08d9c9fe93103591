package com.dralero.cpay.midsdk.dev;

/**
 * 功能：设备类型描述类
 *
 */
@SuppressWarnings("unused")
public enum EnumDeviceType {

	/**
	 * Code that stores or compares ordinals depends on this order, so add new constants at the end
	 * rather than reordering.
	 */
	CARD_READER_DEV,//磁卡</br>
	BANK_CARD_READER,//刷卡</br>
	IC_CARD_DEV,//IC卡</br>
	RF_CARD_DEV,//射频卡</br>
	PINPAD_DEV,//密码键盘</br>
	PBOC_SERVICE,//金融业务</br>
	SYSTEM_SERVICE,//系统</br>
	SERIAL_PORT_DEV,//串口</br>
	PRINTER_DEV,//打印机</br>
	OLED_DEV,//OLED</br>
	PSAM_DEV,//PSAM</br>
	SCANNER,//扫描仪</br>
	CUSTOME_SERVICE,
	BAR_CODE_SCANNER_DEV,//二维码</br>
	LED_DEV,//led</br>
	SAFE_MODEL//安全模块</br>

}
