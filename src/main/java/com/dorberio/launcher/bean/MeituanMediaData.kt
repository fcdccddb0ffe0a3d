/*
 * An immutable film entry passed as a Parcelable. Poster url, channel id, episode id and name are
 * written and read back in that order.
 */
package com.dorberio.launcher.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A film of the Meituan face's film page.
 */
data class MeituanMediaData(
    val horizontalPosterUrl: String?,
    val channelId: Int,
    val episodeId: String,
    val name: String
) : Parcelable {
    /**
     * Only the poster url may be null. episodeId and name use !!, which throws
     * NullPointerException when the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(horizontalPosterUrl)
        parcel.writeInt(channelId)
        parcel.writeString(episodeId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeituanMediaData> {
        override fun createFromParcel(parcel: Parcel): MeituanMediaData = MeituanMediaData(parcel)

        override fun newArray(size: Int): Array<MeituanMediaData?> = arrayOfNulls(size)
    }
}
