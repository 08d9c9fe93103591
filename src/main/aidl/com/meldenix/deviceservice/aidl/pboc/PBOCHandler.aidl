// The app's copy of the device service's interface (card/print device service "com.meldenix.deviceservice"),
// beside IPinpad; written from how the com.dralero mid-layer calls it, so its method order (the transaction codes)
// is unverified against a real terminal.
package com.meldenix.deviceservice.aidl.pboc;

import android.os.Bundle;

interface PBOCHandler {
    void onRequestAmount();
    void onSelectApplication(in List<String> appList);
    void onConfirmCardInfo(in Bundle info);
    void onConfirmCertInfo(String certType, String certInfo);
    void onRequestInputPIN(boolean isOnlinePin, int retryTimes);
    void onRequestOnlineProcess(in Bundle aaResult);
    void onTransactionResult(int result, in Bundle data);
}
