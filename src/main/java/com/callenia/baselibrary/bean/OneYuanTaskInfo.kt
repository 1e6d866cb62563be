/*
 * Moshi-mapped record that is also Parcelable by hand, so it can be passed through Android Bundles
 * and Intents. The write and read methods must keep one field order: an Int, four nullable
 * Strings, two Ints, then a nullable String.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OneYuanTaskInfo(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: String?,
    @Json(name = "c")
    val c: String?,
    @Json(name = "d")
    val d: String?,
    @Json(name = "e")
    val e: String?,
    @Json(name = "f")
    val f: Int,
    @Json(name = "g")
    val g: Int,
    @Json(name = "h")
    val h: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(a)
        parcel.writeString(b)
        parcel.writeString(c)
        parcel.writeString(d)
        parcel.writeString(e)
        parcel.writeInt(f)
        parcel.writeInt(g)
        parcel.writeString(h)
    }

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneYuanTaskInfo> {
        /**
         * Reads follow the write order exactly, so adding a field means changing both methods
         * together, or later values land in the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel): OneYuanTaskInfo {
            return OneYuanTaskInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OneYuanTaskInfo?> {
            return arrayOfNulls(size)
        }
    }
}
