/*
 * Wraps one tag held as its hex text. toString returns that text unchanged, so a Tag prints or
 * concatenates as the tag itself.
 */
package com.dralero.cpay.midsdk.dev.define.pboc;

/**
 * EMV标签
 */
public class EmvTag {

    /**
     * 单个TAG，以十六进制字符串表示，例如 "9F26"
     */
    public static class Tag {

        private final String stringValue;

        public Tag(String stringValue) {
            this.stringValue = stringValue;
        }

        public String getStringValue() {
            return stringValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }
}
