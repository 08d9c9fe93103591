/*
 * Names that callers pass to choose the built-in or the external PIN pad.
 */
package com.meldenix.deviceservice.aidl.pinpad;

public interface DeviceName {

    /**
     * 设备名＝IPP，代表内置密码键盘，应用可传入此设备名以调用内置密码键盘的功能。
     */
    String INNER = "IPP";
    /**
     * 设备名＝COM_EPP，代表外置密码键盘，应用可传入此设备名以调用外置密码键盘的功能。
     */
    String EXTERNAL = "COM_EPP";
}
