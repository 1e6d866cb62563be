package zyxd.fish.live.utils.device

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device id coordinator: each caller gets the outcome of the attempt that it waited on. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdCoordinatorTest {

    /** An Android ID fallback's callers still get it when another initialize starts a new attempt before the dispatcher runs. */
    @Test
    fun androidIdOutcomeReachesItsCallerWhenANewAttemptStartsBeforeDispatch() {
        var stored: DeviceIdResult? = null
        val store = object : DeviceIdStore {
            override fun read() = stored
            override fun writeOnce(result: DeviceIdResult) = result.also { stored = it }
            override fun clear() { stored = null }
        }
        val queued = mutableListOf<() -> Unit>()
        val coordinator = DeviceIdCoordinator(
            providers = emptyList(),
            store = store,
            huaweiOrHonor = false,
            timeoutMillis = 1000L,
            scheduler = object : TimeoutScheduler {
                override fun schedule(delayMillis: Long, action: () -> Unit) = Cancelable { }
            },
            callbackDispatcher = { queued += it },
            androidIdProvider = { "5f2a8c31d0e47b96" },
        )
        val first = mutableListOf<DeviceIdOutcome>()
        coordinator.initialize { first += it }
        // A stored Android ID is not served from the cache, so this call starts another attempt.
        coordinator.initialize { }
        queued.toList().forEach { it() }

        assertEquals(listOf("5f2a8c31d0e47b96"), first.map { (it as DeviceIdOutcome.Success).result.id })
    }
}
