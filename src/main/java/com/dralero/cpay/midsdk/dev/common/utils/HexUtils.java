/*
 * Converts between hex text and byte arrays. hexStringToByte reads two digits per byte, and
 * bytesToHexString writes each byte as two upper-case digits taken from HEX_CHARS. bcd2str reuses
 * bytesToHexString because packed BCD digits print the same as hex nibbles. Both converters return
 * null for null input.
 */
package com.dralero.cpay.midsdk.dev.common.utils;

/**
 * 十六进制字符串与字节数组互转
 */
public class HexUtils {

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * 十六进制字符串转字节数组，"9F26" -> {0x9F, 0x26}；奇数长度时左补0。
     */
    public static byte[] hexStringToByte(String hex) {
        if (hex == null) {
            return null;
        }
        // An odd length gets a leading zero, so "F26" is read as "0F26" and gives {0x0F, 0x26}.
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /**
     * 字节数组转十六进制字符串（大写），{0x9F, 0x26} -> "9F26"
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0x0F drops the sign bits that >> copies in from a negative byte, so (byte)
            // 0x9F gives index 9 and then F.
            sb.append(HEX_CHARS[(b >> 4) & 0x0F]).append(HEX_CHARS[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * BCD码转字符串，每个字节两位，{0x20, 0x17} -> "2017"
     */
    public static String bcd2str(byte[] bcd) {
        return bytesToHexString(bcd);
    }
}
