// Stand-in for the vendor's device-service AIDL (card/print device service "com.meldenix.deviceservice"),
// written from how the com.dralero mid-layer calls it; its method order (the transaction codes) is unverified against the real service.
package com.meldenix.deviceservice.aidl.deviceinfo;

import android.os.Bundle;
import com.meldenix.deviceservice.aidl.deviceinfo.DeviceInfo;

interface IDeviceManager {
    DeviceInfo getDeviceInfo();
    Bundle getSystemModulesVersion(in List<String> modules);
    String getUnionSn();
    boolean isRoot();
    boolean setSystemFunction(in Bundle param);
    boolean updateSystemDatetime(String date, String time);
    String countTrace();
}
