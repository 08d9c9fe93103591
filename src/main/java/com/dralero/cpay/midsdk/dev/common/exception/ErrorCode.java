/*
 * Integer error codes for the SDK: negative values for unknown or undefined errors, 0x1xx for
 * general failures, and a nested class holding printer codes at 0x2xx.
 */
package com.dralero.cpay.midsdk.dev.common.exception;

public class ErrorCode {

    public static final int ERR_UNKNOWN = -1;
    /** 未定义 */
    public static final int ERR_UNDEFINED = -2;
    /** 远程服务出错 */
    public static final int ERR_REMOTE_EXP = 0x100;
    /** 参数错误 */
    public static final int ERR_PARAMS_ERROR = 0x101;
    /** 文件不存在 */
    public static final int ERR_FILE_NOT_EXISTS = 0x102;
    /** 应用程序没有安装 */
    public static final int ERR_APP_NOT_INSTALLED = 0x103;


    public static class PRINTER_ERROR{
        public static final int ERR_NO_PAPER = 0x201;
    }


    public static class PINPAD_ERROR{

    }
}
