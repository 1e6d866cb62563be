/*
 * Reports a tap on a gift, together with its list position.
 */
package com.daltavia.pins_gift.callback

import com.daltavia.pins_gift.bean.GiftItemInfoBean

/**
 * 单击礼物
 */
interface GiftItemClickCallback {
    fun onGiftItemClick(position: Int, item: GiftItemInfoBean)
}
