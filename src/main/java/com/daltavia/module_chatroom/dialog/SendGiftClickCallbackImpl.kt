/*
 * Handles the dialog's send button by picking recipients from its mode: with the info card shown
 * the gift goes to mTargetUserId alone, otherwise to every occupied-seat user marked selected.
 */
package com.daltavia.module_chatroom.dialog

import com.callenia.baselibrary.utils.TUIToastUtil
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.daltavia.pins_gift.callback.GiftSendBtnClickCallback

//礼物点击事件
internal class SendGiftClickCallbackImpl(private val dialog: ChatRoomUserInfoDialog) : GiftSendBtnClickCallback {
    override fun onSendGiftClick(position: Int, giftInfo: GiftItemInfoBean) {
        if (dialog.showInfoCard) {
            dialog.run {
                handleSendGiftClick(position, mTargetUserId, giftInfo)
            }
        } else {
            //发送礼物给已选中的麦上用户
            val targetUserIds = dialog.occupiedSeatUserAdapter.data.filter { it.isSelected }
            // An empty selection only shows a toast, so no send request is made.
            if (targetUserIds.isEmpty()) {
                TUIToastUtil.toastShortCenterMessage("请选择需要赠送的对象")
            } else {
                dialog.requestSendGift(position, targetUserIds.map { it.userId }, giftInfo)
            }
        }
    }
}
