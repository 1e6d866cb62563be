/*
 * Maps update numbers to the follow button's visibility: 1 hides live_follow, 2 shows it, and any
 * other number leaves it unchanged.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.TextView
import zyxd.fish.live.R
import zyxd.fish.live.callback.MsgCallback

class LiveRoomFragmentFollowCallback(private val fragment: LiveRoomFragment) :
    MsgCallback {
    override fun onUpdate(number: Int) {
        // view!! requires the fragment's view to exist when an update arrives, or this throws.
        if (number == 1) fragment.view!!.findViewById<TextView>(R.id.live_follow).visibility =
            View.GONE
        if (number == 2) fragment.view!!.findViewById<TextView>(R.id.live_follow).visibility =
            View.VISIBLE
    }
}
