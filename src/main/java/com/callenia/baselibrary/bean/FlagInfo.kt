/*
 * Holds a boolean flag, a label and two integers read from JSON under the short keys a to d, and
 * lets them pass between Android components as a Parcelable. The parcel writer and the CREATOR
 * must handle the fields in the same order.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FlagInfo(
    @Json(name = "a")
    var flag: Boolean,
    @Json(name = "b")
    var label: String,
    @Json(name = "c")
    var count: Int,
    @Json(name = "d")
    var level: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagInfo> = object : Parcelable.Creator<FlagInfo> {
            // Reads the fields in the same order that writeToParcel writes them. A null label in
            // the parcel makes the !! throw.
            override fun createFromParcel(parcel: Parcel) = FlagInfo(
                flag = parcel.readInt() != 0,
                label = parcel.readString()!!,
                count = parcel.readInt(),
                level = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<FlagInfo>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Prints the JSON keys and the name K1 instead of the property names.
        return "K1(a=$flag, b=$label, c=$count, d=$level)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        writeInt(if (flag) 1 else 0)
        writeString(label)
        writeInt(count)
        writeInt(level)
    }
}
