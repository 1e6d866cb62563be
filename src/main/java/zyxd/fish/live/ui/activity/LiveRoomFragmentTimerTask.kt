/*
 * On each tick, posts work to the UI thread that may send a heartbeat, advances the fragment's
 * second counter, copies it into consumeTime and shows it formatted in live_time_text.
 */
package zyxd.fish.live.ui.activity

import android.widget.TextView
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.luck.picture.lib.thread.PictureThreadUtils
import java.util.TimerTask
import zyxd.fish.live.R

internal class LiveRoomFragmentTimerTask(private val fragment: LiveRoomFragment) : TimerTask() {
    override fun run() {
        PictureThreadUtils.runOnUiThread {
            // Checked before the increment, so with heart_time 10 heartbeats go out when second is
            // 0, 10, 20 and so on.
            if (fragment.second % fragment.heart_time == 0) {
                ZyBaseAgent.HANDLER.post { fragment.LiveHeart() } //心跳包
            }
            fragment.second++
            fragment.consumeTime = fragment.second
            // The safe call skips the label update once the view is gone, while the counter still
            // advances.
            fragment.view?.findViewById<TextView>(R.id.live_time_text)
                ?.setText(fragment.mGiftUtils.timeConversion(fragment.second))
        }
    }
}
