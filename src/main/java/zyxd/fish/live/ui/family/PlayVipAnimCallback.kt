/*
 * Ends one VIP entry animation. It hides the system banner, clears the playing flag, drops the
 * head of the VIP queue, then plays the next one.
 */
package zyxd.fish.live.ui.family

import android.view.View
import android.widget.LinearLayout

import com.callenia.baselibrary.callback.Callback

import zyxd.fish.live.R

class PlayVipAnimCallback(private val activity: FamilyChatActivity) : Callback {
    override fun callback() {
        activity.findViewById<LinearLayout>(R.id.family_chat_system_lin).visibility = View.GONE
        activity.isplay = false
        // Guards against removeAt throwing on an empty queue.
        if (activity.viplist.size > 0) {
            activity.viplist.removeAt(0)
        }
        activity.playVipAnim()
    }
}
