/*
 * True only for a seat that is not occupied and already has a seat user view.
 */
@file:JvmName("ChatRoomUserInfoDialogKt")

package com.daltavia.module_chatroom.dialog

fun canUpdateOccupiedSeatUserView(
    occupiedSeat: Boolean,
    hasSeatUserView: Boolean,
): Boolean {
    return !occupiedSeat && hasSeatUserView
}
