package com.dralero.cpay.midsdk.dev.define.serialport;

/**
 * 数据接收器，用于串口监听接收到的数据回调显示
 */
public interface DataReceiver {
    /**
     * 数据接收
     */
    void onReceived(byte[] data);
}
