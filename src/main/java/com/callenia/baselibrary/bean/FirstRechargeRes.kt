/*
 * Maps a first-recharge response from JSON keys "a" to "e" and writes it to and from Android
 * Parcels. The optional list e is stored as a presence flag, then its size, then each
 * RechargeFirstItemInfo written by the item itself and read back through its creator.
 */
package com.callenia.baselibrary.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FirstRechargeRes(
    @Json(name = "a")
    var a: Int,
    @Json(name = "b")
    var b: String,
    @Json(name = "c")
    var c: String,
    @Json(name = "d")
    var d: String,
    @Json(name = "e")
    var e: List<RechargeFirstItemInfo>? = null)
    : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ArrayList<RechargeFirstItemInfo>().apply {
            val size = parcel.readInt()
            for (i in 0 until size){
                // parcelableCreator gets the creator for RechargeFirstItemInfo, which must read
                // the same layout that item.writeToParcel produced.
                add(parcelableCreator<RechargeFirstItemInfo>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(a)
        parcel.writeString(b)
        parcel.writeString(c)
        parcel.writeString(d)
        if(e == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For example, a two-item list writes 1, then 2, then both items, while a null list
            // writes only 0.
            parcel.writeInt(e!!.size)
            for (item in e!!){
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstRechargeRes> {
        override fun createFromParcel(parcel: Parcel): FirstRechargeRes {
            return FirstRechargeRes(parcel)
        }

        override fun newArray(size: Int): Array<FirstRechargeRes?> {
            return arrayOfNulls(size)
        }
    }
}
