package com.dralero.cpay.midsdk.dev.define;

import android.content.Context;

import com.dralero.cpay.midsdk.dev.define.cont.AppUsageStats;
import com.dralero.cpay.midsdk.dev.define.cont.TrafficStats;
import com.dralero.cpay.midsdk.dev.define.system.APNBean;
import com.dralero.cpay.midsdk.dev.define.system.EnumHardDriverType;
import com.dralero.cpay.midsdk.dev.define.system.EnumLedColor;
import com.dralero.cpay.midsdk.dev.define.system.GlobalTouchListener;
import com.dralero.cpay.midsdk.dev.define.system.InstallStatusListener;

import java.util.List;

/**
 * Contract for the device-level system functions of the middle layer. Implementations bind it to a
 * specific terminal platform, so each method's behaviour depends on the platform behind it.
 */
public interface ISystemService extends BaseInterface {
    /**
     * Message codes for reporting install results. The two values must stay distinct so that a
     * handler can tell success from failure.
     */
    static final int MSG_INSTALL_FINIFSHED = 0x101;
    static final int MSG_INSTALL_FAILED = 0x102;
    /**
     * Log tag taken from the interface's simple name, giving "ISystemService".
     */
    final static String TAG = ISystemService.class.getSimpleName();

    /**
     * 蜂鸣
     *
     * @param context
     * @param type
     */
    void beep(Context context, int type);

    /**
     * 重启系统
     */
    void reboot();

    /**
     * @return 终端序号
     */
    String getTerminalSn();

    /**
     * 获取密码键盘序列号
     *
     * @param platform
     * @return 密码键盘序列号
     */
    String getPinPadSN(int platform);

    /**
     * 获取密码键盘序列号
     *
     * @return 密码键盘序列号
     */
    String getPinPadSN();

    /**
     * 获取特殊设备的密码键盘SN号
     *
     * @param slot_no
     * @param pinpad_tag
     * @return
     */
    String getSpecialPinPadSn(int slot_no, int pinpad_tag);

    /**
     * @return 交易流水号
     */
    String getTraceNo();

    /**
     * 设置LED灯
     *
     * @param color   {@link EnumLedColor}
     * @param light
     * @param consume
     */
    void setLed(EnumLedColor color, int light, int consume);

    /**
     * 获取IMEI
     *
     * @return IMEI字符串
     */
    String getIMEI();

    /**
     * 获取SIM卡的IMSI号码
     *
     * @return IMSI字符串
     */
    String getIMSI();

    /**
     * 获取制造商信息
     *
     * @return 制造商字符串
     */
    String getManufactureName();

    /**
     * 获取机器型号
     *
     * @return 机器型号字符串
     */
    String getModel();

    /**
     * 返回ROOT信息
     *
     * @return rooted 返回true，未ROOT返回false
     */
    boolean isRoot();

    /**
     * 获取SDK版本号
     *
     * @return SDK版本字符串
     */
    String getSDKVersion();

    /**
     * Returns the model string used for the union-pay side, which is separate from getModel().
     */
    String getUnionModel();

    /**
     * 获取银联支付license no
     *
     * @return
     */
    String getUnionPayLicenseNo();

    /**
     * 获取android os版本号
     *
     * @return 版本号字符串
     */
    String getAndroidOSVersion();

    /**
     * 获取android rom 版本号
     *
     * @return 版本号字符串
     */
    String getAndroidRomVersion();

    /**
     * 获取硬件序列号
     *
     * @return 硬件序列号字符串
     */
    String getHardWareSN();

    /**
     * 获取硬件厂商代码
     *
     * @return 厂商代码
     */
    String getVendorCode();

    /**
     * @return PSAM卡号
     */
    String getPsamCardNo();

    /**
     * @return 中间层版本
     */
    String getCpayMidLayerVersion();

    /**
     * @return 获取当前IP地址
     */
    String getIpAddr();

    /**
     * @return 获取当前的mac地址
     */
    String getMacAddr();

    /**
     * 卸载USB存储
     *
     * @return 成功返回true，失败返回false
     */
    boolean unmountUSB();

