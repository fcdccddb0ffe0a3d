/*
 * Holds one module's optional app, image, font and media lists along with its numeric and string
 * fields, and converts it to and from an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. CREATOR lets the framework rebuild instances.
 */
package com.dorberio.launcher.bean

import android.os.Parcel
import android.os.Parcelable

data class FaceMeituanData(val app_list: List<MeituanApp>?,
                           val f_sn: String,
                           val img_list: List<MeituanImg>?,
                           val interface_type: Int,
                           val module_name: String,
                           val module_type: Int,
                           val status: Int,
                           val store_sn: Int,
                           val store_type: Int,
                           val font_list: List<MeituanFont>?,
                           val media_list: List<MeituanMediaData>?,
                           val face_type: Int,
                           val wifi: String?) : Parcelable {
    // Each list is stored as a presence flag (0 = null), followed by its size and items.
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.run {
                // An empty list is written as flag 1 and then size 0, so it reads back as an empty
                // ArrayList rather than null.
                ArrayList<MeituanApp>().apply {
                    // This size sets how many elements are decoded. A wrong count shifts every
                    // later field read.
                    repeat(parcel.readInt()) {
                        // MeituanApp's creator decodes each element in turn from the same parcel.
                        this.add(MeituanApp.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString()!!,
            parcel.readInt().takeIf { it != 0 }?.run {
                ArrayList<MeituanImg>().apply {
                    repeat(parcel.readInt()) {
                        this.add(MeituanImg.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.run {
                ArrayList<MeituanFont>().apply {
                    repeat(parcel.readInt()) {
                        this.add(MeituanFont.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.run {
                ArrayList<MeituanMediaData>().apply {
                    repeat(parcel.readInt()) {
                        this.add(MeituanMediaData.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt(),
            parcel.readString())

    /**
     * Writes fields in the order the constructor reads them, so a change here needs the same
     * change there. For example, a two-item app_list writes 1, 2 and then both items, while a null
     * list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeInt returns Unit, so apply just runs the size-and-items block after the flag.
        if (app_list == null) parcel.writeInt(0) else parcel.writeInt(1).apply {
            parcel.writeInt(app_list.size)
            app_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(f_sn)
        if (img_list == null) parcel.writeInt(0) else parcel.writeInt(1).apply {
            parcel.writeInt(img_list.size)
            img_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(interface_type)
        parcel.writeString(module_name)
        parcel.writeInt(module_type)
        parcel.writeInt(status)
        parcel.writeInt(store_sn)
        parcel.writeInt(store_type)
        if (font_list == null) parcel.writeInt(0) else parcel.writeInt(1).apply {
            parcel.writeInt(font_list.size)
            font_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (media_list == null) parcel.writeInt(0) else parcel.writeInt(1).apply {
            parcel.writeInt(media_list.size)
            media_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(face_type)
        // wifi may be null. The constructor reads it with readString and no assertion, unlike f_sn
        // and module_name.
        parcel.writeString(wifi)
    }

    /**
     * Returning 0 means no file-descriptor flag is reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<FaceMeituanData> {
        override fun createFromParcel(parcel: Parcel): FaceMeituanData {
            return FaceMeituanData(parcel)
        }

        /**
         * Supplies typed, null-filled arrays for unparcelling arrays of this class.
         */
        override fun newArray(size: Int): Array<FaceMeituanData?> {
            return arrayOfNulls(size)
        }
    }
}
