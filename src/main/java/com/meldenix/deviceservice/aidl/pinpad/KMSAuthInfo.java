/*
 * Carries an authentication step's random value R2, the total number of certificate levels, the
 * current level and that level's certificate bytes between processes. writeToParcel writes R2,
 * total level, current level, then certificate, and the Parcel constructor reads back in exactly
 * that order. Fields are set only through the constructors and setters, with no checks on lengths
 * or level ranges.
 */
package com.meldenix.deviceservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KMSAuthInfo implements Parcelable {

    /**
     * 随机数R2 8字节 GB模式随机字符串，2.0模式为随机数，长度8字节
     */
    private byte[] R2;

    /**
     * 证书等级总数
     */
    private int totalCertLevel;

    /**
     * 当前证书等级
     */
    private int currentCertLevel;

    /**
     * 当前证书
     */
    private byte[] currentCert;

    /**
     * Leaves both arrays null and both levels 0; writeToParcel can still write such an instance,
     * since Parcel writes a null byte array as a length of -1.
     */
    public KMSAuthInfo() {
    }

    /**
     * Keeps the caller's arrays by reference, so later changes to them show through the getters.
     */
    public KMSAuthInfo(byte[] r2, int totalCertLevel, int currentCertLevel, byte[] currentCert) {
        this.R2 = r2;
        this.totalCertLevel = totalCertLevel;
        this.currentCertLevel = currentCertLevel;
        this.currentCert = currentCert;
    }

    /**
     * Must mirror writeToParcel's order; createByteArray gives back null for an array that was
     * written as null.
     */
    protected KMSAuthInfo(Parcel in) {
        R2 = in.createByteArray();
        totalCertLevel = in.readInt();
        currentCertLevel = in.readInt();
        currentCert = in.createByteArray();
    }

    public static final Creator<KMSAuthInfo> CREATOR = new Creator<KMSAuthInfo>() {
        @Override
        public KMSAuthInfo createFromParcel(Parcel in) {
            return new KMSAuthInfo(in);
        }

        @Override
        public KMSAuthInfo[] newArray(int size) {
            return new KMSAuthInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(R2);
        dest.writeInt(totalCertLevel);
        dest.writeInt(currentCertLevel);
        dest.writeByteArray(currentCert);
    }

    public byte[] getR2() {
        return R2;
    }

    public void setR2(byte[] r2) {
        this.R2 = r2;
    }

    public int getTotalCertLevel() {
        return totalCertLevel;
    }

    public void setTotalCertLevel(int totalCertLevel) {
        this.totalCertLevel = totalCertLevel;
    }

    public int getCurrentCertLevel() {
        return currentCertLevel;
    }

    public void setCurrentCertLevel(int currentCertLevel) {
        this.currentCertLevel = currentCertLevel;
    }

    public byte[] getCurrentCert() {
        return currentCert;
    }

    public void setCurrentCert(byte[] currentCert) {
        this.currentCert = currentCert;
    }
}
