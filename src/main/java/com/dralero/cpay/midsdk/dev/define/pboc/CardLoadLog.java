/*
 * Carries one load-log entry read from a PBOC card: the P1 and P2 values, the balances before and
 * after the load, the transaction date and time as strings, and the application transaction
 * counter as raw bytes. Several constructors adapt entries from different vendor and emulator SDK
 * types into this one class by reading the same seven values through their getters, so code above
 * them handles a single type. The class is Parcelable, so entries can travel in Android parcels,
 * which needs writeToParcel and the private Parcel constructor to stay in step.
 */
package com.dralero.cpay.midsdk.dev.define.pboc;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.cpay.midsdk.dev.common.utils.HexUtils;
import com.lkl.cloudpos.aidl.emv.PCardLoadLog;

public class CardLoadLog implements Parcelable {
    private String putdata_p1;// 圈存日志 P1
    private String putdata_p2;// 圈存日志 P2
    private String before_putdata;// 圈存前余额
    private String after_putdata;// 圈存后余额
    private String transDate;// 交易日期
    private String transTime;// 交易时间
    private byte[] appTransCount;

    /**
     * Starts with a two-byte counter buffer, so getAppTransCount and toString see a non-null array
     * on a new entry. The six strings stay null.
     */
    public CardLoadLog() {
        super();
        appTransCount = new byte[2];
    }

    /**
     * Each adapter constructor takes the same seven values from its source. A null argument throws
     * NullPointerException at the first getter call. The counter is stored exactly as the source's
     * getter returns it, with no length check.
     */
    public CardLoadLog(com.dralero.smartpos.aidl.pboc.CardLoadLog cardLoadLog) {
        super();
        this.putdata_p1 = cardLoadLog.getPutdata_p1();
        this.putdata_p2 = cardLoadLog.getPutdata_p2();
        this.before_putdata = cardLoadLog.getBefore_putdata();
        this.after_putdata = cardLoadLog.getAfter_putdata();
        this.transDate = cardLoadLog.getTransDate();
        this.transTime = cardLoadLog.getTransTime();
        this.appTransCount = cardLoadLog.getAppTransCount();
    }

    public CardLoadLog(com.dralero.device.emulator.pboc.CardLoadLog cardLoadLog) {
        super();
        this.putdata_p1 = cardLoadLog.getPutdata_p1();
        this.putdata_p2 = cardLoadLog.getPutdata_p2();
        this.before_putdata = cardLoadLog.getBefore_putdata();
        this.after_putdata = cardLoadLog.getAfter_putdata();
        this.transDate = cardLoadLog.getTransDate();
        this.transTime = cardLoadLog.getTransTime();
        this.appTransCount = cardLoadLog.getAppTransCount();
    }

    public CardLoadLog(com.zjrc.smartpos.aidl.pboc.CardLoadLog cardLoadLog) {
        super();
        this.putdata_p1 = cardLoadLog.getPutdata_p1();
        this.putdata_p2 = cardLoadLog.getPutdata_p2();
        this.before_putdata = cardLoadLog.getBefore_putdata();
        this.after_putdata = cardLoadLog.getAfter_putdata();
        this.transDate = cardLoadLog.getTransDate();
        this.transTime = cardLoadLog.getTransTime();
        this.appTransCount = cardLoadLog.getAppTransCount();
    }

    public CardLoadLog(com.cnepay.sdk.aidl.EMVService.CardLoadLog cardLoadLog) {
        super();
        this.putdata_p1 = cardLoadLog.getPutdata_p1();
        this.putdata_p2 = cardLoadLog.getPutdata_p2();
        this.before_putdata = cardLoadLog.getBefore_putdata();
        this.after_putdata = cardLoadLog.getAfter_putdata();
        this.transDate = cardLoadLog.getTransDate();
        this.transTime = cardLoadLog.getTransTime();
        this.appTransCount = cardLoadLog.getAppTransCount();
    }


