/*
 * Integer codes, 0 to 3, for how a card was read.
 */
package com.meldenix.deviceservice.aidl.pboc;

/**
 * 刷卡类型
 *
 */
public interface CheckType {
    int INSERT = 0;          // CONTACT
    int RF = 1;              // CONTACTLESS
    int SWIPE = 2;
    int UNKNOWN = 3;
}
