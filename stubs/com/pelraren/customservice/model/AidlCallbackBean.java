/*
 * Stand-in for the TV device's service callback data (vendor platform, not available here).
 */
package com.pelraren.customservice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a code and result text through a Parcel, written and read in one order: code, then text.
 */
public class AidlCallbackBean implements Parcelable {
    private final int code;
    private final String result;

    public AidlCallbackBean(int code, String result) {
        this.code = code;
        this.result = result;
    }

    /** 0 when the command succeeded. */
    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(result);
    }

    public static final Creator<AidlCallbackBean> CREATOR = new Creator<AidlCallbackBean>() {
        @Override
        public AidlCallbackBean createFromParcel(Parcel in) {
            return new AidlCallbackBean(in.readInt(), in.readString());
        }

        @Override
        public AidlCallbackBean[] newArray(int size) {
            return new AidlCallbackBean[size];
        }
    };
}
