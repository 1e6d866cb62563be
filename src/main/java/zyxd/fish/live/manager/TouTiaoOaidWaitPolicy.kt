/*
 * Each call turns the elapsed time and the latest device-id result into a decision to wait or
 * proceed, and never lets the total wait pass maxWaitMillis.
 */
package zyxd.fish.live.manager

import kotlin.math.min
import zyxd.fish.live.utils.device.DeviceIdResult
import zyxd.fish.live.utils.device.DeviceIdSource
import zyxd.fish.live.utils.device.DeviceIdValidator

class TouTiaoOaidWaitPolicy(
    private val maxWaitMillis: Long,
    private val checkIntervalMillis: Long
) {
    init {
        require(maxWaitMillis > 0)
        require(checkIntervalMillis > 0)
    }

    fun evaluate(elapsedMillis: Long, result: DeviceIdResult?): TouTiaoOaidDecision {
        // Results from the Android ID source are discarded, and an id that normalize maps to null
        // counts as not found.
        val oaid = result
            ?.takeIf { it.source != DeviceIdSource.ANDROID_ID }
            ?.id
            ?.let(DeviceIdValidator::normalize)
        if (oaid != null) {
            return TouTiaoOaidDecision.Ready(oaid)
        }

        // Negative elapsed time counts as 0. For example, with max 3000 and interval 500, an
        // elapsed 2800 gives Wait(200) and an elapsed 3000 gives Ready(null).
        val remainingMillis = maxWaitMillis - elapsedMillis.coerceAtLeast(0L)
        if (remainingMillis <= 0L) {
            return TouTiaoOaidDecision.Ready(null)
        }
        return TouTiaoOaidDecision.Wait(min(checkIntervalMillis, remainingMillis))
    }
}
