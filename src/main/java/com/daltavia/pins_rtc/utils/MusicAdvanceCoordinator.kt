/*
 * Tracks which chat-room music item is pending, playing or finished, and moves on to the next
 * queued item through a gateway and a playback engine. Three counters guard the async work: room,
 * session and per-track generation. Callbacks and coroutines capture them first and drop their
 * result if any has moved on. A track becomes pendingTrack, startPending asks playback to start
 * it, and an accepted callback promotes it to playingTrack. Completion, failure, server removal,
 * losing the mic or an empty server broadcast clears it and records a tombstone, usually followed
 * by a gateway removal and a playlist reload. enterRoom must come first, because most entry points
 * do nothing while currentRoomId is 0.
 */
package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * canPlayTrack is the per-track gate consulted by acceptTrack, restoreEntryTrack,
 * restoreActiveTrack and canStartPending.
 */
internal class MusicAdvanceCoordinator(
    private val scope: CoroutineScope,
    private val gateway: MusicQueueGateway,
    private val playback: MusicPlayback,
    private val events: MusicAdvanceEvents,
    private val canPlayTrack: (ChatRoomMusicItemBean) -> Boolean
) {
    // Recently finished or removed tracks that must not be started again.
    private val completedTombstones = ArrayDeque<TrackKey>()

    /**
     * 0 means no room; almost every public method returns early in that state.
     */
    var currentRoomId: Long = 0L
        private set
    /**
     * Changed only by resetSession; mic cleanup compares it so a room re-entry abandons that
     * cleanup.
     */
    private var roomGeneration: Long = 0L
    /**
     * Bumped on reset and on a playback toggle; advance, sync, start callbacks and empty-queue
     * checks stop when it no longer matches their captured copy.
     */
    private var sessionGeneration: Long = 0L
    /**
     * Tags each start attempt; playback.start receives it and completion or failure reports must
     * echo it back. resetSession resets it to 0, and restoreActiveTrack can set it to an external
     * value.
     */
    var currentGeneration: Long = 0L
        private set
    private var playbackEnabled = true

    var pendingTrack: ChatRoomMusicItemBean? = null
        private set
    /**
     * Blocks a second playback.start for the same pending track until the current callback
     * arrives.
     */
    private var startInFlight = false
    var playingTrack: ChatRoomMusicItemBean? = null
        private set

    private var advanceJob: Job? = null
    /**
     * Key of the track whose removal and reload advanceJob is running, so a server removal of that
     * same track can cancel the job.
     */
    private var advancingTrack: TrackKey? = null
    /**
     * Entry track that canPlayTrack rejected with markPlayed set; it is retried when the own mic
     * becomes active and dropped on mic loss, replacement or removal.
     */
    private var deferredEntryTrack: ChatRoomMusicItemBean? = null
    private var micCleanupJob: Job? = null
    /**
     * Nonzero while that user's tracks are being purged after mic loss; acceptTrack refuses their
     * tracks meanwhile.
     */
    private var cleanupUserId: Long = 0L
    private var emptyQueueCheckJob: Job? = null
    /**
     * Highest positive broadcast sequence seen; a broadcast at or below it is ignored.
     */
    private var lastServerMusicSequence: Long = 0L
    // Track assumed to have ended on the server after an empty broadcast, with the sequence it was seen at.
    private var inferredServerEnd: TrackKey? = null
    private var inferredServerEndSequence: Long = 0L

    val hasPendingTrack: Boolean get() = pendingTrack != null

    /**
     * Re-entering the same nonzero room only applies the playback flag, so a playing track
     * survives unless the flag flips. Any other room id, including a repeated 0, fully resets the
     * session first.
     */
    fun enterRoom(roomId: Long, accountPlaysMusic: Boolean) {
        if (currentRoomId == roomId && roomId != 0L) {
            setPlaybackEnabled(accountPlaysMusic)
            return
        }
        resetSession()
        currentRoomId = roomId
        playbackEnabled = accountPlaysMusic
    }

    /**
     * Rejection order: no room, playback off, canPlayTrack, purged user, tombstoned, or already
     * playing or pending. A duplicate returns false without restarting anything.
     */
    fun acceptTrack(track: ChatRoomMusicItemBean, source: TrackSource): Boolean {
        if (currentRoomId == 0L || !playbackEnabled || !canPlayTrack(track)) return false
        if (track.userId == cleanupUserId) return false
        val key = TrackKey.from(track)
        if (completedTombstones.any(key::matches)) return false
        playingTrack?.let { if (TrackKey.from(it).matches(key)) return false }
        pendingTrack?.let { if (TrackKey.from(it).matches(key)) return false }

        deferredEntryTrack = null
        // A playing track is ended and tombstoned before being replaced, but a pending one is
        // overwritten without onTrackFinished.
        playingTrack?.let {
            addTombstone(TrackKey.from(it))
            playingTrack = null
            playback.stop()
            events.onTrackFinished(it)
        }
        // The new generation makes any outstanding start callback for the replaced track stale.
        currentGeneration += 1
        val generation = currentGeneration
        pendingTrack = track
        // Cleared so startPending issues a fresh start even if the old callback is still
        // outstanding; that callback is ignored by its generation.
        startInFlight = false
        startPending(generation)
        return true
    }

    /**
     * The tombstone is added even when the removed track is not active, so later reloads and
     * broadcasts skip it.
     */
    fun onTrackRemovedFromServer(track: ChatRoomMusicItemBean) {
        if (currentRoomId == 0L) return
        val key = TrackKey.from(track)
        addTombstone(key)

        // If the running advance was removing this same track, it is cancelled because the server
        // already removed it.
        val activeRemoval = advanceJob?.isActive == true &&
            advancingTrack?.let { it.matches(key) } == true
        if (activeRemoval) {
            advanceJob?.cancel()
            advanceJob = null
            advancingTrack = null
        }
        deferredEntryTrack?.let { if (key.matches(TrackKey.from(it))) deferredEntryTrack = null }

        val activeTrack = playingTrack ?: pendingTrack
        if (activeTrack == null) {
            // With nothing active, the server queue is rechecked only when an advance was
            // cancelled, since nothing else would load the next track.
            if (activeRemoval) verifyEmptyPlaylistFromServer()
            return
        }
        // Removing some other queued track leaves current playback alone.
        if (!key.matches(TrackKey.from(activeTrack))) return
        currentGeneration += 1
        playingTrack = null
        pendingTrack = null
        startInFlight = false
        advanceJob?.cancel()
        advanceJob = null
        playback.stop()
        events.onTrackFinished(activeTrack)
        verifyEmptyPlaylistFromServer()
    }

    /**
     * Playing is completed, pending is failed; with neither it returns false.
     */
    fun skipCurrentTrack(): Boolean {
        playingTrack?.let { return completeTrack(it, currentGeneration) }
        return pendingTrack?.let { failPlayback(it, currentGeneration) } ?: false
    }

    /**
     * The generation guard ignores stale reports. Example: A starts at generation 3,
     * acceptTrack(B) moves to 4, and A's completion with 3 returns false.
     */
    fun completeTrack(track: ChatRoomMusicItemBean, generation: Long): Boolean {
        if (playingTrack == null || generation != currentGeneration ||
            !TrackKey.from(playingTrack!!).matches(TrackKey.from(track))
        ) return false
        addTombstone(TrackKey.from(track))
        playingTrack = null
        pendingTrack = null
        startInFlight = false
        playback.stop()
        events.onTrackFinished(track)
        launchAdvance(track)
        return true
    }

    fun failPlayback(track: ChatRoomMusicItemBean, generation: Long): Boolean {
        // A failure of the playing track is handled exactly like completion.
        if (isPlaying(track, generation)) return completeTrack(track, generation)
        if (pendingTrack == null || generation != currentGeneration ||
            !TrackKey.from(pendingTrack!!).matches(TrackKey.from(track))
        ) return false
        playback.stop()
        return failPendingTrack(track, generation)
    }

    /**
     * Unlike failPlayback, this does not call playback.stop.
     */
    fun failPendingTrack(track: ChatRoomMusicItemBean, generation: Long): Boolean {
        if (pendingTrack == null || generation != currentGeneration ||
            !TrackKey.from(pendingTrack!!).matches(TrackKey.from(track))
        ) return false
        addTombstone(TrackKey.from(track))
        pendingTrack = null
        startInFlight = false
        events.onTrackFinished(track)
        launchAdvance(track)
        return true
    }

    /**
     * Removes the finished track from the server queue, then reloads the playlist and starts the
     * next item. Removal is tried up to 3 times with waits of 500 and 1000 ms, and there is no
     * wait after the third try.
     */
    private fun launchAdvance(bean: ChatRoomMusicItemBean) {
        advanceJob?.cancel()
        advancingTrack = TrackKey.from(bean)
        val capturedRoomId = currentRoomId
        val capturedSessionGeneration = sessionGeneration
        advanceJob = scope.launch {
            var removed = false
            repeat(3) { attempt ->
                if (removed) return@repeat
                // Returning from launch rather than repeat abandons the whole job once the room or
                // session changes.
                if (!isSessionCurrent(capturedRoomId, capturedSessionGeneration)) return@launch
                removed = gateway.remove(capturedRoomId, bean)
                if (!removed && attempt < 2) delay(500L * (attempt + 1))
            }
            if (!isSessionCurrent(capturedRoomId, capturedSessionGeneration)) return@launch
            // Pause before reloading the playlist after a successful removal.
            if (removed) delay(2000L)
            // A track accepted during the pause, for example from a broadcast, takes precedence
            // over the reload.
            if (!isSessionCurrent(capturedRoomId, capturedSessionGeneration) ||
                playingTrack != null || pendingTrack != null
            ) return@launch
            // Unconfirmed removal is passed as removalStatusUnknown so the reload can tell whether
            // the server still holds the finished track.
            reconcilePlaylist(capturedRoomId, capturedSessionGeneration, bean, !removed)
        }
    }

    /**
     * After a rejected start callback, pendingTrack stays set and startInFlight is false; this
     * retries it under the same generation.
     */
    fun resumePending() {
        if (playbackEnabled && pendingTrack != null && !startInFlight) startPending(currentGeneration)
    }

    fun restoreEntryTrack(track: ChatRoomMusicItemBean, markPlayed: Boolean) {
        if (currentRoomId == 0L || !playbackEnabled) return
        // Without markPlayed the track goes straight to acceptTrack, which still checks
        // canPlayTrack and drops rather than defers a rejection.
        if (!markPlayed || canPlayTrack(track)) acceptTrack(track, TrackSource.PLAYLIST_SYNC)
        else deferredEntryTrack = track
    }

    /**
     * Gaining the mic ends any purge, replays a deferred entry track and retries a pending start.
     * Losing it stops the user's own active track and purges their queued tracks on the server.
     */
    fun onSelfMicChanged(userId: Long, active: Boolean) {
        if (active) {
            cleanupUserId = 0L
            micCleanupJob?.cancel()
            micCleanupJob = null
            deferredEntryTrack?.let {
                deferredEntryTrack = null
                acceptTrack(it, TrackSource.PLAYLIST_SYNC)
            }
            resumePending()
            return
        }
        deferredEntryTrack = null
        // A repeated mic-off for a user already being purged is ignored.
        if (userId <= 0 || currentRoomId == 0L || cleanupUserId == userId) return
        cleanupUserId = userId
        val capturedRoomId = currentRoomId
        val capturedRoomGeneration = roomGeneration
        val playedTrack = playingTrack ?: pendingTrack
        val ownedPlayedTrack = playedTrack?.takeIf { it.userId == userId }
        // An advance that is removing or reloading after another user's track goes on; only
        // stopping this user's own active track cancels it.
        ownedPlayedTrack?.let {
            advanceJob?.cancel()
            advanceJob = null
            addTombstone(TrackKey.from(it))
            currentGeneration += 1
            playingTrack = null
            pendingTrack = null
            startInFlight = false
            playback.stop()
            events.onTrackFinished(it)
        }
        // The purge is tied to roomGeneration and cleanupUserId, not sessionGeneration, so a
        // playback toggle does not stop it but a reset or mic-on does.
        micCleanupJob = scope.launch {
            val songs = gateway.loadAll(capturedRoomId)
            if (!isMicCleanupCurrent(capturedRoomId, capturedRoomGeneration, userId)) return@launch
            // If the queue cannot be loaded, the block is lifted so the user's tracks become
            // acceptable again.
            if (songs == null) {
                cleanupUserId = 0L
                events.onQueueChanged()
                return@launch
            }
            // Tracks without a uuid are skipped, and duplicate uuids are removed once.
            val ownedTracks = songs.filter { it.userId == userId && it.uuid.isNotEmpty() }
                .distinctBy { it.uuid }
            var failed = false
            ownedTracks.forEach { track ->
                var removed = false
                repeat(3) { attempt ->
                    if (!isMicCleanupCurrent(capturedRoomId, capturedRoomGeneration, userId)) {
                        return@launch
                    }
                    if (!removed) {
                        removed = gateway.remove(capturedRoomId, track)
                        if (!removed && attempt < 2) delay(500L)
                    }
                }
                if (!isMicCleanupCurrent(capturedRoomId, capturedRoomGeneration, userId)) {
                    return@launch
                }
                // Only confirmed removals are tombstoned; one failure marks the whole purge
                // failed.
                if (removed) addTombstone(TrackKey.from(track)) else failed = true
            }
            val latest = gateway.loadAll(capturedRoomId)
            if (!isMicCleanupCurrent(capturedRoomId, capturedRoomGeneration, userId)) return@launch
            events.onQueueChanged()
            if (playingTrack == null && pendingTrack == null && latest != null) {
                // Only the head of the reloaded queue is considered; if it belongs to the purged
                // user, nothing starts.
                val nextTrack = latest.firstOrNull()?.takeIf { it.userId != userId }
                if (nextTrack != null) acceptTrack(nextTrack, TrackSource.PLAYLIST_SYNC)
                else if (latest.isEmpty()) finishPlaylistFromServer()
            }
            // After a full success cleanupUserId stays set, so the user's tracks keep being
            // refused until mic-on or reset.
            if (failed || latest == null) cleanupUserId = 0L
        }
    }

    private suspend fun reconcilePlaylist(
        capturedRoomId: Long,
        capturedSessionGeneration: Long,
        finishedTrack: ChatRoomMusicItemBean,
        removalStatusUnknown: Boolean
    ) {
        // A failed load ends the advance silently, leaving nothing playing.
        val playlist = gateway.loadFirstPage(capturedRoomId) ?: return
        if (!isSessionCurrent(capturedRoomId, capturedSessionGeneration) ||
            playingTrack != null || pendingTrack != null
        ) return
        // If removal was never confirmed and the finished track is still on the first page,
        // nothing is started.
        val finishedStillQueued = removalStatusUnknown &&
            playlist.any { TrackKey.from(finishedTrack).matches(TrackKey.from(it)) }
        if (finishedStillQueued) return
        // Picks the first item not tombstoned; only the last 8 keys are remembered, so older
        // finished tracks can be picked again.
        val nextTrack = playlist.firstOrNull { track ->
            completedTombstones.none { it.matches(TrackKey.from(track)) }
        }
        if (nextTrack == null) {
            events.onPlaylistFinished()
            return
        }
        acceptTrack(nextTrack, TrackSource.PLAYLIST_SYNC)
    }

    /**
     * Adopts a track reported as already playing, without calling playback.start, and clears its
     * tombstone. If the same track is already playing, only the generation is taken; any pending
     * track blocks this.
     */
    fun restoreActiveTrack(track: ChatRoomMusicItemBean, generation: Long): Boolean {
        if (currentRoomId == 0L || !playbackEnabled || !canPlayTrack(track) ||
            generation <= 0L || pendingTrack != null
        ) return false
        val activeTrack = playingTrack
        if (activeTrack != null) {
            if (!TrackKey.from(activeTrack).matches(TrackKey.from(track))) return false
            currentGeneration = generation
            return true
        }
        currentGeneration = generation
        playingTrack = track
        startInFlight = false
        completedTombstones.removeAll { it.matches(TrackKey.from(track)) }
        return true
    }

    fun setPlaybackEnabled(accountPlaysMusic: Boolean) {
        // No-op when the flag is unchanged or no room is set.
        if (playbackEnabled == accountPlaysMusic || currentRoomId == 0L) return
        deferredEntryTrack = null
        playbackEnabled = accountPlaysMusic
        // The new session invalidates the advance, sync and in-flight start callbacks.
        sessionGeneration += 1
        currentGeneration += 1
        advanceJob?.cancel()
        advanceJob = null
        val stopping = playingTrack
        val hadActiveTrack = playingTrack != null || pendingTrack != null
        playingTrack = null
        pendingTrack = null
        startInFlight = false
        completedTombstones.clear()
        if (hadActiveTrack) playback.stop()
        // Only a playing track gets onTrackFinished when disabling; a pending one is dropped
        // silently.
        if (!accountPlaysMusic && stopping != null) events.onTrackFinished(stopping)
        if (accountPlaysMusic) launchPlaylistSync()
    }

    /**
     * Checks that a start callback still refers to the current pending track and generation.
     */
    fun canStartPending(track: ChatRoomMusicItemBean, generation: Long): Boolean =
        pendingTrack != null && canPlayTrack(track) && generation == currentGeneration &&
            TrackKey.from(pendingTrack!!).matches(TrackKey.from(track))

    fun isPlaying(track: ChatRoomMusicItemBean, generation: Long): Boolean =
        playingTrack != null && generation == currentGeneration &&
            TrackKey.from(playingTrack!!).matches(TrackKey.from(track))

    /**
     * Asks the server whether the active track is gone; any track change before the load returns
     * cancels the check via the captured generation.
     */
    fun verifyEmptyPlaylistFromServer() {
        if (currentRoomId == 0L) return
        val capturedRoomId = currentRoomId
        val capturedSessionGeneration = sessionGeneration
        val capturedGeneration = currentGeneration
        emptyQueueCheckJob?.cancel()
        emptyQueueCheckJob = scope.launch {
            if (!isSessionCurrent(capturedRoomId, capturedSessionGeneration) ||
                capturedGeneration != currentGeneration
            ) return@launch
            val songs = gateway.loadAll(capturedRoomId) ?: return@launch
            if (!isActive || !isSessionCurrent(capturedRoomId, capturedSessionGeneration) ||
                capturedGeneration != currentGeneration
            ) return@launch
            val stopping = playingTrack ?: pendingTrack
            // The active track is still queued on the server, so playback continues.
            if (stopping != null && songs.any { TrackKey.from(it).matches(TrackKey.from(stopping)) }) {
                return@launch
            }
            stopping?.let { addTombstone(TrackKey.from(it)) }
            currentGeneration += 1
            playingTrack = null
            pendingTrack = null
            startInFlight = false
            if (stopping != null) {
                playback.stop()
                events.onTrackFinished(stopping)
            }
            // The elvis branch runs only for an empty list, because acceptTrack returns a non-null
            // Boolean.
            songs.firstOrNull()
                ?.let { acceptTrack(it, TrackSource.PLAYLIST_SYNC) }
                ?: finishPlaylistFromServer()
        }
    }

    /**
     * Sequence 0 or below skips ordering. Example: after 10, sequences 9 and 10 are ignored and 11
     * is applied.
     */
    fun receiveServerBroadcast(track: ChatRoomMusicItemBean?, serverSequence: Long): Boolean {
        if (currentRoomId == 0L) return false
        if (serverSequence > 0L && serverSequence <= lastServerMusicSequence) return false
        if (serverSequence > 0L) lastServerMusicSequence = serverSequence
        track?.let {
            val key = TrackKey.from(it)
            // A track assumed ended by an empty broadcast loses its tombstone if it reappears at a
            // later sequence. Example: an empty broadcast at 12 ends A, and A broadcast at 13 is
            // playable again.
            if (serverSequence > 0L && inferredServerEndSequence > 0L &&
                serverSequence > inferredServerEndSequence &&
                inferredServerEnd?.matches(key) == true
            ) {
                completedTombstones.removeAll { tombstone -> tombstone.matches(key) }
                inferredServerEnd = null
                inferredServerEndSequence = 0L
            }
            return acceptTrack(it, TrackSource.IM)
        }
        // A null track is an empty broadcast: whatever is active is ended and the playlist marked
        // finished.
        val stopping = playingTrack ?: pendingTrack
        currentGeneration += 1
        playingTrack = null
        pendingTrack = null
        startInFlight = false
        emptyQueueCheckJob?.cancel()
        emptyQueueCheckJob = null
        stopping?.let {
            val key = TrackKey.from(it)
            addTombstone(key)
            inferredServerEnd = key
            // With sequence 0 stored here, the later un-tombstoning never triggers.
            inferredServerEndSequence = serverSequence
            playback.stop()
            events.onTrackFinished(it)
        }
        return finishPlaylistFromServer()
    }

    /**
     * Refuses while a track is playing or pending; otherwise cancels any advance and bumps the
     * generation before reporting the end.
     */
    fun finishPlaylistFromServer(): Boolean {
        if (currentRoomId == 0L) return false
        if (playingTrack != null || pendingTrack != null) return false
        deferredEntryTrack = null
        advanceJob?.cancel()
        advanceJob = null
        currentGeneration += 1
        events.onPlaylistFinished()
        return true
    }

    /**
     * Calls for a room other than the current one are ignored.
     */
    fun releaseRoom(roomId: Long) {
        if (roomId != currentRoomId) return
        resetSession()
        currentRoomId = 0L
    }

    /**
     * The callback is honoured only if the session and generation still match and the same track
     * is pending. On rejection the track stays pending for resumePending.
     */
    private fun startPending(generation: Long) {
        val track = pendingTrack ?: return
        if (startInFlight) return
        val capturedRoomId = currentRoomId
        val capturedSessionGeneration = sessionGeneration
        startInFlight = true
        playback.start(track, generation) { accepted ->
            if (!isSessionCurrent(capturedRoomId, capturedSessionGeneration) ||
                generation != currentGeneration
            ) return@start
            startInFlight = false
            val activeTrack = pendingTrack ?: return@start
            if (!TrackKey.from(activeTrack).matches(TrackKey.from(track))) return@start
            if (accepted) {
                pendingTrack = null
                playingTrack = track
                events.onTrackStarted(track)
            }
        }
    }

    /**
     * Stored in advanceJob so every path that cancels an advance also cancels this sync;
     * advancingTrack is cleared so server removals never match it.
     */
    private fun launchPlaylistSync() {
        advancingTrack = null
        val capturedRoomId = currentRoomId
        val capturedSessionGeneration = sessionGeneration
        advanceJob = scope.launch {
            val songs = gateway.loadFirstPage(capturedRoomId) ?: return@launch
            if (!isSessionCurrent(capturedRoomId, capturedSessionGeneration) || !playbackEnabled ||
                playingTrack != null || pendingTrack != null
            ) return@launch
            songs.firstOrNull()?.let { acceptTrack(it, TrackSource.PLAYLIST_SYNC) }
                ?: events.onPlaylistFinished()
        }
    }

    /**
     * Keeps at most 8 distinct keys, evicting the oldest first; for example, a ninth distinct key
     * drops the first one. Tombstoning the inferred-ended track again clears that inference.
     */
    private fun addTombstone(key: TrackKey) {
        if (inferredServerEnd?.matches(key) == true) {
            inferredServerEnd = null
            inferredServerEndSequence = 0L
        }
        if (completedTombstones.any(key::matches)) return
        completedTombstones.addLast(key)
        while (completedTombstones.size > MAX_COMPLETED_TOMBSTONES) completedTombstones.removeFirst()
    }

    private fun isSessionCurrent(capturedRoomId: Long, capturedSessionGeneration: Long): Boolean =
        currentRoomId == capturedRoomId && sessionGeneration == capturedSessionGeneration

    /**
     * Written as a CoroutineScope extension so isActive reads the cleanup job's own state; it also
     * fails once cleanupUserId changes.
     */
    private fun CoroutineScope.isMicCleanupCurrent(
        capturedRoomId: Long,
        capturedRoomGeneration: Long,
        userId: Long
    ): Boolean = isActive && currentRoomId == capturedRoomId &&
        roomGeneration == capturedRoomGeneration && cleanupUserId == userId

    /**
     * Cancels every job and clears all state without calling onTrackFinished; currentGeneration
     * restarts at 0.
     */
    private fun resetSession() {
        inferredServerEnd = null
        inferredServerEndSequence = 0L
        lastServerMusicSequence = 0L
        advancingTrack = null
        roomGeneration += 1
        deferredEntryTrack = null
        micCleanupJob?.cancel()
        micCleanupJob = null
        cleanupUserId = 0L
        emptyQueueCheckJob?.cancel()
        emptyQueueCheckJob = null
        val hasActiveTrack = playingTrack != null || pendingTrack != null
        sessionGeneration += 1
        advanceJob?.cancel()
        advanceJob = null
        currentGeneration = 0L
        playingTrack = null
        pendingTrack = null
        startInFlight = false
        completedTombstones.clear()
        if (hasActiveTrack) playback.stop()
    }

    /**
     * Keys match by uuid when both sides have one, otherwise by id. Example: ("a",1) matches
     * ("",1) but not ("b",1).
     */
    private data class TrackKey(val uuid: String, val id: Int) {
        fun matches(other: TrackKey): Boolean =
            if (uuid.isNotEmpty() && other.uuid.isNotEmpty()) uuid == other.uuid else id == other.id

        companion object {
            fun from(track: ChatRoomMusicItemBean): TrackKey =
                TrackKey(track.uuid, track.id)
        }
    }

    companion object {
        private const val MAX_COMPLETED_TOMBSTONES = 8
    }
}
