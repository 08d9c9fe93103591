// The app's copy of the device information parcelable returned by IDeviceManager.getDeviceInfo() of the
// device service "com.meldenix.deviceservice", written from the getters the com.dralero mid-layer calls.
package com.meldenix.deviceservice.aidl.deviceinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Terminal identity: manufacturer, model, IMSI, IMEI and serial number.
 */
public class DeviceInfo implements Parcelable {

    private String manufacture;

    private String model;

    private String imsi;

    private String imei;

    private String serialNo;

    /**
     * Stores the five values as given, with no checks.
     */
    public DeviceInfo(String manufacture, String model, String imsi, String imei, String serialNo) {
        this.manufacture = manufacture;
        this.model = model;
        this.imsi = imsi;
        this.imei = imei;
        this.serialNo = serialNo;
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them. If either order changed,
     * values would land in the wrong fields.
     */
    protected DeviceInfo(Parcel in) {
        manufacture = in.readString();
        model = in.readString();
        imsi = in.readString();
        imei = in.readString();
        serialNo = in.readString();
    }

    /**
     * Lets Parcel rebuild instances: createFromParcel goes through the Parcel constructor, and
     * newArray allocates an array of the requested size with null slots.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Every field is written as a string; a null field is written as null, and
     * readString returns null for it on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(manufacture);
        dest.writeString(model);
        dest.writeString(imsi);
        dest.writeString(imei);
        dest.writeString(serialNo);
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getModel() {
        return model;
    }

    public String getIMSI() {
        return imsi;
    }

    public String getIMEI() {
        return imei;
    }

    public String getSerialNo() {
        return serialNo;
    }
}
