// Written from its caller (the class is not in the tree; module_chatroom's ChatRoomUserInfoDialog):
// the send button's callback with the gift count, the user it goes to and the chosen gift.
package com.daltavia.pins_gift.callback

import com.daltavia.pins_gift.bean.GiftItemInfoBean

interface SendGiftClickCallback {
    fun onSendGiftClick(giftNum: Int, targetUserId: Long, giftInfo: GiftItemInfoBean?)
}
