// The app's copy of the device service's interface (card/print device service "com.meldenix.deviceservice"),
// beside IPinpad; written from how the com.dralero mid-layer calls it, so its method order (the transaction codes)
// is unverified against a real terminal.
package com.meldenix.deviceservice.aidl.pboc;

import android.os.Bundle;
import com.meldenix.deviceservice.aidl.pboc.OnCheckListener;
import com.meldenix.deviceservice.aidl.pboc.OnlineResultHandler;
import com.meldenix.deviceservice.aidl.pboc.PBOCHandler;

interface IPBOC {
    void checkCard(in Bundle cardOption, int timeout, OnCheckListener listener);
    void stopCheck();
    void startPBOC(int transType, in Bundle intent, PBOCHandler handler);
    void abortPBOC();
    void importAmount(long amount);
    void importAppSelect(int selectedIndex);
    void importPin(int option, in byte[] pin);
    void importCardConfirmResult(boolean confirmed);
    void importCertConfirmResult(int option);
    void inputOnlineResult(in Bundle onlineResult, OnlineResultHandler handler);
    String getAppTLVList(in String[] tagList);
    boolean updateAID(int operation, String aid);
    boolean updateRID(int operation, String rid);
}
