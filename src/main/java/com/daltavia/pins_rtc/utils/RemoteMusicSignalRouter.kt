/*
 * Checks incoming music signal bytes as LrcPlayInfo JSON against a snapshot of the current
 * context, then batches them under a lock. Progress 0 keeps only its latest signal, while other
 * kinds go into a bounded control queue. The first accepted signal after a drain schedules one
 * delayed drain through post, and later signals join that batch. drain hands controls and then the
 * progress signal to consume, skipping any whose room generation changed and, except type 3, any
 * whose playback object was replaced.
 */
package com.daltavia.pins_rtc.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.daltavia.pins_rtc.bean.LrcPlayInfo
import java.util.ArrayDeque
import kotlin.text.Charsets

/**
 * Validates and debounces incoming RTC music signals.
 *
 * The post and consume callbacks are supplied by the caller.
 */
internal class RemoteMusicSignalRouter(
    private val current: () -> RemoteMusicContext?,
    private val post: (Long, () -> Unit) -> Unit,
    private val consume: (LrcPlayInfo) -> Unit,
) {
    private val gson = Gson()
    private val lock = Any()
    private val controls = ArrayDeque<Pending>()
    private var progress: Pending? = null
    private var scheduled = false

    fun receive(bytes: ByteArray, userId: String?) {
        if (bytes.isEmpty() || bytes.size > MAX_MESSAGE_BYTES || userId == null) return
        // The sender id must parse as a positive Long, so "0" or "abc" drops the message.
        val owner = userId.toLongOrNull()?.takeIf { it > 0L } ?: return
        val snapshot = current() ?: return
        val info = try {
            gson.fromJson(bytes.toString(Charsets.UTF_8), LrcPlayInfo::class.java)
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalStateException) {
            null
        } ?: return
        if (info.progress !in 0..3 || info.seq < -1) return
        // A progress 0 signal must name the snapshot's current song and come from its playback
        // owner.
        if (info.progress == 0 && (info.songId <= 0L || info.songId != snapshot.playback.songId || owner != snapshot.playback.ownerId)) return
        // Types 1 and 2 need a song playing, and a songId of 0 matches any song.
        if (info.progress in 1..2 && (snapshot.playback.songId <= 0L || (info.songId != 0 && info.songId != snapshot.playback.songId))) return

        val shouldPost = synchronized(lock) {
            val pending = Pending(info, snapshot)
            if (info.progress == 0) {
                progress = pending
            } else {
                // Only the newest type 3 stays queued, and with 32 queued the oldest is dropped
                // first.
                if (info.progress == 3) controls.removeAll { it.info.progress == 3 }
                if (controls.size == MAX_CONTROL_COUNT) controls.removeFirst()
                controls.addLast(pending)
            }
            // scheduled stays true until drain resets it, so each batch gets only one post.
            if (scheduled) false else true.also { scheduled = true }
        }
        if (shouldPost) post(PROGRESS_DEBOUNCE_MS) { drain() }
    }

    fun clear() = synchronized(lock) {
        progress = null
        controls.clear()
    }

    private fun drain() {
        val pending = synchronized(lock) {
            buildList {
                addAll(controls)
                progress?.let(::add)
                controls.clear()
                progress = null
                scheduled = false
            }
        }
        pending.forEach { signal ->
            val snapshot = current() ?: return@forEach
            if (snapshot.roomGeneration != signal.context.roomGeneration) return@forEach
            // Playback is compared by identity, so a replaced object with the same song still
            // drops non-3 signals.
            if (signal.info.progress == 3 || snapshot.playback === signal.context.playback) {
                consume(signal.info)
            }
        }
    }

    private data class Pending(val info: LrcPlayInfo, val context: RemoteMusicContext)

    private companion object {
        const val MAX_MESSAGE_BYTES = 4096
        const val MAX_CONTROL_COUNT = 32
        const val PROGRESS_DEBOUNCE_MS = 100L
    }
}
