/*
 * Shows or hides the room's follow TextView according to the number passed in. A value of 1 hides
 * it, 2 shows it, and any other value leaves it unchanged.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.TextView
import zyxd.fish.live.R
import zyxd.fish.live.callback.MsgCallback

class LiveFollowVisibility(private val fragment: LiveRoomFragment) : MsgCallback {
    override fun onUpdate(number: Int) {
        // requireView throws if the fragment has no view, so updates must arrive while the view
        // exists.
        if (number == 1) {
            fragment.requireView().findViewById<TextView>(R.id.live_follow).visibility = View.GONE
        }
        if (number == 2) {
            fragment.requireView().findViewById<TextView>(R.id.live_follow).visibility = View.VISIBLE
        }
    }
}
