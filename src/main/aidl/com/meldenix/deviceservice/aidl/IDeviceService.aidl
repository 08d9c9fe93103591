// The app's copy of the device service's interface (card/print device service "com.meldenix.deviceservice"),
// beside IPinpad; written from how the com.dralero mid-layer calls it, so its method order (the transaction codes)
// is unverified against a real terminal.
package com.meldenix.deviceservice.aidl;

import android.os.Bundle;

interface IDeviceService {
    IBinder getPrinter(in Bundle param);
    IBinder getPBOC(in Bundle param);
    IBinder getPinpad(in Bundle param);
    IBinder getScanner(in Bundle param);
    IBinder getSerialPort(in Bundle param);
    IBinder getDeviceManager();
}
