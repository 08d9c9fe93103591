// The app's copy of the device service's interface (card/print device service "com.meldenix.deviceservice"),
// beside IPinpad; written from how the com.dralero mid-layer calls it, so its method order (the transaction codes)
// is unverified against a real terminal.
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
