/*
 * Moshi JSON model of two nullable strings that can also be passed through an Android Parcel.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BindWeiChatRepo(
    @Json(name = "a") val a:String?,
    @Json(name = "b") val b:String?
) : Parcelable {

    class Creator : Parcelable.Creator<BindWeiChatRepo> {
        override fun createFromParcel(parcel: Parcel): BindWeiChatRepo {
            // Reads a and then b, in the same order that writeToParcel writes them, and null
            // values come through in both directions.
            return BindWeiChatRepo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BindWeiChatRepo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BindWeiChatRepo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(a)
        parcel.writeString(b)
    }

}
