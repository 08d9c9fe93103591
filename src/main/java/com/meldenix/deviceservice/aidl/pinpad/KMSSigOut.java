/*
 * Holds a CID certificate check state byte and a signature returned from a KMS signing step.
 * writeToParcel writes the state then the signature, and readFromParcel, which the Parcel
 * constructor also uses, reads them in that order. isValidCID looks only at the state.
 */
package com.meldenix.deviceservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KMSSigOut implements Parcelable {

    /**
     * CIDState CID证书验证状态
     */
    private int mCIDState;

    /**
     * Signature 签名值
     */
    private byte[] mSignature;

    public KMSSigOut() {

    }

    protected KMSSigOut(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<KMSSigOut> CREATOR = new Creator<KMSSigOut>() {
        @Override
        public KMSSigOut createFromParcel(Parcel in) {
            return new KMSSigOut(in);
        }

        @Override
        public KMSSigOut[] newArray(int size) {
            return new KMSSigOut[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mCIDState);
        out.writeByteArray(mSignature);
    }

    public void readFromParcel(Parcel in) {
        mCIDState = in.readInt();
        mSignature = in.createByteArray();
    }

    public int getCIDState() {
        return mCIDState;
    }

    public void setCIDState(int cidState) {
        // Masks to the low byte, so -96 (0xFFFFFFA0) is stored as 0xA0 and passes isValidCID.
        this.mCIDState = cidState & 0xFF;
    }

    public byte[] getSignature() {
        return mSignature;
    }

    public void setSignature(byte[] signature) {
        this.mSignature = signature;
    }

    public boolean isValidCID() {
        // 0xA0 is the only value treated as valid.
        return mCIDState == 0xA0;
    }
}
