// Stand-in for the vendor's device-service AIDL (card/print device service "com.meldenix.deviceservice"),
// written from how the com.dralero mid-layer calls it; its method order (the transaction codes) is unverified against the real service.
package com.meldenix.deviceservice.aidl.pboc;

import android.os.Bundle;

interface OnCheckListener {
    void onCardSwiped(in Bundle track);
    void onCardPowerUp(int cardType, in byte[] atr);
    void onCardActivate(int cardType);
    void onTimeout();
    void onError(int error, int message);
}
