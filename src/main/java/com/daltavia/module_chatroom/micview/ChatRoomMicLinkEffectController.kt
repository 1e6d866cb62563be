/*
 * Decides for each configured pair of seats whether a link effect should play between the two
 * users seated there, and drives that pair's effect view. updateSeat stores the latest seat data
 * in seatInfo and then re-renders every slot. render asks resolveEffect for the wanted effect and
 * calls show or hide only when it differs from what the slot already plays. After release, every
 * view is cleared and later updates are ignored.
 */
package com.daltavia.module_chatroom.micview

import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean

internal class ChatRoomMicLinkEffectController(
    slots: List<Slot>,
) {

    data class Slot(
        val leftSeat: Int,
        val rightSeat: Int,
        val effectView: ChatRoomMicLinkEffectView,
    )

    /**
     * One SlotState per Slot, in the given order; each remembers the effect currently loaded into
     * its view.
     */
    private val slotStates = slots.map(::SlotState)
    private val seatInfo = LinkedHashMap<Int, ChatRoomMicUserInfoBean>()
    /**
     * Set by release and never reset, so a released controller stays inert.
     */
    private var released = false

    fun updateSeat(seatNum: Int, seat: ChatRoomMicUserInfoBean?) {
        if (released) return

        if (seat == null) {
            seatInfo.remove(seatNum)
        } else {
            // Seats with userId 0 or below skip the deduplication, so several such seats can
            // coexist.
            if (seat.userId > 0L) {
                // A user occupies only one seat: drop the entry left on any other seat
                seatInfo.entries.removeAll { (key, value) ->
                    key != seatNum && value.userId == seat.userId
                }
            }
            seatInfo[seatNum] = seat
        }

        render()
    }

    fun release() {
        released = true
        slotStates.forEach { state ->
            hide(state)
        }
        seatInfo.clear()
    }

    private fun render() {
        slotStates.forEach { state ->
            val targetEffect = resolveEffect(
                seatInfo[state.config.leftSeat],
                seatInfo[state.config.rightSeat],
            )
            if (targetEffect == null) {
                hide(state)
                return@forEach
            }

            // PlayingEffect is a data class, so the same two users with the same URL compare equal
            // and the running effect is not reloaded.
            if (state.activeEffect != targetEffect) {
                show(state, targetEffect)
            }
        }
    }

    private fun resolveEffect(
        leftUser: ChatRoomMicUserInfoBean?,
        rightUser: ChatRoomMicUserInfoBean?,
    ): SlotState.PlayingEffect? {
        // Example: user 7 on both seats of a slot gives null, and render hides that slot.
        if (leftUser == null || rightUser == null ||
            leftUser.userId <= 0L || rightUser.userId <= 0L ||
            leftUser.userId == rightUser.userId
        ) {
            return null
        }

        // Both users must hold a relation pointing at each other
        val leftRelation = leftUser.relationVoList
            ?.firstOrNull { it.targetUserId == rightUser.userId }
            ?: return null
        val rightRelation = rightUser.relationVoList
            ?.firstOrNull { it.targetUserId == leftUser.userId }
            ?: return null
        // The left user's URL wins; the right one is used only when the left is null or empty, and
        // no effect shows if both are.
        val effectUrl = leftRelation.effectUrl.orEmpty().ifEmpty {
            rightRelation.effectUrl.orEmpty().ifEmpty { return null }
        }
        return SlotState.PlayingEffect(
            leftUserId = leftUser.userId,
            rightUserId = rightUser.userId,
            source = effectUrl,
        )
    }

    private fun show(state: SlotState, targetEffect: SlotState.PlayingEffect) {
        // Clears the view only if something was playing, since hide returns early when
        // activeEffect is null.
        hide(state)
        state.activeEffect = targetEffect
        state.config.effectView.load(targetEffect.source)
    }

    private fun hide(state: SlotState) {
        if (state.activeEffect == null) return
        state.activeEffect = null
        state.config.effectView.clear()
    }

    private class SlotState(
        val config: Slot,
        var activeEffect: SlotState.PlayingEffect? = null,
    ) {
        data class PlayingEffect(
            val leftUserId: Long,
            val rightUserId: Long,
            val source: String,
        )
    }
}
