package com.daltavia.pins_rtc.utils

import com.google.gson.Gson
import com.daltavia.pins_rtc.bean.LrcPlayInfo

import java.util.concurrent.atomic.AtomicReference

import kotlin.text.Charsets

/**
 * Lock-free latest-progress slot plus a bounded control queue.
 */
class MusicSignalOutbox {
    private data class Control(val operation: Int, val bytes: ByteArray)
    private val gson = Gson()
    private val frames = AtomicReference(Frames())

    fun update(value: LrcPlayInfo) {
        /**
         * Both fields zero means a reset.
         */
        if (value.progress == 0 && value.songId == 0) {
            // Reset: drop the progress frame and keep only queued operation-3 frames.
            frames.updateAndGet { current ->
                Frames(controls = current.controls.filter { it.operation == 3 })
            }
            return
        }
        val bytes = gson.toJson(value).toByteArray(Charsets.UTF_8)
        frames.updateAndGet { current ->
            if (value.progress == 0) {
                current.copy(progress = bytes)
            } else {
                // At most one operation-3 frame is queued; a later one is ignored. When the
                // queue is full the queued operation-3 frame is evicted first, else the oldest.
                if (value.progress == 3 && current.controls.any { it.operation == 3 }) return@updateAndGet current
                val next = current.controls.toMutableList()
                if (next.size >= 32) {
                    var removeAt = next.indexOfFirst { it.operation == 3 }
                    // With a full queue and no operation-3 frame to evict, a new operation-3 frame
                    // is discarded rather than pushing out the oldest control.
                    if (value.progress == 3 && removeAt < 0) return@updateAndGet current
                    if (removeAt < 0) removeAt = 0
                    next.removeAt(removeAt)
                }
                next.add(Control(value.progress, bytes))
                current.copy(controls = next)
            }
        }
    }

    fun nextFrame(): ByteArray? {
        while (true) {
            val current = frames.get()
            val control = current.controls.firstOrNull()
            if (control != null) {
                // If the CAS fails because another thread changed frames, the loop retries. The
                // progress frame stays in place and is returned again until it is replaced.
                if (frames.compareAndSet(current, current.copy(controls = current.controls.drop(1)))) {
                    return control.bytes
                }
            } else {
                // Null when no progress frame is set. Only control frames are consumed.
                return current.progress
            }
        }
    }

    fun clear() { frames.set(Frames()) }

    private data class Frames(
        val progress: ByteArray? = null,
        val controls: List<Control> = emptyList()
    )
}
