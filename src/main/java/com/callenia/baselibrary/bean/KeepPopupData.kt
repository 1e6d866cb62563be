/*
 * Holds a visibility flag with a title and a message parsed from JSON keys a to c, and makes them
 * Parcelable. The writer and the CREATOR must agree on the order: the flag as an int first, then
 * title, then message.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class KeepPopupData(
    @Json(name = "a")
    var visible: Boolean,
    @Json(name = "b")
    var title: String,
    @Json(name = "c")
    var message: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeepPopupData> = object : Parcelable.Creator<KeepPopupData> {
            // Rebuilds the object in write order. A null title or message in the parcel makes the
            // !! throw, so both strings must be non-null when written.
            override fun createFromParcel(parcel: Parcel) = KeepPopupData(
                visible = parcel.readInt() != 0,
                title = parcel.readString()!!,
                message = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<KeepPopupData>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "KeepPopupData(a=$visible, b=$title, c=$message)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Written as 1 or 0, and read back as true for any nonzero value.
        writeInt(if (visible) 1 else 0)
        writeString(title)
        writeString(message)
    }
}
