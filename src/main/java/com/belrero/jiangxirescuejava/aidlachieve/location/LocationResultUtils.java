package com.belrero.jiangxirescuejava.aidlachieve.location;

import android.content.Intent;

/**
 * Broadcast that tells LocationService to stop locating. It is limited to this app's package.
 */
public class LocationResultUtils {

    public static final String CLOSE_BRODECAST_INTENT_ACTION_NAME = "com.belrero.jiangxirescuejava.location.CLOSE";

    public static Intent getCloseBrodecastIntent() {
        Intent intent = new Intent(CLOSE_BRODECAST_INTENT_ACTION_NAME);
        intent.setPackage("com.belrero.jiangxirescuejava");
        return intent;
    }
}