    public CardLoadLog(com.ruipay.sdk.aidl.EMVService.CardLoadLog cardLoadLog) {
        super();
        this.putdata_p1 = cardLoadLog.getPutdata_p1();
        this.putdata_p2 = cardLoadLog.getPutdata_p2();
        this.before_putdata = cardLoadLog.getBefore_putdata();
        this.after_putdata = cardLoadLog.getAfter_putdata();
        this.transDate = cardLoadLog.getTransDate();
        this.transTime = cardLoadLog.getTransTime();
        this.appTransCount = cardLoadLog.getAppTransCount();
    }

    public CardLoadLog(PCardLoadLog cardLoadLog) {
        super();
        this.putdata_p1 = cardLoadLog.getPutdata_p1();
        this.putdata_p2 = cardLoadLog.getPutdata_p2();
        this.before_putdata = cardLoadLog.getBefore_putdata();
        this.after_putdata = cardLoadLog.getAfter_putdata();
        this.transDate = cardLoadLog.getTransDate();
        this.transTime = cardLoadLog.getTransTime();
        this.appTransCount = cardLoadLog.getAppTransCount();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings and then the counter bytes. This order is the wire format, so a field
     * added, removed or moved here must be changed the same way in the Parcel constructor, or
     * every later field reads shifted values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(putdata_p1);
        dest.writeString(putdata_p2);
        dest.writeString(before_putdata);
        dest.writeString(after_putdata);
        dest.writeString(transDate);
        dest.writeString(transTime);
        dest.writeByteArray(appTransCount);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. If the two methods drift
     * apart, strings land in the wrong fields and the counter read fails or picks up the wrong
     * data.
     */
    private CardLoadLog(Parcel in) {
        appTransCount = new byte[2];
        putdata_p1 = in.readString();
        putdata_p2 = in.readString();
        before_putdata = in.readString();
        after_putdata = in.readString();
        transDate = in.readString();
        transTime = in.readString();
        if (appTransCount == null) {
            appTransCount = new byte[2];
        }
        // createByteArray returns the written array with its own length, or null if null was written.
        appTransCount = in.createByteArray();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<CardLoadLog> CREATOR = new Creator<CardLoadLog>() {

        @Override
        public CardLoadLog createFromParcel(Parcel in) {
            return new CardLoadLog(in);
        }

        @Override
        public CardLoadLog[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a whole array of entries
            // is read from a parcel.
            return new CardLoadLog[size];
        }
    };

    /** 交易日期 */
    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    /** 应用交易计数器 */
    public byte[] getAppTransCount() {
        return appTransCount;
    }

    public void setAppTransCount(byte[] appTransCount) {
        this.appTransCount = appTransCount;
    }

    /** 交易时间 */
    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    /** P1 */
    public String getPutdata_p1() {
        return putdata_p1;
    }

    public void setPutdata_p1(String putdata_p1) {
        this.putdata_p1 = putdata_p1;
    }

    /** P2 */
    public String getPutdata_p2() {
        return putdata_p2;
    }

    public void setPutdata_p2(String putdata_p2) {
        this.putdata_p2 = putdata_p2;
    }

    /** 圈存前余额 */
    public String getBefore_putdata() {
        return before_putdata;
    }

    public void setBefore_putdata(String before_putdata) {
        this.before_putdata = before_putdata;
    }

    /** 圈存后余额 */
    public String getAfter_putdata() {
        return after_putdata;
    }

    public void setAfter_putdata(String after_putdata) {
        this.after_putdata = after_putdata;
    }

    @Override
    public String toString() {
        // Prints one labelled field per line. The counter is shown through HexUtils.bcd2str, and a
        // null counter prints as an empty string instead of throwing.
        StringBuffer sb = new StringBuffer("")
                .append("putdata p1:" + putdata_p1 + "\n").append("putdata p2:" + putdata_p2 + "\n")
                .append("before putdata:" + before_putdata + "\n").append("after putdata:" + after_putdata + "\n")
                .append("transDate:" + transDate + "\n").append("transTime:" + transTime + "\n")
                .append("appTransCount:" + (appTransCount != null ? HexUtils.bcd2str(appTransCount) : "") + "\n");
        return sb.toString();
    }

}
