package com.dralero.cpay.midsdk.dev.define;

import com.dralero.cpay.midsdk.dev.define.serialport.DataReceiver;
import com.dralero.cpay.midsdk.dev.define.serialport.EnumRate;

public interface ISerialPortDev extends BaseInterface {
	String TAG = ISerialPortDev.class.getSimpleName();
	
	/**
	 * Action of the local broadcast sent by receiveFromBroadcast; the data goes in extra KEY_DATA
	 * as a byte array.
	 */
	String DATA_BROADCAST_ACTION = "action.broadcast.dev.SERIALPORT.RECEVIE";
	String KEY_DATA = "KEY_DATA";
	
	int MSG_RECEIVED_DATA = 0x201;
	int MSG_TIMEOUT = 0x202;
	int MSG_ERROR = 0x203;
	
	/**
	 * Returns nothing; openPort gives the same operation with a boolean result.
	 */
	void open(EnumRate rate);
	
	/**
	 * 打开串口
	 */
	boolean openPort(EnumRate rate);
	
	void close();
	
	boolean closePort();

	void send(byte[] data);
	
	/**
	 * Receives data in a pool thread.<br/>
	 * Caution: The result will be sent by the local broadcast. Please register the Broadcast Receiver to get the callback content. 
	 * @param timeout the receive timeout.
	 */
	void receiveFromBroadcast(int timeout);
	
	/**
	 * 非阻塞执行，启动串口接收监听，本方法会在线程池执行获取数据的操作，一旦获取成功，将通过回调返回获取的数据。
	 * @param timeout 超时时间
	 * @param on 监听器
	 */
	void receive(int timeout, DataReceiver on);
	
	/**
	 * 阻塞执行，本方法会使当前线程等待数据到来。请不要阻塞UI线程！
	 * @param timeout 超时时间
	 */
	byte[] receive(int timeout);
}
