/*
 * Declares one accessor per payment-terminal module (card readers, PIN pad, printer, scanners,
 * PBOC, serial port, LEDs, OLED, PSAM, tamper module and custom service), so callers reach the
 * hardware without knowing which vendor adapter supplies it. Each subclass returns its own
 * implementations, or null where it has none. getBankCardReader is the only accessor with a body,
 * and it returns null unless it is overridden. The logger and TAG are static, so every subclass
 * shares them.
 */
package com.dralero.cpay.midsdk.dev.adapter;

import com.dralero.cpay.midsdk.dev.common.utils.PrivateLogger;
import com.dralero.cpay.midsdk.dev.define.IBankCardReader;
import com.dralero.cpay.midsdk.dev.define.IBarCodeScanner;
import com.dralero.cpay.midsdk.dev.define.ICardReaderDev;
import com.dralero.cpay.midsdk.dev.define.ICustomService;
import com.dralero.cpay.midsdk.dev.define.IIcCardDev;
import com.dralero.cpay.midsdk.dev.define.ILedDev;
import com.dralero.cpay.midsdk.dev.define.IOledDev;
import com.dralero.cpay.midsdk.dev.define.IPbocService;
import com.dralero.cpay.midsdk.dev.define.IPinPadDev;
import com.dralero.cpay.midsdk.dev.define.IPrinterDev;
import com.dralero.cpay.midsdk.dev.define.IPsamCardDev;
import com.dralero.cpay.midsdk.dev.define.IRfCardDev;
import com.dralero.cpay.midsdk.dev.define.ISafeModel;
import com.dralero.cpay.midsdk.dev.define.IScanner;
import com.dralero.cpay.midsdk.dev.define.ISerialPortDev;
import com.dralero.cpay.midsdk.dev.define.ISystemService;

/**
 * 适配类管理基类。屏蔽不同厂商不同模块实现
 */
public abstract class BaseSDKDevManager {

    protected static PrivateLogger logger = PrivateLogger.getDefaultInstance();
    /**
     * TAG is static, so one value is shared by all subclasses; it starts as "BaseSDKDevManager"
     * and is replaced whenever any subclass is constructed.
     */
    protected static String TAG = BaseSDKDevManager.class.getSimpleName();

    protected BaseSDKDevManager() {
        // getClass() gives the runtime subclass, so constructing a CmbSDKDevManager sets the
        // shared TAG to "CmbSDKDevManager"; the most recently constructed manager decides the tag
        // for all of them.
        TAG = getClass().getSimpleName();
    }

    /**
     * 获取卡片读写器设备
     *
     * @return 卡片读写器设备
     */
    public abstract ICardReaderDev getCardReaderDev();

    /**
     * 获取密码键盘设备
     *
     * @return 密码键盘设备
     */
    public abstract IPinPadDev getPinPadDev();
    
    /**
     * 获取打印机设备
     *
     * @return 打印机设备
     */
    public abstract IPrinterDev getPrinterDev();
    
    /**
     * 获取PBOC服务
     *
     * @return PBOC服务
     */
    public abstract IPbocService getPbocService();

    /**
     * 获取系统服务
     *
     * @return 系统服务
     */
    public abstract ISystemService getSystemService();

    /**
     * 获取串口设备服务
     *
     * @return 串口设备服务
     */
    public abstract ISerialPortDev getSerialPortDev();
    
    /**
     * 获取扫描设备服务
     *
     * @return 扫描设备服务
     */
    public abstract IScanner getScanner();
    
    /**
     * 获取扫描设备服务
     *
     * @return 扫描设备服务
     */
    public abstract IBarCodeScanner getBarCodeScanner();
    
    /**
     * 获取接触式IC卡设备
     *
     * @return 接触式IC卡设备
     */
    public abstract IIcCardDev getIcCardDev();

    /**
     * 获取Led灯设备
     *
     * @return Led灯设备
     */
    public abstract ILedDev getLedDev();

    /**
     * 获取OLED设备服务
     *
     * @return OLED设备服务
     */
    public abstract IOledDev getOledDev();
    
    /**
     * 获取PSAM卡设备服务
     *
     * @return PSAM卡设备服务
     */
    public abstract IPsamCardDev getPsamCardDev();

    /**
     * 获取非接触式IC卡设备
     *
     * @return 非接触式IC卡设备
     */
    public abstract IRfCardDev getRfCardDev();

    /**
     * 获取安全(防拆)模块
     *
     * @return 安全(防拆)模块
     * @see ISafeModel
     */
    public abstract ISafeModel getSafeModel();
    

    /**
     * 获取银行卡读卡器服务
     *
     * @return 银行卡读卡器服务
     */
    public IBankCardReader getBankCardReader() {
        // Default for adapters with no bank card reader; callers must handle null unless the
        // subclass overrides this.
        return null;
    }
    
    /**
     * 获取其他定制接口服务
     * @return 其他定制接口服务
     */
    public abstract ICustomService getCustomService();
}
