/*
 * Turns coordinator events into player-helper state and UI callbacks. Starting a track stamps the
 * coordinator's current generation as the active one and records the track. Finishing a track or
 * the whole playlist resets the generation to 0 and clears the track. The playlist end also resets
 * the track display.
 */
package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.interfaces.MusicActionType

/** Adapts [MusicPlayerHelper] to [MusicAdvanceEvents] for the advance coordinator. */
internal class MusicAdvanceEventsImpl(private val playerHelper: MusicPlayerHelper) : MusicAdvanceEvents {

    /**
     * Board action code 3 is also sent after a successful removal in the queue gateway.
     */
    override fun onQueueChanged() {
        playerHelper.notifyMusicQueueChanged(playerHelper.mRoomId, true)
        playerHelper.sendMusicPlayBoardAction(3)
    }

    override fun onTrackStarted(track: ChatRoomMusicItemBean) {
        playerHelper.activePlaybackGeneration = playerHelper.advanceCoordinator.currentGeneration
        playerHelper.localPlayingMusicInfo = track
        playerHelper.callbackResult(MusicActionType.START, track)
    }

    override fun onTrackFinished(track: ChatRoomMusicItemBean) {
        playerHelper.activePlaybackGeneration = 0
        playerHelper.localPlayingMusicInfo = null
        playerHelper.callbackResult(MusicActionType.PLAY_SINGLE_FINISH, track)
    }

    override fun onPlaylistFinished() {
        playerHelper.activePlaybackGeneration = 0
        playerHelper.resetTrackDisplayState()
        playerHelper.localPlayingMusicInfo = null
        playerHelper.callbackResult(MusicActionType.PLAY_LIST_FINISH, null)
    }
}
