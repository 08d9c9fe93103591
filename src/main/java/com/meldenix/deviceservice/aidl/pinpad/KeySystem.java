package com.meldenix.deviceservice.aidl.pinpad;

/**
 * 输入参数:keySysID.
 */
public interface KeySystem {
    /**
     * Master/session key.
     */
    int KS_MKSK = 0x00;

    /**
     * DUKPT.
     */
    int KS_DUKPT = 0x01;

    /**
     * Fixed key.
     */
    int KS_FIXED_KEY = 0x02;
}
