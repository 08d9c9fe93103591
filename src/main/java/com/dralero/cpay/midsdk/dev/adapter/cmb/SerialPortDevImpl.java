/*
 * Wraps a remote serial port service as the SDK serial port and always uses the device named COM1.
 * Every operation reaches the port through port(), which binds lazily and throws a RemoteException
 * when no port is available. Each method then turns that exception into its own failure result: a
 * warning log, false, or null.
 */
package com.dralero.cpay.midsdk.dev.adapter.cmb;

import android.os.Bundle;
import android.os.RemoteException;

import com.dralero.cpay.midsdk.dev.common.utils.HexUtils;
import com.dralero.cpay.midsdk.dev.define.AbsSerialPortDev;
import com.dralero.cpay.midsdk.dev.define.serialport.EnumRate;
import com.meldenix.deviceservice.aidl.IDeviceService;
import com.meldenix.deviceservice.aidl.serialport.ISerialPort;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * <pre>
 * Desc:	串口接口实现
 * </pre>
 */
class SerialPortDevImpl extends AbsSerialPortDev {
    private IDeviceService devManager;

    private ISerialPort serialPort;

    public SerialPortDevImpl(IDeviceService devService) {
        this.devManager = devService;
        try {
            Bundle bundle = new Bundle();
            // Always binds COM1; if this throws, serialPort stays null and binding is tried again on
            // the next port call.
            bundle.putString("deviceName", "COM1");
            serialPort = ISerialPort.Stub.asInterface(devService.getSerialPort(bundle));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private SerialPortDevImpl() {
    }

    /**
     * Reuses the cached port; otherwise it binds again and turns a null proxy into a
     * RemoteException, so callers take their normal failure path.
     */
    private ISerialPort port() throws RemoteException {
        if (serialPort == null) {
            Bundle bundle = new Bundle();
            bundle.putString("deviceName", "COM1");
            serialPort = ISerialPort.Stub.asInterface(devManager.getSerialPort(bundle));
            if (serialPort == null) {
                throw new RemoteException("serial port unavailable");
            }
        }
        return serialPort;
    }

    @Override
    public void open(EnumRate rate) {
        // A null rate returns before the port is touched.
        if (rate == null) {
            logger.warn(TAG, "打开失败，波特率为空");
            return;
        }
        logger.info(TAG, "打开串口设备==>" + rate.getValue());
        try {
            port().open();
        } catch (RemoteException e) {
            logger.warn(TAG, "打开失败，" + e.toString());
        }
    }

    @Override
    public void close() {
        logger.info(TAG, "关闭串口设备");
        try {
            // The inherited receiver is released before the port closes.
            releaseOldReceiver();
            port().close();
        } catch (RemoteException e) {
            logger.warn(TAG, "关闭失败，" + e.toString());
        }
    }

    @Override
    public boolean openPort(EnumRate rate) {
        try {
            // Returns the service's own open result, and false when binding fails.
            return port().open();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean closePort() {
        try {
            return port().close();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void send(byte[] b) {
        logger.debug(TAG, "串口发送数据==>"
                + (b == null ? "null" : HexUtils.bytesToHexString(b)));
        try {
            // Writes with a fixed timeout of 1000, whatever the input.
            port().write(b, 1000);
        } catch (RemoteException e) {
            logger.warn(TAG, "发送数据失败，" + e.toString());
        }
    }

    @Override
    public byte[] receive(int timeout) {
        try {
            int ret;
            // Reads in 1024-byte chunks and keeps reading while a read fills the buffer. For
            // example, 2500 waiting bytes arrive as 1024, 1024 and 452 and come back as one
            // 2500-byte array. If exactly 1024 bytes were waiting, one more read waits up to the
            // timeout.
            byte[] buff = new byte[1024];
            ByteArrayOutputStream arrayOut = new ByteArrayOutputStream();
            // 读满缓冲区时继续读取
            do {
                ret = port().read(buff, timeout);
                if (ret > 0) {
                    byte[] arrayTmp = new byte[ret];
                    System.arraycopy(buff, 0, arrayTmp, 0, ret);
                    try {
                        arrayOut.write(arrayTmp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } while (ret == 1024);
            // Returns null, not an empty array, when nothing was read or the remote call failed.
            if (arrayOut.size() > 0) {
                return arrayOut.toByteArray();
            }
        } catch (RemoteException e) {
            logger.warn(TAG, "接收数据失败，" + e.toString());
        }
        return null;
    }

}
