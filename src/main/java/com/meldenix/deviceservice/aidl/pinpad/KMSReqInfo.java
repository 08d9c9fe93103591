/*
 * Carries the plaintext random value R1 and the terminal certificate into a KMS request.
 * writeToParcel writes R1 then the certificate, and readFromParcel, which the Parcel constructor
 * calls, reads them in that same order. Either array may be null and comes back null after a round
 * trip.
 */
package com.meldenix.deviceservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KMSReqInfo implements Parcelable {

    /**
     * 终端卡对KMS的认证随机数(明文)
     */
    private byte[] R1;

    /**
     * 终端证书
     */
    private byte[] terminalCrt;

    public KMSReqInfo() {

    }

    /**
     * Reuses readFromParcel so unparcelling has one place that fixes the order.
     */
    protected KMSReqInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<KMSReqInfo> CREATOR = new Creator<KMSReqInfo>() {
        @Override
        public KMSReqInfo createFromParcel(Parcel in) {
            return new KMSReqInfo(in);
        }

        @Override
        public KMSReqInfo[] newArray(int size) {
            return new KMSReqInfo[size];
        }
    };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order must stay R1 then certificate to match readFromParcel.
        out.writeByteArray(R1);
        out.writeByteArray(terminalCrt);
    }

    public void readFromParcel(Parcel in) {
        R1 = in.createByteArray();
        terminalCrt = in.createByteArray();
    }

    public byte[] getR1() {
        return R1;
    }

    public void setR1(byte[] r1) {
        this.R1 = r1;
    }

    public byte[] getTerminalCrt() {
        return terminalCrt;
    }

    public void setTerminalCrt(byte[] terminalCrt) {
        this.terminalCrt = terminalCrt;
    }
}
