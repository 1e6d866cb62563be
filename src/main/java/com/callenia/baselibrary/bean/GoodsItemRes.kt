/*
 * Holds one goods entry read from JSON by Moshi and passes it between Android components as a
 * Parcelable; writeToParcel and createFromParcel must keep the same order of two ints, then three
 * nullable strings.
 */
package com.callenia.baselibrary.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The lint check is silenced because the companion object named CREATOR below supplies the
 * required creator.
 */
@SuppressLint("ParcelCreator")
data class GoodsItemRes(
    @Json(name = "itemId")
    val itemId: Int,
    @Json(name = "itemNum")
    val itemNum: Int,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "cornerMark")
    val cornerMark: String?,
    @Json(name = "desc")
    val desc: String?
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // This order is the parcel layout, so swapping the first two lines alone would silently
    // exchange itemId and itemNum on read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeInt(itemNum)
        parcel.writeString(icon)
        parcel.writeString(cornerMark)
        parcel.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<GoodsItemRes> {
        override fun createFromParcel(parcel: Parcel): GoodsItemRes {
            return GoodsItemRes(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GoodsItemRes?> {
            return arrayOfNulls(size)
        }
    }
}
