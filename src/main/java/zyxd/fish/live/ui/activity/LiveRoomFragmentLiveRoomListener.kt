/*
 * Handles the fragment's live-room exit choices. exitLiveRoom only records a tracking event.
 * openLiveRed asks the server to end the live stream for the cached user, retries on error, and
 * handles the reply on the main thread. On code 0 it opens EndLiveActivity with the returned end
 * data, then finishes the host activity.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import java.io.Serializable
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.LiveRoomListener

class LiveRoomFragmentLiveRoomListener(private val fragment: LiveRoomFragment) :
    LiveRoomListener {
    override fun exitLiveRoom() {
        AppUtil.trackEvent(KBaseAgent.context, "pop_zaidengdeng_tuichu_SignIn")
    }

    override fun openLiveRed() {
        fragment.apiService.endLive(
            UserId(CacheData.mUserId)
        ).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ it: HttpResult<*> ->
                fragment.logIfEnabled { LogUtil.d(fragment.TAG, "openLiveRed$it") }
                // Only code 0 moves on; any other code is just logged above.
                when (it.code) {
                    0 -> {
                        // Stops here if the fragment is no longer attached to an activity.
                        val activity = fragment.activity ?: return@subscribe
                        val intent = Intent(activity, EndLiveActivity::class.java)
                        intent.putExtra("userid", CacheData.anchorId)
                        intent.putExtra("type", 1)
                        // Response data is passed as a Serializable extra, so null data puts a
                        // null extra.
                        intent.putExtra("end_live_data", it.data as Serializable?)
                        fragment.startActivity(intent)
                        fragment.finishActivity()
                    }
                }
            }, { e -> LogUtil.d(fragment.TAG, "openLiveRed$e") })
        // Tracked right after subscribing, before the server reply arrives.
        AppUtil.trackEvent(KBaseAgent.context, "pop_henxintuichu_tuichu_SignIn")
    }
}
