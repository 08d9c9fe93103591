/*
 * Gathers the options for one PIN entry request: PIN type, random bytes, card number, amount,
 * keyboard prompt, encryption mode and keypad behaviour flags. Defaults are online PIN, one input
 * attempt, a fixed keyboard layout, no SM4, empty tips, MODE_0, the cancel key ending entry, no
 * input box, a beep on each key and a timeout of -1. Setters store what they are given with no
 * checks, so null is accepted for every object field. toString lists every field, and getters
 * expose the same objects the setters received.
 */
package com.dralero.cpay.midsdk.dev.define.pinpad;

import java.util.Arrays;

/**
 * 密码输入接口的参数封装
 */
public class PinParams {

    /**
     * pin加密的类型,默认是联机密码
     */
    private EnumPinType type = EnumPinType.ONLINE_PIN;

    /**
     * 随机数
     */
    private byte[] random;

    /**
     * 密码输入次数,默认是1
     */
    private int inputTimes = 1;

    /**
     * 键盘是否随机,默认否
     */
    private boolean isRandomKeyboard = false;

    /**
     * 是否用sm4算法
     */
    private boolean useSM4 = false;

    /**
     * 卡号信息
     */
    private String pan;

    /**
     * 键盘标题信息,默认无
     */
    private String tips = "";

    /**
     * 加密类型，默认是mode0模式
     */
    private EnumEncryMode mode = EnumEncryMode.MODE_0;

    /**
     * 支持终端通过按取消键来终止交易流程
     * true：取消键取消输密流程
     * false：取消键不取消输密流程，需要app自行判断是取消还是退格
     */
    private boolean cancelByPressKey = true;

    /**
     * 键盘中是否显示输入框，默认否
     */
    private boolean showInputbox = false;

    /**
     * 用户有输入是否发出声音，默认是
     */
    private boolean beep = true;

    /**
     * 超时时间，默认-1
     */
    private int timeout = -1;

    /**
     * 金额信息
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getInputTimes() {
        return inputTimes;
    }

    public void setInputTimes(int inputTimes) {
        this.inputTimes = inputTimes;
    }

    public EnumEncryMode getMode() {
        return mode;
    }

    /**
     * Unlike PinPadConfig.setType, there is no null guard here. Passing null replaces the MODE_0
     * default, and getMode then returns null.
     */
    public void setMode(EnumEncryMode mode) {
        this.mode = mode;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public byte[] getRandom() {
        return random;
    }

    /**
     * Only the array reference is kept. Later writes by the caller to that array show up in
     * getRandom and in toString.
     */
    public void setRandom(byte[] random) {
        this.random = random;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public EnumPinType getType() {
        return type;
    }

    /**
     * A null argument is stored and replaces the ONLINE_PIN default. There is no guard here.
     */
    public void setType(EnumPinType type) {
        this.type = type;
    }

    public boolean isCancelByPressKey() {
        return cancelByPressKey;
    }

    public void setCancelByPressKey(boolean cancelByPressKey) {
        this.cancelByPressKey = cancelByPressKey;
    }

    public boolean isShowInputbox() {
        return showInputbox;
    }

    public void setShowInputbox(boolean showInputbox) {
        this.showInputbox = showInputbox;
    }

    public boolean isBeep() {
        return beep;
    }

    public void setBeep(boolean beep) {
        this.beep = beep;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Stored unchecked. The default -1 stays in place until a caller sets another value.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isUseSM4() {
        return useSM4;
    }

    public void setUseSM4(boolean useSM4) {
        this.useSM4 = useSM4;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the bytes as signed decimals, for example "[1, -2]", or "null"
        // when no random was set. The pan and amount strings appear exactly as stored.
        return "PinParams{" +
                "type=" + type +
                ", random=" + Arrays.toString(random) +
                ", inputTimes=" + inputTimes +
                ", isRandomKeyboard=" + isRandomKeyboard +
                ", useSM4=" + useSM4 +
                ", pan='" + pan + '\'' +
                ", tips='" + tips + '\'' +
                ", mode=" + mode +
                ", amount='" + amount + '\'' +
                ", cancelByPressKey=" + cancelByPressKey +
                ", showInputbox=" + showInputbox +
                ", beep=" + beep +
                ", timeout=" + timeout +
                '}';
    }

    /**
     * The getter keeps the field's is-prefix as its name. Bean tools therefore see a property
     * named randomKeyboard.
     */
    public boolean isRandomKeyboard() {
        return isRandomKeyboard;
    }

    /**
     * Assigns the isRandomKeyboard field directly. The parameter name differs from the field, so
     * no this qualifier is needed.
     */
    public void setRandomKeyboard(boolean randomKeyboard) {
        isRandomKeyboard = randomKeyboard;
    }

}
