package com.meldenix.deviceservice.aidl.pboc;

/**
 * 第一次联机结果
 *
 */
public interface ARQCResult {

    /**
     * The return value of running AA for
     * QPBOC transaction
     */
    int AARESULT = 2;

    /**
     * QPBOC GOES ONLINE
     */
    int QPBOC = 201;

    /**
     * PAYPASS Online PIN entered, MSD mode
     */
    int PAYPASS_MAG = 302;
    /**
     * PAYPASS Online PIN requested, M/Chip mode
     */
    int PAYPASS_EMV = 303;

    /**
     * Values 401 and 407-409 share the 40x range with EMVResult codes 402-406, so new Amex codes
     * here must not reuse those numbers.
     */
    int AMEX_XP2_EMV = 401;        //Amex XP2 Online PIN entered
    int AMEX_XP2_MS = 407;            //Amex XP2 Online PIN entered
    int AMEX_XPM_EMV = 409;    //Amex XPressPay Online PIN entered
    int AMEX_XPM_MS = 408;        //Amex XPressPay Online PIN entered
}
