package com.meldenix.deviceservice.aidl.pinpad;

/**
 * 磁道数据密文返回模式.
 */

public interface TrackEncMode {

    /**
     * ECB模式.
     */
    int MTEM_ECBMODE = 0x00;

    /**
     * CBC模式.
     */
    int MTEM_CBCMODE = 0x01;
}
