/*
 * Holds a failure code and description, read from JSON by Moshi under the names innerCode and
 * innerDesc, and passed between Android components as a Parcelable.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TxPhoneFailRsp(@Json(name = "innerCode") var innerCode: Int,
                          @Json(name = "innerDesc") var innerDesc: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The code is written before the description, and createFromParcel reads them back in that
     * same order, so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(innerCode)
        out.writeString(innerDesc)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TxPhoneFailRsp> {
            // The !! throws if the parcel holds a null string where the description is expected.
            override fun createFromParcel(source: Parcel): TxPhoneFailRsp = TxPhoneFailRsp(source.readInt(), source.readString()!!)
            override fun newArray(size: Int): Array<TxPhoneFailRsp?> = arrayOfNulls(size)
        }
    }
}
