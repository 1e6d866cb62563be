/*
 * Carries a first-pay gift check result from JSON into Android Parcels, nesting
 * FirstPayGiftCheckData and NewcomerGiftPackGoodsRes. Each nullable number or nested object is
 * preceded by an int flag, 0 for absent or 1 for present, and the constructor reads those flags in
 * the same order writeToParcel writes them.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FirstPayGiftCheckRes(
    @Json(name = "a")
    var a: Boolean,
    @Json(name = "b")
    var b: Boolean,
    @Json(name = "c")
    var c: Int?,
    @Json(name = "d")
    var d: FirstPayGiftCheckData?,
    @Json(name = "newcomerGiftPackGoods")
    var newcomerGiftPackGoods: NewcomerGiftPackGoodsRes?,
    @Json(name = "firstPayH5")
    var firstPayH5: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else FirstPayGiftCheckData(parcel),
        if (parcel.readInt() == 0) null else NewcomerGiftPackGoodsRes.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (a) 1 else 0)
        parcel.writeInt(if (b) 1 else 0)
        if(c == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(c!!)
        }
        if(d == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            d?.writeToParcel(parcel, flags)
        }
        if (newcomerGiftPackGoods == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            newcomerGiftPackGoods?.writeToParcel(parcel, flags)
        }
        // No flag here, because writeString stores null itself and readString returns it.
        parcel.writeString(firstPayH5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstPayGiftCheckRes> {
        override fun createFromParcel(parcel: Parcel): FirstPayGiftCheckRes {
            return FirstPayGiftCheckRes(parcel)
        }

        override fun newArray(size: Int): Array<FirstPayGiftCheckRes?> {
            return arrayOfNulls(size)
        }
    }
}
