/*
 * Forwards a gift click to the dialog's handlePlayGiftClick only when the gift's type is 4 and its
 * playItem is not null; any other click does nothing.
 */
package com.daltavia.module_chatroom.dialog

import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.daltavia.pins_gift.callback.GiftItemClickCallback

//礼物点击事件
internal class GiftItemClickCallbackImpl(private val dialog: ChatRoomUserInfoDialog) : GiftItemClickCallback {
    override fun onGiftItemClick(position: Int, giftInfo: GiftItemInfoBean) {
        //如果是玩法礼物，做特殊处理
        if (giftInfo.type == 4) {
            giftInfo.playItem?.let {
                dialog.handlePlayGiftClick(it)
            }
        }
    }
}
