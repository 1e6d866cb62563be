/*
 * Reward model that Moshi reads from JSON and Android components pass around as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class MyRewardInfo(
    @Json(name = "a")
    val title: String?,
    @Json(name = "b")
    val description: String?,
    @Json(name = "c")
    val claimed: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // The flag is written as an int, so true is stored as 1 and false as 0.
        parcel.writeInt(if (claimed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyRewardInfo> {
        override fun createFromParcel(parcel: Parcel): MyRewardInfo {
            // Fields are read in the order they were written: title, description, then the int,
            // where any nonzero value means claimed.
            return MyRewardInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MyRewardInfo?> {
            // Returns an array of nulls of the requested size, as Parcel array reads need.
            return arrayOfNulls(size)
        }
    }
}
