package com.meldenix.deviceservice.aidl.pinpad;

/**
 * 输入参数:macMode.
 */
public interface MacMode {
    /**
     * <p>算法 ISO 9797。</p>
     * <p>算法 MAC_AP。</p>
     * <p>与密钥类型不相匹配，该参数被忽略。</p>
     */
    int MAC_ALG_ISO9797 = 0x00;

    /**
     * <p>算法 AES_MAC。</p>
     */
    int MAC_ALG_AES = 0x01;

    /**
     * <p>算法 1.算法 MAC_TC_CBC。</p>
     * <p>  2.算法 MAC_METHOD3。</p>
     * <p>该参数仅用户与密钥管理系统 KSS 直接进行数据传送时使用，参见 IFSF。</p>
     */
    int MAC_ALG_TDES_CBC = 0x02;

    /**
     * <p>算法 SM4_MAC</p>
     */
    int MAC_ALG_SM4 = 0x03;
}
