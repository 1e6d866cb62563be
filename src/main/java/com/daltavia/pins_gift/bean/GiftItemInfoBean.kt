/*
 * Gson model for one entry of the gift list, made Parcelable by hand so it can move between
 * Android components. writeToParcel and createFromParcel walk the fields in one shared order. The
 * optional play item is written inline through ChatRoomGiftPlayItem, after a 0/1 marker.
 */
package com.daltavia.pins_gift.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from the property names: iconURL fills giftIcon, cornerMarkURL fills giftLabel
 * and num fills giftPropsNum. checkState has no JSON key.
 */
class GiftItemInfoBean(
    @SerializedName("id")
    val giftId: Int,
    @SerializedName("name")
    val giftName: String,
    @SerializedName("price")
    val giftPrice: Long,
    @SerializedName("iconURL")
    val giftIcon: String,
    @SerializedName("cornerMarkURL")
    val giftLabel: String,
    @SerializedName("num")
    val giftPropsNum: Long,
    @SerializedName("expireCountDown")
    val expireCountDown: String,
    @SerializedName("expireDesc")
    val expireDesc: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("playItem")
    val playItem: ChatRoomGiftPlayItem?,
    @SerializedName("giftType")
    val giftType: Int,
    @SerializedName("descCardImg")
    val descCardImg: String?,
    @SerializedName("descUrl")
    val descUrl: String? = null,
    @SerializedName("giftInfoH5WebViewType")
    val giftInfoH5WebViewType: Int = 0,
    var checkState: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftId)
        parcel.writeString(giftName)
        parcel.writeLong(giftPrice)
        parcel.writeString(giftIcon)
        parcel.writeString(giftLabel)
        parcel.writeLong(giftPropsNum)
        parcel.writeString(expireCountDown)
        parcel.writeString(expireDesc)
        parcel.writeInt(type)
        // The marker tells the reader whether play item fields follow. For example, a null item
        // writes only 0, so the next int read is giftType.
        parcel.writeInt(if (playItem == null) 0 else 1)
        playItem?.writeToParcel(parcel, flags)
        parcel.writeInt(giftType)
        parcel.writeString(descCardImg)
        parcel.writeString(descUrl)
        parcel.writeInt(giftInfoH5WebViewType)
        // The boolean is written as an int: true writes 1, and the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (checkState) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftItemInfoBean> {
        override fun createFromParcel(parcel: Parcel): GiftItemInfoBean {
            // Arguments are read by position in writeToParcel's order. The six required strings
            // are asserted non-null, while descCardImg and descUrl may come back null.
            return GiftItemInfoBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ChatRoomGiftPlayItem.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GiftItemInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
