/*
 * Merges the answers of several device-ID providers into one outcome for any number of waiting
 * callbacks. `initialize` returns a usable cached ID at once; otherwise it queues the callback
 * and, if no attempt is under way, starts one. `startAttempt` sends a request to every provider
 * under a timeout, `onProviderResult` collects normalized candidates, and `finishAttempt` then
 * selects a result, schedules a retry, or falls back to the Android ID. All mutable fields are
 * guarded by `lock`, and each attempt carries a generation number so that late replies, timers and
 * callbacks from a superseded or cancelled attempt are ignored. Reports to `reportSink` are always
 * made outside the lock.
 */
package zyxd.fish.live.utils.device

internal class DeviceIdCoordinator(
    private val providers: List<DeviceIdProvider>,
    private val store: DeviceIdStore,
    private val huaweiOrHonor: Boolean,
    private val timeoutMillis: Long,
    private val scheduler: TimeoutScheduler,
    private val callbackDispatcher: (() -> Unit) -> Unit,
    private val retryDelaysMillis: List<Long> = emptyList(),
    private val reportSink: DeviceIdReportSink = DeviceIdReportSink { _, _, _ -> },
    private val elapsedRealtime: () -> Long = { System.nanoTime() / 1_000_000L },
    private val androidIdProvider: () -> String? = { null },
) {
    private val lock = Any()
    private val callbacks = mutableListOf<(DeviceIdOutcome) -> Unit>()
    private val candidates = mutableListOf<DeviceIdCandidate>()
    private val respondedSources = LinkedHashSet<DeviceIdSource>()
    // Providers that share a source collapse into one entry, so only the first reply for that
    // source counts.
    private val expectedSources = providers.map { it.source }.toSet()

    private var state = State.IDLE
    private var retryIndex = 0
    private var currentAttempt = 0
    // Bumped by every attempt and every cancel; stale timers and provider replies are detected by
    // comparing against it.
    private var attemptGeneration = 0L
    // Holds the generation current at the last cancel, so `dispatch` drops outcomes of any attempt
    // whose generation is not above it.
    private var cancelledGeneration = 0L
    private var attemptStartedAt = 0L
    // The cache hit is reported once per coordinator, but every caller still receives the cached
    // outcome.
    private var cacheHitReported = false
    private var timeoutTask: Cancelable? = null
    private var retryTask: Cancelable? = null

    fun isRunning(): Boolean =
        synchronized(lock) { state == State.RUNNING || state == State.WAITING_RETRY }

    fun initialize(callback: (DeviceIdOutcome) -> Unit) {
        val cached = store.read()
        // A cached Android-ID value is not returned here; it falls through so that the providers
        // are tried again.
        if (cached != null && cached.source != DeviceIdSource.ANDROID_ID) {
            val shouldReport = synchronized(lock) {
                if (cacheHitReported) false else {
                    cacheHitReported = true
                    true
                }
            }
            if (shouldReport) {
                reportSink.report(
                    result = DeviceIdProviderResult.Success(
                        candidate = DeviceIdCandidate(cached.id, cached.source),
                        method = DeviceIdMethod.CACHE_HIT,
                    ),
                    elapsedMs = 0L,
                    attempt = 0,
                )
            }
            // Dispatched without a generation, so a later cancel cannot suppress it.
            dispatch(callback, DeviceIdOutcome.Success(cached))
            return
        }
        val shouldStart = synchronized(lock) {
            // A completed run whose cache was not usable, such as one that stored the Android-ID
            // fallback, may be started again.
            if (state == State.COMPLETED) {
                state = State.IDLE
            }
            callbacks.add(callback)
            // The callback joins the attempt in flight and is delivered when that attempt (or its
            // retries) finishes.
            if (state == State.RUNNING || state == State.WAITING_RETRY) {
                false
            } else {
                state = State.RUNNING
                retryIndex = 0
                currentAttempt = 0
                true
            }
        }
        if (!shouldStart) return
        // Diagnostics are cleared only when a fresh run starts, not when a caller joins one.
        DeviceIdDiagnosticStore.clear()
        startAttempt()
    }

    fun cancel() {
        synchronized(lock) {
            attemptGeneration += 1
            cancelledGeneration = attemptGeneration
            state = State.IDLE
            callbacks.clear()
            candidates.clear()
            respondedSources.clear()
            timeoutTask?.cancel()
            timeoutTask = null
            retryTask?.cancel()
            retryTask = null
        }
    }

    private fun startAttempt() {
        val generation = synchronized(lock) {
            // The return leaves `startAttempt` entirely when a cancel arrived before this attempt
            // began.
            if (state != State.RUNNING) return
            candidates.clear()
            respondedSources.clear()
            attemptGeneration += 1
            currentAttempt += 1
            attemptStartedAt = elapsedRealtime()
            attemptGeneration
        }
        // With no providers, the attempt finishes at once on an empty candidate list, which leads
        // to a retry or the fallback.
        if (expectedSources.isEmpty()) {
            finishAttempt(generation, timedOut = false)
            return
        }
        // A timer from an old attempt is harmless, because `finishAttempt` checks its generation.
        timeoutTask = scheduler.schedule(timeoutMillis) {
            finishAttempt(generation, timedOut = true)
        }
        providers.forEach { provider ->
            try {
                // A provider may call back synchronously inside `request`; the reply goes through
                // the same generation check.
                provider.request(currentAttempt) { result ->
                    onProviderResult(generation, provider.source, result)
                }
            } catch (exception: Exception) {
                // A throwing provider still counts as responded, so the attempt can finish before
                // the timeout.
                onProviderResult(
                    generation = generation,
                    source = provider.source,
                    result = DeviceIdProviderResult.Failure(
                        source = provider.source,
                        method = provider.source.defaultMethod(),
                        failure = DeviceIdProviderFailure.EXCEPTION,
                        exceptionType = exception.javaClass.simpleName,
                    ),
                )
            }
        }
    }

    private fun onProviderResult(
        generation: Long,
        source: DeviceIdSource,
        result: DeviceIdProviderResult,
    ) {
        val action = synchronized(lock) {
            // Replies from a cancelled, finished or superseded attempt are neither recorded nor
            // reported.
            if (state != State.RUNNING || generation != attemptGeneration) {
                return@synchronized ProviderAction.Discard
            }
            // Only the first reply per source is kept; duplicates and replies for sources already
            // marked timed out are discarded.
            if (!respondedSources.add(source)) return@synchronized ProviderAction.Discard
            val candidate = (result as? DeviceIdProviderResult.Success)?.candidate
            // A candidate is kept only if its source matches the provider's and it normalizes to
            // non-null; rejected values are still reported.
            if (candidate != null && candidate.source == source) {
                DeviceIdValidator.normalize(candidate.value)?.let { normalized ->
                    candidates += candidate.copy(value = normalized)
                    // Early finish: on Huawei/Honor a valid HUAWEI value ends the attempt,
                    // elsewhere any valid MSA-type value does. For example, on Huawei a valid MSA
                    // reply alone keeps waiting for HUAWEI.
                    val shouldFinish = (huaweiOrHonor && source == DeviceIdSource.HUAWEI) ||
                            (!huaweiOrHonor && source.isMsa)
                    return@synchronized ProviderAction.Report(shouldFinish || respondedSources.containsAll(expectedSources))
                }
            }
            ProviderAction.Report(respondedSources.containsAll(expectedSources))
        }
        if (action is ProviderAction.Report) {
            // Every non-discarded reply is reported, valid or not, with time measured from the
            // start of the attempt.
            reportSink.report(result, elapsedRealtime() - attemptStartedAt, currentAttempt)
            // If the timeout already finished this attempt, the state is no longer RUNNING and
            // this call does nothing.
            if (action.shouldFinish) finishAttempt(generation, timedOut = false)
        }
    }

    private fun finishAttempt(generation: Long, timedOut: Boolean) {
        if (timedOut) {
            // Missing sources are marked responded so that late replies are discarded, and each is
            // reported as a TIMEOUT failure.
            val missing = synchronized(lock) {
                if (state != State.RUNNING || generation != attemptGeneration) return
                (expectedSources - respondedSources).map { source ->
                    respondedSources += source
                    DeviceIdProviderResult.Failure(
                        source = source,
                        method = source.defaultMethod(),
                        failure = DeviceIdProviderFailure.TIMEOUT,
                    )
                }
            }
            missing.forEach {
                reportSink.report(it, elapsedRealtime() - attemptStartedAt, currentAttempt)
            }
        }
        // Set inside the lock but reported after it is released.
        var fallback: DeviceIdProviderResult? = null
        val delivery = synchronized(lock) {
            if (state != State.RUNNING || generation != attemptGeneration) return
            val result = DeviceIdSelector.select(
                candidates = candidates.toList(),
                huaweiOrHonor = huaweiOrHonor,
            )
            val outcome = if (result != null) {
                val persisted = store.writeOnce(result)
                state = State.COMPLETED
                DeviceIdOutcome.Success(persisted)
            } else if (retryIndex < retryDelaysMillis.size) {
                val delay = retryDelaysMillis[retryIndex++]
                state = State.WAITING_RETRY
                timeoutTask?.cancel()
                timeoutTask = null
                // The retry is bound to this generation; a cancel bumps it so `beginRetry` ignores
                // the task. Callbacks stay queued for the retry.
                retryTask = scheduler.schedule(delay) { beginRetry(generation) }
                return
            } else {
                // No retries left: fall back to the Android ID.
                val androidIdResult = try {
                    // A throwing Android-ID provider becomes an EXCEPTION failure instead of
                    // escaping the lock.
                    androidIdProvider().providerResult(
                        DeviceIdSource.ANDROID_ID,
                        DeviceIdMethod.ANDROID_ID,
                    )
                } catch (exception: Exception) {
                    DeviceIdProviderResult.Failure(
                        source = DeviceIdSource.ANDROID_ID,
                        method = DeviceIdMethod.ANDROID_ID,
                        failure = DeviceIdProviderFailure.EXCEPTION,
                        exceptionType = exception.javaClass.simpleName,
                    )
                }
                fallback = androidIdResult
                val fallbackCandidate = (androidIdResult as? DeviceIdProviderResult.Success)?.candidate
                if (fallbackCandidate != null) {
                    val persisted = store.writeOnce(
                        DeviceIdResult(
                            fallbackCandidate.value,
                            fallbackCandidate.source,
                            DeviceIdValidator.isStandardUuid(fallbackCandidate.value),
                            1,
                            mismatch = false,
                            fromCache = false,
                        )
                    )
                    state = State.COMPLETED
                    DeviceIdOutcome.Success(persisted)
                } else {
                    // The state becomes IDLE rather than COMPLETED so a later `initialize` starts
                    // over; the failure kind depends on whether this attempt ended by timeout.
                    state = State.IDLE
                    DeviceIdOutcome.Failure(
                        if (timedOut) DeviceIdFailure.TIMEOUT else DeviceIdFailure.NO_VALID_OAID
                    )
                }
            }
            // Callbacks are taken and cleared under the lock and run only after it is released.
            val pendingCallbacks = callbacks.toList()
            callbacks.clear()
            timeoutTask?.cancel()
            timeoutTask = null
            pendingCallbacks to outcome
        }

        fallback?.let {
            reportSink.report(it, elapsedRealtime() - attemptStartedAt, currentAttempt)
        }
        // Passing the generation lets a cancel suppress these callbacks before they run; a newer
        // attempt does not.
        delivery.first.forEach { dispatch(it, delivery.second, generation) }
    }

    private fun beginRetry(previousGeneration: Long) {
        val shouldStart = synchronized(lock) {
            // A retry is ignored if a cancel or a newer attempt changed the state or generation
            // after it was scheduled.
            if (state != State.WAITING_RETRY || attemptGeneration != previousGeneration) {
                false
            } else {
                retryTask = null
                state = State.RUNNING
                true
            }
        }
        if (shouldStart) startAttempt()
    }

    private fun dispatch(
        callback: (DeviceIdOutcome) -> Unit,
        outcome: DeviceIdOutcome,
        generation: Long? = null,
    ) {
        // The cancel check runs when the dispatcher executes the block, not when the block is
        // queued.
        callbackDispatcher {
            // Outcomes bound to an attempt are dropped once a cancel has come after that attempt.
            val shouldCallback =
                generation == null || synchronized(lock) { generation > cancelledGeneration }
            // Example: attempt 3 finishes, then a cancel raises `cancelledGeneration` to 4 before
            // the dispatcher runs; 3 > 4 is false, so the callback is dropped.
            if (shouldCallback) {
                callback(outcome)
            }
        }
    }

    // Carries the decision made under the lock out to the code that reports and finishes, which
    // runs unlocked.
    private sealed interface ProviderAction {
        data class Report(val shouldFinish: Boolean) : ProviderAction
        object Discard : ProviderAction
    }

    // WAITING_RETRY counts as running for both `isRunning` and callers joining a run.
    private enum class State {
        IDLE,
        RUNNING,
        WAITING_RETRY,
        COMPLETED,
    }
}
