// Stand-in for the Android-PickerView 4.x library (wheel item interface), written from how this app calls it.
package com.contrarywind.interfaces;

/**
 * An item that a picker wheel shows by the text it returns here instead of toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
