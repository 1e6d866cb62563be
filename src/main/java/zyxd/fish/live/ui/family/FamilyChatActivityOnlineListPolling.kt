package zyxd.fish.live.ui.family

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Requests the family online list every timerInterval while the scope is active,
// first waiting out whatever remains since the last refresh.
internal suspend fun CoroutineScope.pollFamilyOnlineList(activity: FamilyChatActivity) {
    // Stops before any request if the scope is already cancelled.
    if (!isActive) return
    // The policy receives the last refresh time, the current elapsed realtime and the interval,
    // and only a positive result delays the first request.
    val initialDelay = FamilyOnlineRefreshPolicy.delayUntilRefresh(
        activity.lastOnlineListRefreshElapsedTime,
        SystemClock.elapsedRealtime(),
        activity.timerInterval
    )
    if (initialDelay > 0L) {
        delay(initialDelay)
    }
    while (true) {
        try {
            activity.mFamilyChatPresenter.getFamilyOnlineList(activity.groupId)
        } catch (e: Exception) {
            // Failures are only logged, so one failed request does not end the polling loop.
            Log.w(activity.TAG, "get family online list failed", e)
        }
        delay(activity.timerInterval)
        if (!isActive) return
        // After the fixed interval, a positive policy result adds a further wait before the next
        // request.
        val refreshDelay = FamilyOnlineRefreshPolicy.delayUntilRefresh(
            activity.lastOnlineListRefreshElapsedTime,
            SystemClock.elapsedRealtime(),
            activity.timerInterval
        )
        if (refreshDelay > 0L) {
            delay(refreshDelay)
        }
    }
}
