/*
 * Names the two camera choices, front and behind, a scan can use.
 */
package com.dralero.cpay.midsdk.dev.define.scanner;

public enum EnumCamera {

    /**
     * 前置摄像头
     */
    FRONT,

    /**
     * 后置摄像头
     */
    BEHIND
}
