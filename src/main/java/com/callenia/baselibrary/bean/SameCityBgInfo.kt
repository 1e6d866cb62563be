/*
 * Two-string holder that Moshi fills from keys a and b, made Parcelable by hand, so writeToParcel
 * and CREATOR must stay in step.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SameCityBgInfo(
    @Json(name = "a")
    var a: String,
    @Json(name = "b")
    var b: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a and then b. createFromParcel reads them back in the same order, so reordering
     * either side swaps the two fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(a)
        dest.writeString(b)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SameCityBgInfo> = object : Parcelable.Creator<SameCityBgInfo> {
            // The !! throws if the parcel holds a null at that position.
            override fun createFromParcel(source: Parcel): SameCityBgInfo = SameCityBgInfo(
                source.readString()!!,
                source.readString()!!,
            )

            override fun newArray(size: Int): Array<SameCityBgInfo?> = arrayOfNulls(size)
        }
    }
}
