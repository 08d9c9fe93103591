/*
 * Signs a request string by appending the shared key from BaseConstant and hashing the UTF-8 bytes
 * with MD5, giving 32 lowercase hex characters.
 */
package com.zenlenix.utils;

import com.zenlenix.common.BaseConstant;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 for request signing.
 */
public class MD5Util {

    /**
     * Lowercase hex MD5 of s followed by BaseConstant.SIGN_KEY, as UTF-8.
     */
    public static String getSaltMD5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((s + BaseConstant.SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff widens the signed byte to an int in 0..255, e.g. -1 becomes
                // 255 and prints as ff; %02x pads values below 16 to two digits, e.g. 10 as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
