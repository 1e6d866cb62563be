/*
 * Moves a payload of five strings and a list of RechargeCategoryBean2 between JSON, via Moshi keys
 * "a" to "f", and Android Parcels. writeToParcel and the Parcel constructor must use the same
 * field order.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FirstPayGiftCheckData(
    @Json(name = "a")
    var a: String,
    @Json(name = "b")
    var b: String,
    @Json(name = "c")
    var c: String,
    @Json(name = "d")
    var d: String,
    @Json(name = "e")
    var e: String,
    @Json(name = "f")
    var f: List<RechargeCategoryBean2>
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string throws here
     * because of the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<RechargeCategoryBean2>().apply {
            // The count written first tells how many Serializable entries follow, for example 3
            // and then three items.
            val size = parcel.readInt()
            for (i in 0 until size){
                add(parcel.readSerializable() as RechargeCategoryBean2)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(a)
        parcel.writeString(b)
        parcel.writeString(c)
        parcel.writeString(d)
        parcel.writeString(e)
        parcel.writeInt(f.size)
        f.forEach {
            parcel.writeSerializable(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstPayGiftCheckData> {
        override fun createFromParcel(parcel: Parcel): FirstPayGiftCheckData {
            return FirstPayGiftCheckData(parcel)
        }

        override fun newArray(size: Int): Array<FirstPayGiftCheckData?> {
            return arrayOfNulls(size)
        }
    }
}
