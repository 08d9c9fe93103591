// The app's copy of the device service's interface (card/print device service "com.meldenix.deviceservice"),
// beside IPinpad; written from how the com.dralero mid-layer calls it, so its method order (the transaction codes)
// is unverified against a real terminal.
package com.meldenix.deviceservice.aidl.scanner;

import android.os.Bundle;
import com.meldenix.deviceservice.aidl.scanner.OnScanListener;

interface IScanner {
    void startScan(in Bundle param, OnScanListener listener);
    void stopScan();
}
