/*
 * Maps a JSON object with six single-letter keys through Moshi and sends it through Android
 * Parcels; the two Booleans travel as ints around four nullable strings, so writeToParcel and
 * createFromParcel must change together.
 */
package com.callenia.baselibrary.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Lint is silenced here because the companion object named CREATOR provides the creator.
 */
@SuppressLint("ParcelCreator")
data class GroupRechargeRes(
    @Json(name = "a")
    var a: Boolean,
    @Json(name = "b")
    var b: String?,
    @Json(name = "c")
    var c: String?,
    @Json(name = "d")
    var d: String?,
    @Json(name = "e")
    var e: String?,
    @Json(name = "f")
    var f: Boolean,
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel has no direct Boolean write here, so true becomes 1 and false 0;
        // createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (a) 1 else 0)
        parcel.writeString(b)
        parcel.writeString(c)
        parcel.writeString(d)
        parcel.writeString(e)
        parcel.writeInt(if (f) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GroupRechargeRes> {
        override fun createFromParcel(parcel: Parcel): GroupRechargeRes {
            return GroupRechargeRes(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<GroupRechargeRes?> {
            return arrayOfNulls(size)
        }
    }
}