    /**
     * 挂载USB存储
     *
     * @return 成功返回true，失败返回false
     */
    boolean mountUSB();

    /**
     * 执行调试命令
     *
     * @param command 调试命令
     * @return 成功返回true，失败返回false
     */
    boolean executeCmd(String command);

    /**
     * 设置硬件驱动
     * @param path 驱动路径
     */
    void updateDriver(String path);

    /**
     * 添加全局触摸事件监听器
     * @param l GlobalTouchListener
     */
    void addGlobalTouchListener(GlobalTouchListener l);

    /**
     * 移除全局触摸事件监听器
     * @param l GlobalTouchListener
     */
    void removeGlobalTouchListener(GlobalTouchListener l);

    /**
     * 弹出钱箱
     *
     * @return 打开成功返回true，失败返回false
     */
    boolean popCashBox();

    /**
     * 更新硬件驱动
     * @param type see class：EnumHardDriverType
     */
    void updateHardDriver(EnumHardDriverType type);

    /**
     * 关闭USB HID
     */
    void closeHID();

    /**
     * 打开USB HID
     */
    void openHID();

    /**
     * 安装软件
     * @param apkPath the apkPath
     * @param listener the InstallStatusListener
     */
    void silentInstall(String apkPath, InstallStatusListener listener);

    /**
     * 卸载软件
     * @param packageName package
     * @param listener InstallStatusListener
     */
    void silentUninstall(String packageName, InstallStatusListener listener);

    /**
     * 获取某个app程序的使用统计信息
     * @param packageName
     * @return
     */
    List<AppUsageStats> getAppUsageStats(String packageName);

    /**
     * 获取流量使用情况
     * @param startDate 统计开始日期
     * @param endDate 统计结束日期
     * @return
     */
    TrafficStats getTrafficStats(String startDate, String endDate);

    /**
     * 获取设备状态
     *
     * @param type 参考ConstDeviceType
     * @return
     */
    int getDeviceStatus(int type);

    /**
     * 获取APN的ID
     *
     * @return
     */
    int[] getAPNids(String apn);


    /**
     * 获取当前APN的信息
     *
     * @return
     */
    APNBean getDefaultAPN();


    /**
     * 设置APN
     *
     * @param id
     * @return
     */
    boolean setAPN(int id);


    /**
     * 增加APN
     *
     * @param name    名称
     * @param broker  运营商
     * @param operate 运营商名字
     * @return 添加结果
     */
    boolean addAPN(String name, String broker, String operate);

    /**
     * 添加apn
     * @param bean 待添加的apn
     * @return 添加结果
     */
    boolean addAPN(APNBean bean);


    /**
     * 根据id删除APN
     *
     * @param id APN的id
     * @return 成功返回true
     */
    boolean deleteAPN(int id);

    /**
     * 读取存储日志
     *
     * @param address
     * @param storage_name
     * @param offset
     * @return
     */
    String readStorageLog(int address, String storage_name, int offset);


    /**
     * 更新系统时间
     * @param timeZone
     * @return
     */
    boolean updateSysTime(String timeZone);

    /**
     * 读取中间层模块版本号
     *
     * @return
     */
    String readMidVer();

    /**
     * 读取M3版本
     * @return
     */
    String readM3Ver();

    /**
     * 读取K21版本
     * @return
     */
    String readK21Ver();

    /**
     * 读取系统版本
     * @return
     */
    String readSysVer();

    /**
     * 读取基础层 SDK版本
     *
     * @return
     */
    String readBaseSdkVer();

    /**
     * 读取EMV 内核模块版本
     *
     * @return
     */
    String readEmvVer();

    /**
     * 读取SDK 版本号
     *
     * @return
     */
    String readSDKVer();


    /**
     * 禁用/启用 虚拟键NavigationBar
     *
     * @param enable true：显示，反之隐藏
     * @return 成功返回true，失败为否
     */
    boolean enableHomeKey(boolean enable);


    /**
     * 禁用/启用 StatusBar
     *
     * @param enable true：显示，反之隐藏
     * @return 成功返回true，失败为否
     */
    boolean enableStatusBar(boolean enable);

    boolean closeWifi();

    boolean openWifi();
}
