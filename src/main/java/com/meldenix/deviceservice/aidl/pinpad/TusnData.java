// The app's copy of the TusnData parcelable of the device service "com.meldenix.deviceservice",
// written from how the com.dralero mid-layer reads it (getTusn, getMac).
package com.meldenix.deviceservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Terminal unique serial number, and the MAC the pin pad computed over the given factors.
 */
public class TusnData implements Parcelable {

    private String tusn;

    private String mac;

    public TusnData(String tusn, String mac) {
        this.tusn = tusn;
        this.mac = mac;
    }

    protected TusnData(Parcel in) {
        tusn = in.readString();
        mac = in.readString();
    }

    public static final Creator<TusnData> CREATOR = new Creator<TusnData>() {
        @Override
        public TusnData createFromParcel(Parcel in) {
            return new TusnData(in);
        }

        @Override
        public TusnData[] newArray(int size) {
            return new TusnData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tusn);
        dest.writeString(mac);
    }

    public String getTusn() {
        return tusn;
    }

    public String getMac() {
        return mac;
    }
}
