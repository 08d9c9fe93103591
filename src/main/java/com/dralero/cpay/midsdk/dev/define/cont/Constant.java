package com.dralero.cpay.midsdk.dev.define.cont;

/**
 * String keys are grouped by feature in nested classes.
 */
public class Constant {


    /**
     * Option keys for scanner calls. The generic keys use a "com.dralero.midsdk." prefix, and the
     * cnepay device keys use "com.cnepay".
     */
    public class Scanner {
        public static final String ISBEEP ="com.dralero.midsdk.isBeep";
        public static final String TIMEOUT = "com.dralero.midsdk.timeout";
        public static final String CAMERA = "com.dralero.midsdk.camara";

        //cnepay设备
        public static final String CNEPAY_TITLE = "com.cnepay.title";
        public static final String CNEPAY_AMOUNT = "com.cnepay.amount";
        public static final String CNEPAY_ISBEEP = "com.cnepay.isBeep";
        public static final String CNEPAY_HANDINPUT = "com.cnepay.handInput";
        /**
         * The two result keys carry an extra ".sdk" segment, unlike the cnepay input keys above
         * them.
         */
        public static final String CNEPAY_RESULT_HANDINPUT = "com.cnepay.sdk.handInput";
        public static final String CNEPAY_RESULT_CANCEL = "com.cnepay.sdk.cancel";
    }

}
