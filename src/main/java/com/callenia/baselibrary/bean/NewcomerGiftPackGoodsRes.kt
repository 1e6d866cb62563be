/*
 * Holds a newcomer gift pack offer that Moshi parses and that can be written to and rebuilt from
 * an Android Parcel. writeToParcel writes the id, the expiry as a long, the list, then the three
 * strings. createFromParcel reads them back in exactly that order, so a new field must go at the
 * same position in both. Each GoodsItemRes is written by its own writeToParcel and read through
 * its CREATOR, so that pair must also stay symmetric, or every later value is misread.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * goodsId｜商品id
 * expireTimestamp｜商品过期时间戳
 * itemList｜商品list
 * mainTitleImg｜主标题海报url
 * subTitleText｜副标题文案
 * buttonText｜一些cta按钮的文案
 */
data class NewcomerGiftPackGoodsRes(
    @Json(name = "goodsId")
    val goodsId: Int,
    @Json(name = "expireTimestamp")
    val expireTimestamp: Long,
    @Json(name = "itemList")
    val itemList: List<GoodsItemRes>?,
    @Json(name = "mainTitleImg")
    val mainTitleImg: String?,
    @Json(name = "subTitleText")
    val subTitleText: String?,
    @Json(name = "buttonText")
    val buttonText: String?,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goodsId)
        parcel.writeLong(expireTimestamp)
        // A leading flag marks whether the list is present, followed by its size and items
        if (itemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            for (item in itemList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(mainTitleImg)
        parcel.writeString(subTitleText)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewcomerGiftPackGoodsRes> {
        override fun createFromParcel(parcel: Parcel): NewcomerGiftPackGoodsRes {
            return NewcomerGiftPackGoodsRes(
                parcel.readInt(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    GoodsItemRes.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
                )
        }

        override fun newArray(size: Int): Array<NewcomerGiftPackGoodsRes?> {
            return arrayOfNulls(size)
        }
    }

}
