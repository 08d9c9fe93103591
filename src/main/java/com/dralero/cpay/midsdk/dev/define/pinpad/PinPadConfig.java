/*
 * Holds the settings for a PIN pad: its type, five key-slot indexes (TEK, TMK, PIK, MAK, TDK),
 * keyboard timeout, PIN length bounds and baud rate. Defaults are the internal pad type, every
 * index 0, timeout 0, PIN length 0 to 6 and 9600 baud. Each setter stores its argument as given,
 * with no range check. The one exception is setType, which ignores null. toString prints every
 * field in declaration order.
 */
package com.dralero.cpay.midsdk.dev.define.pinpad;

/**
 * pinpad配置的参数封装
 */
public class PinPadConfig {
    /**
     * pinpad的类型，内置或外置，默认是内置的
     */
    private EnumPinPadType type = EnumPinPadType.PIN_PAD_TYPE_INTERNEL;
    /**
     * TEK的索引
     */
    private int tekIndex = 0;
    /**
     * TMK的索引
     */
    private int tmkIndex = 0;
    /**
     * PIK的索引
     */
    private int pikIndex = 0;
    /**
     * MAK的索引
     */
    private int makIndex = 0;
    /**
     * TDK的索引
     */
    private int tdkIndex = 0;
    /**
     * 键盘超时时间
     */
    private int timeout = 0;
    /**
     * 密码最小长度
     */
    private int minLen = 0;
    /**
     * 密码最大长度
     */
    private int maxLen = 6;
    /**
     * 外置键盘的波特率
     */
    private int baudRate = 9600;

    public int getMakIndex() {
        return makIndex;
    }

    public void setMakIndex(int makIndex) {
        this.makIndex = makIndex;
    }

    public int getMaxLen() {
        return maxLen;
    }

    /**
     * Stored unchecked: nothing in this class compares maxLen with minLen. With the defaults,
     * entry allows 0 to 6 digits.
     */
    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public int getMinLen() {
        return minLen;
    }

    /**
     * No check against maxLen happens here. For example, setMinLen(8) with the default maxLen of 6
     * is kept as is.
     */
    public void setMinLen(int minLen) {
        this.minLen = minLen;
    }

    public int getPikIndex() {
        return pikIndex;
    }

    public void setPikIndex(int pikIndex) {
        this.pikIndex = pikIndex;
    }

    public int getTdkIndex() {
        return tdkIndex;
    }

    public void setTdkIndex(int tdkIndex) {
        this.tdkIndex = tdkIndex;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTmkIndex() {
        return tmkIndex;
    }

    public void setTmkIndex(int tmkIndex) {
        this.tmkIndex = tmkIndex;
    }

    public EnumPinPadType getType() {
        return type;
    }

    /**
     * A null argument returns early and keeps the current type. Because the field starts as the
     * internal pad type, getType never returns null.
     */
    public void setType(EnumPinPadType type) {
        if (type == null) {
            return;
        }
        this.type = type;
    }

    public int getTekIndex() {
        return tekIndex;
    }

    public void setTekIndex(int tekIndex) {
        this.tekIndex = tekIndex;
    }

    public int getBaudRate() {
        return baudRate;
    }

    /**
     * Only the int is stored. Nothing here limits it to the rates a serial port accepts.
     */
    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    @Override
    public String toString() {
        // Enum fields print their constant names, so a default config shows
        // type=PIN_PAD_TYPE_INTERNEL and the five indexes as 0.
        return "PinPadConfig{" +
                "type=" + type +
                ", tekIndex=" + tekIndex +
                ", tmkIndex=" + tmkIndex +
                ", pikIndex=" + pikIndex +
                ", makIndex=" + makIndex +
                ", tdkIndex=" + tdkIndex +
                ", timeout=" + timeout +
                ", minLen=" + minLen +
                ", maxLen=" + maxLen +
                ", baudRate=" + baudRate +
                '}';
    }
}
