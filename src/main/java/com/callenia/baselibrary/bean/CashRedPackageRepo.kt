/*
 * Moshi reads this from the JSON keys a to f, and Parcelable lets it be passed between Android
 * components. writeToParcel and CREATOR must handle the six fields in the same order.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CashRedPackageRepo(
    @Json(name = "a")
    val enabled: Boolean,
    @Json(name = "b")
    val amount: Long,
    @Json(name = "c")
    val title: String?,
    @Json(name = "d")
    val description: String?,
    @Json(name = "e")
    val claimed: Boolean,
    @Json(name = "f")
    val expired: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as the int 1 or 0. On reading, any nonzero int becomes true.
        parcel.writeInt(if (this.enabled) 1 else 0)
        parcel.writeLong(this.amount)
        // writeString accepts null, so a null title or description comes back as null.
        parcel.writeString(this.title)
        parcel.writeString(this.description)
        parcel.writeInt(if (this.claimed) 1 else 0)
        parcel.writeInt(if (this.expired) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CashRedPackageRepo> {
        /**
         * The reads follow the write order: enabled, amount, title, description, claimed, expired.
         * Moving one field on either side shifts every field after it.
         */
        override fun createFromParcel(parcel: Parcel): CashRedPackageRepo = CashRedPackageRepo(
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CashRedPackageRepo?> = arrayOfNulls(size)
    }
}
