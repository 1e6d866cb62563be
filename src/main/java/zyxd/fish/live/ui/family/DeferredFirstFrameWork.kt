/*
 * Starts the family chat screen's follow-up loading once: it logs the time since creation, then
 * loads share data and red packet history and starts polling the online list.
 */
package zyxd.fish.live.ui.family

import android.os.SystemClock
import android.util.Log

internal fun FamilyChatActivity.runDeferredFirstFrameWork() {
    if (deferredFirstFrameWorkStarted || isFinishing || isDestroyed) {
        return
    }
    // Set before the loads start, so any later call stops at the guard above.
    deferredFirstFrameWorkStarted = true
    Log.e(
        "FamilyVoicePerf",
        "stage=deferred_work_start, costMs=${SystemClock.elapsedRealtime() - activityCreateElapsedTime}"
    )
    getFamilyShareData()
    getRedpackgeHistory()
    startOnlineListPolling()
}
