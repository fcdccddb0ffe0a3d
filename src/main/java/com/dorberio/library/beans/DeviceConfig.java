/*
 * A Parcelable with no fields: writing to a Parcel writes nothing, and CREATOR makes a new empty
 * instance on each read.
 */
package com.dorberio.library.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device entry of the app's meta-data lists.
 */
public class DeviceConfig implements Parcelable {

    public DeviceConfig() {
    }

    protected DeviceConfig(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static final Creator<DeviceConfig> CREATOR = new Creator<DeviceConfig>() {
        @Override
        public DeviceConfig createFromParcel(Parcel in) {
            return new DeviceConfig(in);
        }

        @Override
        public DeviceConfig[] newArray(int size) {
            return new DeviceConfig[size];
        }
    };
}
