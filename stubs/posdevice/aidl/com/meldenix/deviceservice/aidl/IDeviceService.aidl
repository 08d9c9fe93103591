// Stand-in for the vendor's device-service AIDL (card/print device service "com.meldenix.deviceservice"),
// written from how the com.dralero mid-layer calls it; its method order (the transaction codes) is unverified against the real service.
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
