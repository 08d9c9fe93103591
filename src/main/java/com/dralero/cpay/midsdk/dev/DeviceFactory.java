/*
 * Keeps one shared factory whose creation starts an asynchronous bind to the device service named
 * by the SDK type's action and package. When the connection arrives the binder is wrapped as
 * IDeviceService and turned into the CMB adapter; until then, and after a disconnect, the device
 * getters throw IllegalStateException. release unbinds and drops the shared instance, so the next
 * getInstance binds again. Callers must wait for the connection after the first getInstance before
 * asking for devices.
 */
package com.dralero.cpay.midsdk.dev;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dralero.cpay.midsdk.dev.adapter.BaseSDKDevManager;
import com.dralero.cpay.midsdk.dev.adapter.cmb.CmbSDKDevManager;
import com.dralero.cpay.midsdk.dev.common.utils.PrivateLogger;
import com.dralero.cpay.midsdk.dev.define.IPrinterDev;
import com.meldenix.deviceservice.aidl.IDeviceService;
import com.zenlenix.App;

/**
 * 设备工厂：绑定设备服务，并通过对应SDK的适配器提供各设备。
 * 第一次 {@link #getInstance()} 时绑定服务（异步），服务连接之后才能取到设备。
 */
public class DeviceFactory {

    private static final String TAG = DeviceFactory.class.getSimpleName();

    private static PrivateLogger logger = PrivateLogger.getDefaultInstance();

    /**
     * 当前使用的SDK类型
     */
    private static EnumSDKType sdkType = EnumSDKType.CMB_SDK;

    /**
     * Read and written under the class lock, in getInstance and release.
     */
    private static DeviceFactory instance;

    /**
     * 服务连接后的适配器，未连接时为空
     */
    private BaseSDKDevManager devManager;

    /**
     * True only while the system accepted the bind; the adapter is set only when it is true, and
     * release unbinds only when it is true.
     */
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IDeviceService deviceService = IDeviceService.Stub.asInterface(service);
            if (bound && deviceService != null) {
                devManager = CmbSDKDevManager.getInstance(deviceService);
                logger.info(TAG, "设备服务已连接：" + name);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With BIND_AUTO_CREATE the system may reconnect later, and onServiceConnected then
            // sets the adapter again.
            devManager = null;
            logger.warn(TAG, "设备服务已断开：" + name);
        }
    };

    private DeviceFactory() {
    }

    public static synchronized DeviceFactory getInstance() {
        if (instance == null) {
            instance = new DeviceFactory();
            // bindService returns before the connection exists, so devManager is still null when
            // this call returns.
            instance.bindService();
        }
        return instance;
    }

    /**
     * 应用上下文，取自应用
     */
    public static Context getContext() {
        // Null before the application has set its context; binding is then skipped, and since the
        // instance is kept, getInstance does not try again until release.
        return App.appContext == null ? null : App.appContext.getApplicationContext();
    }

    public static EnumSDKType getSdkType() {
        return sdkType;
    }

    private void bindService() {
        Context ctx = getContext();
        if (ctx == null) {
            logger.warn(TAG, "绑定设备服务失败，Context为空");
            return;
        }
        Intent intent = new Intent(sdkType.getServiceAction());
        intent.setPackage(sdkType.getPackageName());
        // False means the service could not be found or bound, and no connection callback will
        // come.
        bound = ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        logger.info(TAG, "绑定设备服务：" + sdkType.getPackageName() + "，" + bound);
    }

    /**
     * 获取打印机设备
     *
     * @throws IllegalStateException 设备服务尚未连接
     */
    public IPrinterDev getPrinterDev() {
        if (devManager == null) {
            throw new IllegalStateException("Device service " + sdkType.getPackageName() + " is not connected");
        }
        return devManager.getPrinterDev();
    }

    /**
     * 获取已连接SDK的设备适配器：读卡器、密码键盘、PBOC、扫码、串口、系统服务等设备由它取得
     *
     * @throws IllegalStateException 设备服务尚未连接
     */
    public BaseSDKDevManager getDevManager() {
        if (devManager == null) {
            throw new IllegalStateException("Device service " + sdkType.getPackageName() + " is not connected");
        }
        return devManager;
    }

    /**
     * 解绑设备服务；下次 {@link #getInstance()} 会重新绑定。未绑定时不做任何事。
     */
    public void release() {
        synchronized (DeviceFactory.class) {
            // Only the instance that is current is cleared, so releasing an older factory does not
            // drop a newer one.
            if (instance == this) {
                instance = null;
            }
        }
        devManager = null;
        if (bound) {
            bound = false;
            // Unbinding does not call onServiceDisconnected, which is why devManager is cleared
            // above.
            getContext().unbindService(connection);
        }
    }
}
