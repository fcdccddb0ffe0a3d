/*
 * An immutable picture entry that is both Parcelable and Serializable, so it can be passed either
 * way. The parcel form writes url, type, sort, name and info in that order, and the Parcel
 * constructor reads them in the same order.
 */
package com.dorberio.launcher.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A picture of a Meituan face module; type 1 to 4 picks the slot it fills.
 */
data class MeituanImg(
    val url: String?,
    val type: Int,
    val sort: Int,
    val name: String?,
    val info: String?
) : Parcelable, Serializable {
    /**
     * type and sort are both ints, so swapping their reads would give no error, only wrong slots
     * and a wrong order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(type)
        parcel.writeInt(sort)
        parcel.writeString(name)
        parcel.writeString(info)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeituanImg> {
        override fun createFromParcel(parcel: Parcel): MeituanImg = MeituanImg(parcel)

        override fun newArray(size: Int): Array<MeituanImg?> = arrayOfNulls(size)
    }
}
