/*
 * Two flags choosing whether KMS or the client judges key validity.
 */
package com.meldenix.deviceservice.aidl.pinpad;

public interface LRKMode {

    /**
     * 由KMS自动判断密钥是否合法，且此模式下不能进行超级用户鉴别。
     */
    int LRKM_HANDLE_DECIDE_BY_KMS = 0x00;

    /**
     * 由客户端判断合法性。
     */
    int LRKM_HANDLE_DECIDE_BY_USER = 0x01;
}
