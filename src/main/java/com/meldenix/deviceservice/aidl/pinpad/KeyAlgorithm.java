package com.meldenix.deviceservice.aidl.pinpad;

/**
 * 输入参数:keyAlgorithm.
 */

public interface KeyAlgorithm {
    /**
     * <p>DEA 密钥。</p>
     * <p>算法缺省。</p>
     */
    char KA_DEA = 'D';

    /**
     * <p>3DEA 密钥。</p>
     * <p>算法 TDEA。</p>
     */
    char KA_TDEA = 'T';

    /**
     * <p>AES 密钥。</p>
     * <p>算法 AES_1G。</p>
     */
    char KA_AES = 'A';

    /**
     * RSA密钥。
     */
    char KA_RSA = 'R';

    /**
     * HMAC key.
     * <p>算法 HMAC_SHA_1。</p>
     */
    char KA_HMAC_SHA_1 = 'H';

    /**
     * Elliptic Curve key for key exchange and elliptic signature.
     */
    char KA_ELLIPTIC_CURVE = 'E';

    /**
     * SM4 key.
     * <p>算法 SM4</p>
     */
    char KA_SM4 = 'M';

    /**
     * DSA密钥。
     */
    char KA_DSA = 'S';
}
