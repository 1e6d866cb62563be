/*
 * Request body for a paged online-user query, serialized by Gson under single-letter keys and also
 * Parcelable. The parcel layout is userId, tableId, page, the optional filter list, then
 * isRefresh. createFromParcel must read the fields back in exactly this order.
 */
package com.daltavia.module_fate.repository.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FateOnlineUserReq(
    @SerializedName("a") val userId: Long,
    @SerializedName("b") val tableId: Int,
    @SerializedName("c") val page: Int,
    @SerializedName("d") val filterList: List<Int>?,
    @SerializedName("e") val isRefresh: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeInt(tableId)
        parcel.writeInt(page)
        // A presence flag comes first so that null and an empty list stay distinct. Null writes
        // only 0, while an empty list writes 1 and then size 0.
        if (filterList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            val size = filterList.size
            parcel.writeInt(size)
            filterList.forEach {
                parcel.writeInt(it)
            }
        }

        parcel.writeInt(if (isRefresh) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FateOnlineUserReq> {
        override fun createFromParcel(parcel: Parcel): FateOnlineUserReq {
            return FateOnlineUserReq(
                parcel.readLong(), // userId
                parcel.readInt(), // tableId
                parcel.readInt(), // page
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).also {
                        repeat(size) { _ ->
                            it.add(parcel.readInt())
                        }
                    }
                }, // filterList
                parcel.readInt() != 0 // isRefresh
            )
        }

        override fun newArray(size: Int): Array<FateOnlineUserReq?> {
            return arrayOfNulls(size)
        }
    }
}
