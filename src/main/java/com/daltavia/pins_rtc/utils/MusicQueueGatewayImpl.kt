/*
 * Bridges the coordinator to the player view model, always passing the local user id. A removal
 * updates the local playlist and board only when the view model reports success.
 */
package com.daltavia.pins_rtc.utils

import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

/** Adapts the player view model to [MusicQueueGateway] for the advance coordinator. */
internal class MusicQueueGatewayImpl(private val helper: MusicPlayerHelper) : MusicQueueGateway {

    override suspend fun remove(roomId: Long, bean: ChatRoomMusicItemBean): Boolean {
        val ok = helper.playerViewModel.removeForAdvance(roomId, AppUtils.getUserId(), bean)
        if (ok) {
            // Items match by uuid when both sides have one, else by id; for example, an empty uuid
            // on either side falls back to comparing ids.
            helper.playMusicList.removeAll { item ->
                if (item.uuid.isNotEmpty() && bean.uuid.isNotEmpty()) item.uuid == bean.uuid
                else item.id == bean.id
            }
            helper.sendMusicPlayBoardAction(3)
        }
        return ok
    }

    override suspend fun loadFirstPage(roomId: Long) =
        helper.playerViewModel.loadFirstPageForAdvance(roomId, AppUtils.getUserId())

    override suspend fun loadAll(roomId: Long) =
        helper.playerViewModel.loadAllForMicCleanup(roomId, AppUtils.getUserId())
}
