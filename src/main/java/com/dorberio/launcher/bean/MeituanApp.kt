/*
 * An immutable app entry passed as a Parcelable. writeToParcel writes the two strings and then
 * status, and the Parcel constructor reads them back in that same order.
 */
package com.dorberio.launcher.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * An app of a Meituan face module; status 1 shows it.
 */
data class MeituanApp(
    val pack_name: String?,
    val app_name: String?,
    val status: Int
) : Parcelable {
    /**
     * The order here must match writeToParcel. Both values are strings, so swapping the two reads
     * would give no error but would silently swap package and app name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pack_name)
        parcel.writeString(app_name)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeituanApp> {
        override fun createFromParcel(parcel: Parcel): MeituanApp = MeituanApp(parcel)

        override fun newArray(size: Int): Array<MeituanApp?> = arrayOfNulls(size)
    }
}
