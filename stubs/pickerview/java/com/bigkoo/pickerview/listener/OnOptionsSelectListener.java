// Stand-in for the Android-PickerView 4.x library (selection callback), written from how this app calls it.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen index of each wheel level (0 for unused levels) when the picker returns data.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
