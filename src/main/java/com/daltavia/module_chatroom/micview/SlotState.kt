/*
 * Holds one link-effect slot's configuration and the effect playing on it, or null when idle.
 */
package com.daltavia.module_chatroom.micview

private class SlotState(
    val config: ChatRoomMicLinkEffectController.Slot,
) {
    data class PlayingEffect(
        private val leftUserId: Long,
        private val rightUserId: Long,
        val source: String,
    )

    var activeEffect: PlayingEffect? = null
}
