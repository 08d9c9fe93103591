/*
 * Base class for serial-port devices that supplies default port open and close results and a
 * background receive loop. receive and receiveFromBroadcast first cancel any running task through
 * releaseOldReceiver, then start an AsyncReceiveTask on the thread pool. That task repeatedly
 * calls this device's blocking receive(int). Each non-null chunk is handed on the main thread to
 * the given DataReceiver, or to a local broadcast when no receiver is set. receiveTask holds at
 * most one task at a time.
 */
package com.dralero.cpay.midsdk.dev.define;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.common.utils.HexUtils;
import com.dralero.cpay.midsdk.dev.define.serialport.DataReceiver;
import com.dralero.cpay.midsdk.dev.define.serialport.EnumRate;

public abstract class AbsSerialPortDev implements ISerialPortDev {
	
	
	protected AbsSerialPortDev() {
		
	}
	
	@Override
	public boolean openPort(EnumRate rate) {
		// Default result; a subclass that can really open a port overrides this.
		return false;
	}

	@Override
	public boolean closePort() {
		return false;
	}
	
	/**
	 * The single active task; each receive call replaces it, and releaseOldReceiver sets it to
	 * null.
	 */
	protected AsyncReceiveTask receiveTask;
	
	
	@Override
	public void receiveFromBroadcast(int timeout) {
		releaseOldReceiver();
		// A null receiver makes the task send every chunk by local broadcast.
		receiveTask = new AsyncReceiveTask(timeout, this, null);
		receiveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	@Override
	public void receive(int timeout, DataReceiver mReceiver) {
		// Unlike receiveFromBroadcast, a null receiver here is rejected and does not fall back to
		// the broadcast.
		if (mReceiver == null) {
			logger.warn(TAG, "接收数据失败，数据接收器为空");
			return;
		}
		releaseOldReceiver();
		receiveTask = new AsyncReceiveTask(timeout, this, mReceiver);
		receiveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
    /**
     * 如果已经有数据接收任务，则执行释放操作
     */
    protected void releaseOldReceiver() {
    	// A task that is already cancelled is only dropped. Otherwise interrupt() clears the loop
    	// flag and references, and cancel(true) marks the task cancelled.
    	if (receiveTask != null && !receiveTask.isCancelled()) {
			logger.info(TAG, "cancel the last receive task >>> " + receiveTask.toString());
    		receiveTask.interrupt();
    		receiveTask.cancel(true);
    	}
    	receiveTask = null;
    }
    
    
    /**
     * Stops the loop but keeps the reference, so a later releaseOldReceiver still finds the task
     * uncancelled and cancels it.
     */
    protected void pauseReceive() {
    	if (receiveTask != null) {
    		receiveTask.interrupt();
    	}
    }
	
	/**
	 * 异步数据接收任务
	 *
	 */
	protected static class AsyncReceiveTask extends AsyncTask<Void, byte[], Void> {
		private DataReceiver receiver;
		private ISerialPortDev dev;
		private int timeout;
		/**
		 * Written by interrupt() from another thread while the loop reads it; the field is
		 * volatile so the loop sees the change.
		 */
		private volatile boolean onReceiving;
		
		/**
		 * dev must be non-null. The receiver may be null, which selects broadcast delivery.
		 */
		public AsyncReceiveTask(int timeout, ISerialPortDev dev, DataReceiver mReceiver) {
			this.timeout = timeout;
			this.dev = dev;
			this.receiver = mReceiver;
			if (this.dev == null) {
				throw new IllegalArgumentException("Arguments cannot be null");
			}
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			onReceiving = true;
			// Both stop conditions are checked only between calls, so a stop takes effect once the
			// current receive(timeout) returns.
			while (onReceiving && !isCancelled()) {
				// local copy: interrupt() may clear the field from another thread
				ISerialPortDev dev = this.dev;
				if (dev != null) {
					byte[] data = dev.receive(timeout);
					// Null results are skipped and the loop calls receive again.
					if ((data != null)) {
						logger.info(TAG , "Received >>> " + HexUtils.bytesToHexString(data));
						// publishProgress passes the chunk to onProgressUpdate on the main thread.
						publishProgress(data);
					}
				}
			}
			return null;
		}
		
		
		@Override
		protected void onProgressUpdate(byte[]... values) {
			super.onProgressUpdate(values);
			if (values == null || values.length <= 0) {
				return;
			}
			
			
			// Read once into a local, because interrupt() may null the field at the same time.
			DataReceiver receiver = this.receiver;
			if (receiver != null) {
				receiver.onReceived(values[0]);
			} else {
				DeviceFactory.getInstance();
		    	Context context = DeviceFactory.getContext();
		    	// Without a context the chunk is dropped.
		    	if (context != null) {
		    		Intent bcIntent = new Intent(DATA_BROADCAST_ACTION);
		    		// Listeners registered with LocalBroadcastManager in this process read the
		    		// bytes under KEY_DATA.
		    		bcIntent.putExtra(KEY_DATA, values[0]);
		    		LocalBroadcastManager.getInstance(context).sendBroadcast(bcIntent);
		    		logger.info(TAG, "Receiver is null, send data by local broadcast");
		    	}
			}
		}
		
		public void interrupt() {
			this.onReceiving = false;
			this.receiver = null;
			this.dev = null;
		}
	}
	
}
