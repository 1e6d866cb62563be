/*
 * Reports a send-button tap for the gift at a position.
 */
package com.daltavia.pins_gift.callback

import com.daltavia.pins_gift.bean.GiftItemInfoBean

/**
 * 点击赠送
 */
interface GiftSendBtnClickCallback {
    fun onSendGiftClick(position: Int, item: GiftItemInfoBean)
}
