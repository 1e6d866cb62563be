/*
 * Request body for a paged family hot list. Gson serializes it under single-letter keys, and it
 * can also be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order.
 */
package com.daltavia.module_fate.repository.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FamilyHotListReq(
    @SerializedName("a") val userId: Long,
    @SerializedName("b") val familyTabType: Int,
    @SerializedName("c") val page: Int,
    @SerializedName("d") val pageSize: Int,
    @SerializedName("e") val isRefresh: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeInt(familyTabType)
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
        // The Boolean is written as an int: true becomes 1 and false becomes 0. On reading, any
        // nonzero value restores true.
        parcel.writeInt(if (isRefresh) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyHotListReq> {
        override fun createFromParcel(parcel: Parcel): FamilyHotListReq {
            return FamilyHotListReq(
                parcel.readLong(), // userId
                parcel.readInt(), // familyTabType
                parcel.readInt(), // page
                parcel.readInt(), // pageSize
                parcel.readInt() != 0 // isRefresh
            )
        }

        override fun newArray(size: Int): Array<FamilyHotListReq?> {
            return arrayOfNulls(size)
        }
    }
}
