/*
 * Drives MusicAdvanceCoordinator with in-memory fakes for the queue gateway, playback and events,
 * all on Robolectric's main looper. Completing track 1 starts a removal that stays suspended for
 * 100 ms. While it is pending, the local user leaves the mic. After the looper clock runs on,
 * track 2 must be the one playing.
 */
package com.daltavia.pins_rtc.utils

import android.os.Looper
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Room music: the queue advances from one finished track to the next. */
@RunWith(RobolectricTestRunner::class)
class MusicAdvanceCoordinatorTest {

    /**
     * Only id, userId and the uuid "u$id" vary between tracks; remove matches on the uuid, and the
     * final assertion reads it.
     */
    private fun track(id: Int, userId: Long) = ChatRoomMusicItemBean(
        id, "song$id", "", "", "", "", "", null, 180, userId, 1, 0, "u$id", false, 0, 0, 0, null
    )

    @Test
    fun leavingTheMicWhileAnotherUsersFinishedTrackIsRemovedStillStartsTheNextTrack() {
        val queue = mutableListOf(track(1, 20), track(2, 20))
        val gateway = object : MusicQueueGateway {
            override suspend fun loadFirstPage(roomId: Long) = queue.toList()
            override suspend fun loadAll(roomId: Long) = queue.toList()
            override suspend fun remove(roomId: Long, item: ChatRoomMusicItemBean): Boolean {
                // This suspends the removal, so onSelfMicChanged runs while it is still pending.
                delay(100) // the server's answer
                // This answers true only if at least one queued item had a matching uuid.
                return queue.removeAll { it.uuid == item.uuid }
            }
        }
        val playback = object : MusicPlayback {
            // Playback reports success at once, so a start never fails or waits.
            override fun start(track: ChatRoomMusicItemBean, generation: Long, onResult: (Boolean) -> Unit) = onResult(true)
            override fun stop() {}
        }
        val events = object : MusicAdvanceEvents {
            override fun onTrackStarted(track: ChatRoomMusicItemBean) {}
            override fun onTrackFinished(track: ChatRoomMusicItemBean) {}
            override fun onPlaylistFinished() {}
            override fun onQueueChanged() {}
        }
        // Main.immediate runs on Robolectric's paused main looper, so the 100 ms delay passes only
        // when the test moves that looper's clock.
        val coordinator = MusicAdvanceCoordinator(
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate), gateway, playback, events
        ) { true }
        coordinator.enterRoom(7, true)
        coordinator.acceptTrack(queue[0], TrackSource.IM)
        // User 20's song ends; while it is being removed from the queue, the user here (10) leaves the mic.
        coordinator.completeTrack(queue[0], coordinator.currentGeneration)
        coordinator.onSelfMicChanged(10, false)
        // Five seconds of looper clock are well past the 100 ms removal, so it and everything
        // resumed after it have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // Track 1 is gone from the queue, so the next track must be track 2.
        assertEquals("u2", coordinator.playingTrack?.uuid)
    }
}
