package zyxd.fish.live.utils

import com.callenia.baselibrary.bean.GiftItem

/**
 * The gift panel's send button: the chosen gift, its position in the panel and how many to send.
 */
interface GiftClickCallBack {
    fun clickGift(position: Int, giftItem: GiftItem, count: Int)
}
