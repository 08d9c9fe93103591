package com.meldenix.deviceservice.aidl.pboc;

/**
 * 异常码信息
 *
 */
public interface ErrorCode {
    /**
     * 驱动为空
     */
    int ERROR_NULL_DRIVER = 5;

    /**
     * @see ErrorCode#SERVICE_CRASH
     */
    int ERROR_SERVICE_CRASH = 4;

    /**
     * 读磁道错误
     */
    int ERROR_READ_TRACK = 3;

    /**
     * 读序列号错误
     */
    int ERROR_READ_SN = 2;

    /**
     * 检测卡错误
     */
    int ERROR_DETECT_CARD = 1;

    /**
     * 成功
     */
    int ERROR_NONE = 0;

    /**
     * 服务崩溃
     */
    int SERVICE_CRASH = 99;
    /**
     * 请求操作失败
     */
    int REQUEST_EXCEPTION = 100;
    /**
     * 功能不支持
     */
    int ERROR_NOT_SUPPORT = 0x10;
}
