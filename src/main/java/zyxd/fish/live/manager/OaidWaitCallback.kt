/*
 * Receives the device-ID lookup outcome and records its class name as a diagnostic. It then passes
 * the outcome to waitForOaidCheck, along with the shared completion flag, the application and the
 * start time.
 */
package zyxd.fish.live.manager

import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean
import zyxd.fish.live.utils.device.DeviceIdOutcome

/**
 * Forwards the OAID provider outcome to the pending OAID wait check.
 */
internal class OaidWaitCallback(
        private val completed: AtomicBoolean,
        private val app: Application,
        private val startedAt: Long
) : (DeviceIdOutcome) -> Unit {
    override fun invoke(outcome: DeviceIdOutcome) {
        TouTiaoAttributionDiagnosticReporter.record("oaid_provider_callback", "outcome=${outcome.javaClass.simpleName}")
        // Any outcome other than Success becomes a null OAID, so failures still reach the wait
        // check.
        InitSdkPlatTouTiaoGuiYin.waitForOaidCheck(completed, app, startedAt, (outcome as? DeviceIdOutcome.Success)?.result)
    }
}
