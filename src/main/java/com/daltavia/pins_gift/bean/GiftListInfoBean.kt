/*
 * Carries the gift panel data that Gson fills from the JSON keys named in SerializedName, and
 * passes it between Android components as a Parcelable. writeToParcel and createFromParcel share
 * one fixed order: coins, hot list, backpack list, quantity options, red dot count, relation list,
 * then play map. Each list and the map are written as a count followed by their items, so both
 * sides must change together.
 */
package com.daltavia.pins_gift.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

/**
 * 礼物列表信息
 */
data class GiftListInfoBean(
        @field:SerializedName("payGold") var totalCoins: Long, // 星币
        @field:SerializedName("commonGiftList") var hotGiftList: ArrayList<GiftItemInfoBean>, // 热门列表
        @field:SerializedName("packageGiftList") val backpackGiftList: ArrayList<GiftItemInfoBean>, // 背包列表
        @field:SerializedName("multiOption") val multiOption: ArrayList<String>, // 礼物数量
        @field:SerializedName("redNum") var redNum: Int, //红点数
        @field:SerializedName("closeGiftList") val closeGiftList: ArrayList<GiftItemInfoBean>, // 关系列表
        @field:SerializedName("playSortMap") val playSortMap: Map<Int, ChatRoomGiftPlayItem> //玩法信息
) : Parcelable {

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<GiftListInfoBean> {

        /**
         * Mirrors writeToParcel step by step: a leading count of 3 for the hot list makes it read
         * exactly three GiftItemInfoBean records before it reads the backpack count.
         */
        override fun createFromParcel(parcel: Parcel): GiftListInfoBean {
            val totalCoins = parcel.readLong()
            val hotGiftListSize = parcel.readInt()
            val hotGiftList = ArrayList<GiftItemInfoBean>(hotGiftListSize)
            repeat(hotGiftListSize) {
                hotGiftList.add(GiftItemInfoBean.CREATOR.createFromParcel(parcel))
            }
            val backpackGiftListSize = parcel.readInt()
            val backpackGiftList = ArrayList<GiftItemInfoBean>(backpackGiftListSize)
            repeat(backpackGiftListSize) {
                backpackGiftList.add(GiftItemInfoBean.CREATOR.createFromParcel(parcel))
            }
            // The !! throws if a null list is read here, though writeToParcel writes the non-null
            // multiOption.
            val multiOption = parcel.createStringArrayList()!!
            val redNum = parcel.readInt()
            val closeGiftListSize = parcel.readInt()
            val closeGiftList = ArrayList<GiftItemInfoBean>(closeGiftListSize)
            repeat(closeGiftListSize) {
                closeGiftList.add(GiftItemInfoBean.CREATOR.createFromParcel(parcel))
            }
            val playSortMapSize = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were written.
            val playSortMap = LinkedHashMap<Int, ChatRoomGiftPlayItem>(playSortMapSize)
            repeat(playSortMapSize) {
                // Each entry is an Int key followed by its value, matching the loop in
                // writeToParcel.
                playSortMap[parcel.readInt()] = ChatRoomGiftPlayItem.CREATOR.createFromParcel(parcel)
            }
            val giftListInfoBean = GiftListInfoBean(totalCoins, hotGiftList, backpackGiftList,
                    multiOption, redNum, closeGiftList, playSortMap)
            return giftListInfoBean
        }

        override fun newArray(size: Int): Array<GiftListInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(totalCoins)
        parcel.writeInt(hotGiftList.size)
        hotGiftList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(backpackGiftList.size)
        backpackGiftList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(multiOption)
        parcel.writeInt(redNum)
        parcel.writeInt(closeGiftList.size)
        closeGiftList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(playSortMap.size)
        // The iteration order of playSortMap decides the order in which the entries are read back.
        playSortMap.forEach { (t, u) ->
            parcel.writeInt(t)
            u.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, so no contents need special marshalling flags.
     */
    override fun describeContents(): Int {
        return 0
    }
}
