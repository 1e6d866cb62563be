/*
 * Holds four integers that Moshi maps to the JSON keys a to d, and that can pass between Android
 * components as a Parcelable, written and read in a fixed order.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EditInfoTwo(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: Int,
    @Json(name = "c")
    val c: Int,
    @Json(name = "d")
    val d: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(a)
        parcel.writeInt(b)
        parcel.writeInt(c)
        parcel.writeInt(d)
    }

    companion object CREATOR : Parcelable.Creator<EditInfoTwo> {
        override fun createFromParcel(parcel: Parcel): EditInfoTwo {
            // Reads must follow the order writeToParcel used, because all four slots are Int and a
            // swap would quietly exchange values.
            return EditInfoTwo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<EditInfoTwo?> {
            return arrayOfNulls(size)
        }
    }
}
