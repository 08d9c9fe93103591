/*
 * Card-number helpers: one derives a 16-digit PAN field, the other masks the middle digits for
 * display. Both return their input unchanged when it is too short.
 */
package com.dralero.cpay.midsdk.dev.common.utils;

import android.text.TextUtils;

public class DataFormatter {

    private static final String TAG = DataFormatter.class.getSimpleName();
    private static final PrivateLogger logger = PrivateLogger.getDefaultInstance();


    /**
     * 获取PAN数据(TAG:0x5A)
     * @param cardNo
     * @return
     */
    public static String getPan(String cardNo){

        StringBuilder sb = new StringBuilder();
        // Null, empty or under-13-character input is logged and returned as is, so callers may get
        // null back.
        if (TextUtils.isEmpty(cardNo) || cardNo.length() < 13){
            // 排除脏数据， 卡号去掉校验位后至少需要12位
            logger.warn(TAG, "Get PAN failed, the cardNo is illegal");
            return cardNo;
        }

        int strLength = cardNo.length();
        if (cardNo == null){
            return "0000" + cardNo;
        }else {
            int endIndex = strLength - 1;
            // Takes the 12 digits before the final check digit and prefixes "0000". For
            // "1234567890123", endIndex is 12, substring(0, 12) is "123456789012", and the result
            // is "0000123456789012".
            String pan = cardNo.substring(endIndex - 12, endIndex);
            pan = "0000" + pan;
            return pan;
        }
    }

    /**
     *             格式化卡号，把中间的数据替换成*
     * @param cardNo
     * @return
     */
    public static String shieldCardNo(String cardNo)
    {
        // Keeps the first 6 and last 4 characters and stars the rest. Input under 11 characters
        // returns unchanged, so at least one star appears: "12345678901" becomes "123456*8901".
        if (TextUtils.isEmpty(cardNo) || cardNo.length() < 11){
            return cardNo;
        }
        String str = cardNo.substring(0 , 6);
        String endStr = cardNo.substring(cardNo.length() - 4 , cardNo.length());
        StringBuilder sb = new StringBuilder();
        for(int i = 0 ; i < cardNo.length() - 10 ; i ++){
            sb.append("*");
        }
        cardNo = str + sb.toString() + endStr;
        return cardNo;
    }




}
