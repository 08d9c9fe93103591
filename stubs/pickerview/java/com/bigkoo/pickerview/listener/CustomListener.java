// Stand-in for the Android-PickerView 4.x library (custom layout callback), written from how this app calls it.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the picker's inflated custom layout once, so the caller can wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
