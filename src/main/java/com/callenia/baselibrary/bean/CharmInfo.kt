/*
 * Holds charm display data that Moshi reads from one-letter JSON keys and that Android can pass
 * between components as a Parcelable.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CharmInfo(
    @Json(name = "a") val enabled: Boolean,
    @Json(name = "b") val highlighted: Boolean,
    @Json(name = "c") val label: String?,
    @Json(name = "d") val detail: String?,
    @Json(name = "e") val iconUrl: String?,
    @Json(name = "f") val targetUrl: String?
) : Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them, and any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Write order here must match the parcel constructor, and booleans are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (highlighted) 1 else 0)
        parcel.writeString(label)
        parcel.writeString(detail)
        parcel.writeString(iconUrl)
        parcel.writeString(targetUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR, the static field Android uses to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CharmInfo> {
        override fun createFromParcel(parcel: Parcel): CharmInfo = CharmInfo(parcel)
        override fun newArray(size: Int): Array<CharmInfo?> = arrayOfNulls(size)
    }
}
