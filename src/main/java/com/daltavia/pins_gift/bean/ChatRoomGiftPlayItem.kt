/*
 * Holds one gift play entry and implements Parcelable by hand, writing four fields in a fixed
 * order that CREATOR reads back in the same order.
 */
package com.daltavia.pins_gift.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatRoomGiftPlayItem(
    var playId: Int,
    var playName: String,
    var playIcon: String,
    var playUrl: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. GiftItemInfoBean also calls
     * this method to write the item inline in its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(playId)
        parcel.writeString(playName)
        parcel.writeString(playIcon)
        parcel.writeString(playUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoomGiftPlayItem> {
            override fun createFromParcel(parcel: Parcel): ChatRoomGiftPlayItem {
                // The three strings are asserted non-null. This holds for parcels produced by
                // writeToParcel, because those properties are non-null.
                return ChatRoomGiftPlayItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChatRoomGiftPlayItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
