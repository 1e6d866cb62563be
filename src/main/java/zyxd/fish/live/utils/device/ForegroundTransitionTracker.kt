package zyxd.fish.live.utils.device

/**
 * Counts started activities; onActivityStarted is true only when the app comes to the foreground,
 * not when an activity restarts for a configuration change.
 */
internal class ForegroundTransitionTracker {
    private var startedCount = 0
    private var changingConfigurations = false

    fun onActivityStarted(): Boolean {
        val toForeground = startedCount == 0 && !changingConfigurations
        startedCount++
        changingConfigurations = false
        return toForeground
    }

    fun onActivityStopped(isChangingConfigurations: Boolean) {
        startedCount = (startedCount - 1).coerceAtLeast(0)
        changingConfigurations = isChangingConfigurations
    }
}
