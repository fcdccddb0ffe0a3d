/*
 * Carries one firmware update's version name, update text, source package and download location
 * between processes as an Android Parcelable. The constructor and setters only store values, with
 * no checks, so any field may be null. writeToParcel and the Parcel constructor must keep the same
 * field order: versionName, updateInfo, fromPackage, uri. CREATOR is the hook Android uses to
 * rebuild instances and arrays on the receiving side.
 */
package com.pelraren.business.api.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 固件升级实体类
 */
public class FirmwareUpdateBean implements Parcelable{

    //新版本版本名
    private String versionName;
    //版本更新信息
    private String updateInfo;
    //升级文件的所在的包名
    private String fromPackage;
    //升级文件的下载地址
    private String uri;

    /**
     * Parameter order is versionName, fromPackage, updateInfo, uri, which differs from both the
     * field order and the parcel order, so callers must pass the package name second and the
     * update text third.
     */
    public FirmwareUpdateBean(String versionName, String fromPackage, String updateInfo, String uri) {
        setVersionName(versionName);
        setUpdateInfo(updateInfo);
        setFromPackage(fromPackage);
        setUri(uri);
    }

    public String getFromPackage() {
        return fromPackage;
    }

    public void setFromPackage(String fromPackage) {
        this.fromPackage = fromPackage;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; swapping any two
     * reads would silently put, for example, the uri into fromPackage.
     */
    protected FirmwareUpdateBean(Parcel in) {
        versionName = in.readString();
        updateInfo = in.readString();
        fromPackage = in.readString();
        uri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionName);
        dest.writeString(updateInfo);
        dest.writeString(fromPackage);
        dest.writeString(uri);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }


    /**
     * Android looks up this static field by name when unmarshalling, so it must stay public,
     * static and called CREATOR.
     */
    public static final Creator<FirmwareUpdateBean> CREATOR = new Creator<FirmwareUpdateBean>() {
        @Override
        public FirmwareUpdateBean createFromParcel(Parcel in) {
            return new FirmwareUpdateBean(in);
        }

        @Override
        public FirmwareUpdateBean[] newArray(int size) {
            return new FirmwareUpdateBean[size];
        }
    };

}
