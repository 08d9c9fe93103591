package com.meldenix.deviceservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds an authentication state byte and the encrypted random value R returned from a KMS
 * authentication. Both the Parcel constructor and readFromParcel read state then R, which matches
 * the order that writeToParcel writes them. The two is-methods read only the state.
 */
public class KMSAuthOut implements Parcelable {

    /**
     * AuthState 认证状态
     */
    private int authState;

    /**
     * R 终端卡对KMS的认证随机数(密文)
     */
    private byte[] R;

    public KMSAuthOut() {
    }

    /**
     * Delegates to readFromParcel so both paths share one field order.
     */
    protected KMSAuthOut(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<KMSAuthOut> CREATOR = new Creator<KMSAuthOut>() {
        @Override
        public KMSAuthOut createFromParcel(Parcel in) {
            return new KMSAuthOut(in);
        }

        @Override
        public KMSAuthOut[] newArray(int size) {
            return new KMSAuthOut[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(authState);
        out.writeByteArray(R);
    }

    public void readFromParcel(Parcel in) {
        authState = in.readInt();
        R = in.createByteArray();
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        // Keeps only the low byte, for example -95 (0xFFFFFFA1) is stored as 0xA1.
        this.authState = authState & 0xFF;
    }

    public byte[] getR() {
        return R;
    }

    public void setR(byte[] r) {
        this.R = r;
    }

    public boolean isAllAuthSucc() {
        // Only 0xA0 counts as full success.
        return authState == 0xA0;
    }

    public boolean isAuthSucc() {
        // 认证成功或者双向认证成功
        return authState == 0xA1 || isAllAuthSucc();
    }
}
