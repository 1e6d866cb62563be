package zyxd.fish.live.ui.activity

import androidx.fragment.app.FragmentActivity
import zyxd.fish.live.callback.CallbackInt
import zyxd.fish.live.utils.ShareUtils

/**
 * Shares the data held in liveData2 through ShareUtils.shareToWxUrl2, passing its fields g, h, i
 * and j in that order. Code 1 passes 1 as the first argument and code 2 passes 0; any other code
 * does nothing.
 */
class RoomShareCallback(private val fragment: LiveRoomFragment) : CallbackInt {
    override fun onCallback(code: Int) {
        when (code) {
            1 -> {
                // The fragment must be attached and liveData2 must have non-null g, h, i and j, or
                // the !! operators throw NullPointerException.
                val context: FragmentActivity = fragment.activity!!
                ShareUtils().shareToWxUrl2(1, context, fragment.liveData2?.g!!, fragment.liveData2?.h!!, fragment.liveData2?.i!!, fragment.liveData2!!.j!!)
            }
            2 -> {
                val context: FragmentActivity = fragment.activity!!
                ShareUtils().shareToWxUrl2(0, context, fragment.liveData2?.g!!, fragment.liveData2?.h!!, fragment.liveData2?.i!!, fragment.liveData2?.j!!)
            }
        }
    }
}
