/*
 * Exposes device information and a few system switches by forwarding calls to an IDeviceManager
 * binder obtained from the IDeviceService passed in. The proxy is fetched in the constructor and
 * cached in sysService. getSysService fetches it again whenever the field is still null, so a
 * service that was unreachable at construction can be picked up later. Each forwarding method
 * catches RemoteException, prints the trace and returns a fixed fallback instead of throwing, so
 * callers see "", null or false rather than an error. Methods with an empty body or a constant
 * return make no remote call at all.
 */
package com.dralero.cpay.midsdk.dev.adapter.cmb;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.dralero.cpay.midsdk.dev.define.AbsSystemService;
import com.dralero.cpay.midsdk.dev.define.system.EnumHardDriverType;
import com.dralero.cpay.midsdk.dev.define.system.GlobalTouchListener;
import com.dralero.cpay.midsdk.dev.define.system.InstallStatusListener;
import com.meldenix.deviceservice.aidl.IDeviceService;
import com.meldenix.deviceservice.aidl.deviceinfo.IDeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc   : 该类用以实现特殊的系统功能
 * </pre>
 */

class SystemServiceImpl extends AbsSystemService {

    /**
     * Kept after construction because getSysService asks it for the device-manager binder again
     * whenever the cached proxy is null.
     */
    private IDeviceService devManager;
    /**
     * Cached proxy shared by every forwarding method. It is null until a getDeviceManager call
     * succeeds, and after that it is reused without checking again.
     */
    private IDeviceManager sysService;

    @Override
    public void reboot() {

    }

