/*
 * Runs one lyric parse at a time on io and publishes its result only while it is still wanted.
 * Each new key cancels the prior job, and parse gets a callback that throws after cancellation.
 */
package com.daltavia.pins_rtc.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MusicLyricLoader(
    private val scope: CoroutineScope,
    private val io: CoroutineDispatcher,
) {

    private var job: Job? = null
    private var requestedKey: Any? = null

    fun <T> load(
        key: Any,
        parse: (checkCancelled: () -> Unit) -> T,
        isCurrent: () -> Boolean,
        publish: (T) -> Unit,
    ) {
        // A failed parse keeps its key, so the same key is skipped until cancel.
        if (requestedKey == key) {
            return
        }
        cancel()
        requestedKey = key
        job = scope.launch {
            val parsed = try {
                withContext(io) {
                    parse { coroutineContext.ensureActive() }
                }
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (e: Exception) {
                // 解析失败时不发布结果
                return@launch
            }
            // Guards against a newer load or a cancel that arrived while parsing.
            if (requestedKey == key && isCurrent()) {
                publish(parsed)
            }
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
        requestedKey = null
    }
}
