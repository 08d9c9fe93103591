/*
 * Carries a pair of byte codes across processes: one picks encryption or decryption and the other
 * picks the TECB or TCBC mode. The Parcel constructor and readFromParcel read the two bytes in the
 * same order that writeToParcel writes them, direction first. Neither the constructors nor the
 * setters check the values against the constants.
 */
package com.meldenix.deviceservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class DESMode implements Parcelable {

    /**
     * 运算方向：加密或解密。
     */
    public static final byte DM_ENC = 0x00;
    public static final byte DM_DEC = 0x01;

    /**
     * 工作模式：TECB 或 TCBC。
     */
    public static final byte DM_OM_TECB = 0x00;
    public static final byte DM_OM_TCBC = 0x01;

    /**
     * 加密或解密。
     */
    private byte mEncOrDec;

    /**
     * 工作模式：ECB 或 CBC。
     */
    private byte mOperateMode;

    /**
     * Both defaults are 0x00, so a bare instance means encryption in TECB mode.
     */
    public DESMode() {
        this(DM_ENC, DM_OM_TECB);
    }

    public DESMode(byte encOrDec, byte operateMode) {
        this.mEncOrDec = encOrDec;
        this.mOperateMode = operateMode;
    }

    /**
     * Reads in the same order writeToParcel writes; reading mode first would swap the two fields.
     */
    protected DESMode(Parcel in) {
        mEncOrDec = in.readByte();
        mOperateMode = in.readByte();
    }

    public static final Creator<DESMode> CREATOR = new Creator<DESMode>() {
        @Override
        public DESMode createFromParcel(Parcel in) {
            return new DESMode(in);
        }

        @Override
        public DESMode[] newArray(int size) {
            return new DESMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in place, with the same field order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        mEncOrDec = source.readByte();
        mOperateMode = source.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mEncOrDec);
        dest.writeByte(mOperateMode);
    }

    public byte getEncOrDec() {
        return mEncOrDec;
    }

    public void setEncOrDec(byte encOrDec) {
        this.mEncOrDec = encOrDec;
    }

    public byte getOperateMode() {
        return mOperateMode;
    }

    public void setOperateMode(byte operateMode) {
        this.mOperateMode = operateMode;
    }

    @Override
    public String toString() {
        // Prints raw numbers, for example decryption in TCBC gives "1, 1".
        return mEncOrDec + ", " + mOperateMode;
    }
}
