/*
 * Vendor adapter manager that hands out device implementations, all backed by one IDeviceService.
 * getInstance keeps one lazily created instance but replaces its service on every call, so each
 * accessor builds its adapter from whichever service is current at that moment. Most accessors
 * create a new adapter on each call, while the PIN pad comes from PinPadImpl.getInstance. The
 * barcode scanner, custom service, IC card, LED, OLED, PSAM, RF card and safe-module accessors
 * return null, as does the inherited getBankCardReader.
 */
package com.dralero.cpay.midsdk.dev.adapter.cmb;

import com.dralero.cpay.midsdk.dev.adapter.BaseSDKDevManager;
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
import com.meldenix.deviceservice.aidl.IDeviceService;

/**
 * 招商SDK适配
 */
public class CmbSDKDevManager extends BaseSDKDevManager {

    /**
     * The shared manager, created on the first getInstance call and reused afterwards.
     */
    private static CmbSDKDevManager instance = null;
    private IDeviceService manager;

    public static CmbSDKDevManager getInstance(IDeviceService manager) {

        if (instance == null) {
            instance = new CmbSDKDevManager();
        }
        // Assigned outside the null check, so every call, including one with null, swaps the
        // service used by adapters created later.
        instance.manager = manager;
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get a manager; the base constructor still sets
     * the shared TAG.
     */
    private CmbSDKDevManager() {
    }

    @Override
    public ICardReaderDev getCardReaderDev() {
        // A new reader on each call, so each reader keeps its own listener and cached PBOC proxy.
        return new CardReaderImpl(manager);
    }

    @Override
    public IPinPadDev getPinPadDev() {
        // Unlike the other accessors, the PIN pad is obtained through its own getInstance with the
        // current service.
        return PinPadImpl.getInstance(manager);
    }

    @Override
    public IPrinterDev getPrinterDev() {
        return new PrinterDevImpl(manager);
    }

    @Override
    public IPbocService getPbocService() {
        return new PbocServiceImpl(manager);
    }

    @Override
    public ISystemService getSystemService() {
        return new SystemServiceImpl(manager);
    }

    @Override
    public ISerialPortDev getSerialPortDev() {
        return new SerialPortDevImpl(manager);
    }

    @Override
    public IScanner getScanner() {
        return new ScannerImpl(manager);
    }

    @Override
    public IBarCodeScanner getBarCodeScanner() {
        // Null means this vendor provides no such module; callers must check before using it.
        return null;
    }

    @Override
    public ICustomService getCustomService() {
        return null;
    }

    @Override
    public IIcCardDev getIcCardDev() {
        return null;
    }

    @Override
    public ILedDev getLedDev() {
        return null;
    }

    @Override
    public IOledDev getOledDev() {
        return null;
    }

    @Override
    public IPsamCardDev getPsamCardDev() {
        return null;
    }


    @Override
    public IRfCardDev getRfCardDev() {
        return null;
    }

    @Override
    public ISafeModel getSafeModel() {
        return null;
    }

}
