package com.meldenix.deviceservice.aidl.pinpad;

/**
 * Numeric result codes; the values are mixed decimal and hex, so check new codes against all
 * existing ones, for example ERROR_INVALID_ARGUMENT 33 equals 0x21.
 */
public interface ErrorCode {

    /**
     * 操作超时。
     */
    int ERROR_TIME_OUT = 35;

    /**
     * 错误：该操作不被支持。
     */
    int ERROR_UNSUPPORTED_FUNC = 37;

    /**
     * 无此密钥。
     */
    int ERROR_NO_SUCH_KEY = 39;

    /**
     * 通用的错误码，表明由于外部原因造成返回值错误。
     */
    int ERROR_ABOLISH = 0x1B;


    /**
     *  <p>错误：表示mTargetKeyHandle参数中的值不对，可能是主密钥未安装，也可能是句柄数组从0开始算起而不是1开始算起。</p>
     *  <p></p>
     *  <p>错误：表示填写的 keyMeta 的 keyUsage 不合法。</p>
     */
    int ERROR_INVALID_ARGUMENT = 33;


    /**
     * 输入错误：OPOS：通信超时。
     */
    int EXTEND_ERR_INPUT_COMM_ERR = 0xff02;

    /**
     * 输入错误：其它未说明原因的错误。
     */
    int EXTEND_ERR_INPUT_UNKNOWN = 0xff03;
    /**
     *      <p>通信错误：AP设备与USB Key之间通信出错 </p>
     *      <p></p>
     *      <p>通信错误：通过云通道构造信息包(Msg2)失败</p>
     *      <p></p>
     *      <p>错误：通信错误</p>
     *      <p></p>
     *      通信错误：AP设备与 Serval 之间通信出错
     */
    int ERROR_COMM_ERR = 0x24;

    /**
     * 该SessionMode对应的KAP正在使用，不能Abolish。
     */
    int ERROR_WRONG_KAP_MODE = 0x40;


    /**
     * KAP正在使用的错误码。
     */
    int ERROR_BAD_STATUS = 46;

    /**
     * <p>错误：该keyHandle对应的密钥没有KCV，没有参与计算。</p>
     */
    int ERROR_KCV = 0x55;

    /**
     * <p>错误：该 keyHandle 对应的密钥已经存在。</p>
     */
    int ERROR_KAP_ALREADY_EXIST = 0x33;

    /**
     * <p>错误：该 keyHandle 未安装，不能执行导出。</p>
     */
    int ERROR_NO_SUCH_KAP = 0x32;

    /**
     * <p>使用了该KeyHandle的密码键盘未安装。</p>
     */
    int INVALID_KEY_HANDLE = 0x31;

    /**
     * 无此密码键盘。
     */
    int ERROR_NO_SUCH_PINPAD = 32;

    /**
     * <p>错误：未找到证书。</p>
     */
    int ERROR_NOT_CERT = 0x80;

}
