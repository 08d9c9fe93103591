package com.zenlenix.utils;

/**
 * Null and empty checks for strings.
 */
public class EmptyUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Returns value, or dflt when value is null or empty.
     */
    public static String checkString(String value, String dflt) {
        return isEmpty(value) ? dflt : value;
    }
}
