/*
 * An immutable font entry passed as a Parcelable. url, md5 and type are written and read back in
 * that order.
 */
package com.dorberio.launcher.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A font of the Meituan face; type is one of ConstantMeituanFont's places.
 */
data class MeituanFont(
    val font_url: String,
    val font_md5: String,
    val type: Int
) : Parcelable {
    /**
     * Both strings are non-null, so if a parcel holds null in either place, !! throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(font_url)
        parcel.writeString(font_md5)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int = 0

    /**
     * It is named CREATOR so Android can find the creator as a static field.
     */
    companion object CREATOR : Parcelable.Creator<MeituanFont> {
        override fun createFromParcel(parcel: Parcel): MeituanFont = MeituanFont(parcel)

        override fun newArray(size: Int): Array<MeituanFont?> = arrayOfNulls(size)
    }
}