    /**
     * Wraps the binder returned by the device service; every delegating method below goes
     * through getSysService, which fetches it again if getDeviceManager threw here.
     */
    public SystemServiceImpl(IDeviceService service) {
        this.devManager = service;
        try {
            sysService = IDeviceManager.Stub.asInterface(devManager.getDeviceManager());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A RemoteException from this fetch is not caught here. It reaches the caller's catch block,
     * the field stays null, and the next call tries again.
     */
    private IDeviceManager getSysService() throws RemoteException {
        if (sysService == null) {
            sysService = IDeviceManager.Stub.asInterface(devManager.getDeviceManager());
        }
        return sysService;
    }

    /**
     * 获取厂商名称
     *
     * @return
     */
    @Override
    public String getManufactureName() {
        try{
            // Device info is requested again on every call, so getModel, getIMSI, getIMEI and
            // getTerminalSn each send their own getDeviceInfo request.
            return getSysService().getDeviceInfo().getManufacture();
        } catch (RemoteException e){
            e.printStackTrace();
        }
        // On remote failure this returns an empty string, as do getModel, getIMSI, getIMEI and
        // getUnionPayLicenseNo. getTerminalSn, getTraceNo and the version readers return null
        // instead, so callers must handle both forms.
        return "";
    }

    /**
     * 获取机型
     *
     * @return
     */
    @Override
    public String getModel() {
        try{
            return getSysService().getDeviceInfo().getModel();
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取IMSI
     *
     * @return
     */
    @Override
    public String getIMSI() {
        try{
            return getSysService().getDeviceInfo().getIMSI();
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取IMEI
     *
     * @return
     */
    @Override
    public String getIMEI() {
        try{
            return getSysService().getDeviceInfo().getIMEI();
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return "";
    }
	
    /**
     * 更新设备系统时间
     * @param dateTime          系统时间, 格式为"yyyyMMddHHmmss"
     * @examples updateSysTime("20170526101010");
     * @return
     */
    @Override
    public boolean updateSysTime(String dateTime) {
        try {
            // Splits "yyyyMMddHHmmss" into date and time: "20170526101010" gives "20170526" and
            // "101010". Characters after index 14 are ignored. A shorter string throws
            // StringIndexOutOfBoundsException and null throws NullPointerException; neither is
            // caught here, since only RemoteException is.
            String date = dateTime.substring(0, 8);
            String time = dateTime.substring(8, 14);
            // The boolean is whatever the service reports; false is also returned when the call
            // itself fails.
            return getSysService().updateSystemDatetime(date, time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
	/**
     * 获取终端序列号
     *
     * @return
     */
    @Override
    public String getTerminalSn() {
        try {
            return getSysService().getDeviceInfo().getSerialNo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Unlike the other identity getters, failure yields null here, not "".
        return null;
    }


    
	/**
     * 读取EMV版本
     *
     * @return
     */
    @Override
    public String readEmvVer() {
        // The module list holds a single name, and the returned Bundle is read under that same
        // name. A null Bundle, a missing key or a remote failure all give null.
        List<String> list = new ArrayList<String>();
        list.add("libEMV");
        try {
            Bundle b = getSysService().getSystemModulesVersion(list);
            if (b != null) {
                return b.getString("libEMV");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

	/**
     * 读取K21版本
     *
     * @return
     */
    @Override
    public String readK21Ver() {
        List<String> list = new ArrayList<String>();
        // Same lookup pattern as readEmvVer, with "s-module" as both the request entry and the
        // result key.
        list.add("s-module");
        try {
            Bundle b = getSysService().getSystemModulesVersion(list);
            if (b != null) {
                return b.getString("s-module");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
	
    /**
     * 设置状态栏是否展示
     * @param isShow true,显示状态栏;false,隐藏状态栏
     *
     * @return
     */
    @Override
    public boolean enableStatusBar(boolean isShow) {
        // The service takes its switches as Bundle entries. Each call here sends a single flag,
        // enableHomeKey does the same with "HOMEKEY", and a failed call returns false.
        Bundle bundle = new Bundle();
        bundle.putBoolean("STATUSBARKEY", isShow);
        try {
            return getSysService().setSystemFunction(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置Home按键是否可用
     * @param isEnable true,Home按键可用;false, Home按键不可用
     *
     * @return
     */
    @Override
    public boolean enableHomeKey(boolean isEnable) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("HOMEKEY", isEnable);
        try {
            return getSysService().setSystemFunction(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取机器是否已被ROOT
     *
     * @return
     */
    @Override
    public boolean isRoot() {
        // A failed remote call reports true, so an unknown root state is treated as rooted.
        try {
            return getSysService().isRoot();
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return true;
    }

	/**
     * 获取银联签购单编号
     *
     * @return
     */
    @Override
    public String getUnionPayLicenseNo() {
        try {
            // Failure returns "", not null.
            return getSysService().getUnionSn();
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return "";
    }
	
	/**
     * 添加全局触摸监听
     *
     * @param globalTouchListener
     */
    @Override
    public void addGlobalTouchListener(GlobalTouchListener globalTouchListener) {
    	
    }

    /**
     * 移除全局触摸监听
     *
     * @param globalTouchListener
     */
    @Override
    public void removeGlobalTouchListener(GlobalTouchListener globalTouchListener) {

    }

    /**
     * 静默安装
     *
     * @param filePath        应用路径
     */
    @Override
    public void silentInstall(String filePath, InstallStatusListener listener) {

    }

    /**
     * 静默卸载
     *
     * @param packageName
     * @param listener
     */
    @Override
    public void silentUninstall(String packageName, InstallStatusListener listener) {

    }
    /**
     * 关闭wifi功能
     *
     * @return
     */
    @Override
    public boolean closeWifi() {
        return false;
    }

    /**
     * 打开wifi功能
     *
     * @return
     */
    @Override
    public boolean openWifi() {
        return false;
    }
    
    /**
     * 更新硬件驱动
     */
    @Override
    public void updateHardDriver(EnumHardDriverType type) {
        
    }

    /**
     * 获取终端交易流水号
     * @return
     */
    @Override
    public String getTraceNo() {
        try {
            // The trace number comes from the service's countTrace call; a failed call returns
            // null.
            return getSysService().countTrace();
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String readMidVer() {
        return null;
    }
    /**
     * 获得终端Mac地址
     * @return
     */
    @Override
    public String getMacAddr() {
        return null;
    }

    /**
     * 获取终端Ip地址
     *
     * @return
     */
    @Override
    public String getIpAddr() {
        return null;
    }

    /**
     * 获取SDK版本
     *
     * @return
     */
    @Override
    public String readSDKVer() {
        return null;
    }

    @Override
    public String readM3Ver() {
        return null;
    }

    @Override
    public String readBaseSdkVer() {
        return null;
    }

    /**
     * 获取PPS密码键盘序列号
     *
     * @return
     */
    @Override
    public String getPinPadSN() {
        return null;
    }

    /**
     * 获取PPS密码键盘序列号
     * @param flag
     * @return
     */
    @Override
    public String getPinPadSN(int flag) {
        return null;
    }

    /**
     * 获取PSAM卡号
     *
     * @return
     */
    @Override
    public String getPsamCardNo() {
        return null;
    }

    @Override
    public String getSpecialPinPadSn(int i, int i2) {
        return null;
    }

    /**
     * 读取错误日志
     * @param i
     * @param prefix
     * @param count
     *
     * @return
     */
    @Override
    public String readStorageLog(int i, String prefix, int count) {
        return null;
    }

    /**
     * 读取配置文件版本
     * @return
     */
    @Override
    public String readSysVer() {
        return null;
    }

    /**
     * 简单的蜂鸣
     * @param count   蜂鸣次数
     */
    @Override
    public void beep(Context context, int count) {

    }

    /**
     * HID开启
     */
    @Override
    public void openHID() {

    }

    /**
     * HID关闭
     */
    @Override
    public void closeHID() {

    }

    /**
     * 执行指令
     * @param command 指令内容
     * @return
     */
    @Override
    public boolean executeCmd(String command) {
        return false;
    }

    /**
     * 挂载USB
     * @return
     */
    @Override
    public boolean mountUSB() {
        return false;
    }

    /**
     * 解除挂载USB
     * @return
     */
    @Override
    public boolean unmountUSB() {
        return false;
    }
}
