/*
 * Shares the live data held in liveData3 through ShareUtils.shareToWxUrl2, passing its fields d,
 * e, f and g in that order. Code 1 passes 1 as the first argument and code 2 passes 0; any other
 * code does nothing.
 */
package zyxd.fish.live.ui.activity

import androidx.fragment.app.FragmentActivity
import zyxd.fish.live.callback.CallbackInt
import zyxd.fish.live.utils.ShareUtils

class LiveShareCallback(private val fragment: LiveRoomFragment) : CallbackInt {
    override fun onCallback(code: Int) {
        when (code) {
            // The fragment must be attached and liveData3 must have non-null d, e, f and g, or the
            // !! operators throw NullPointerException.
            1 -> {
                val context: FragmentActivity = fragment.activity!!
                ShareUtils().shareToWxUrl2(1, context, fragment.liveData3?.d!!, fragment.liveData3?.e!!, fragment.liveData3?.f!!, fragment.liveData3!!.g!!)
            }
            2 -> {
                val context: FragmentActivity = fragment.activity!!
                ShareUtils().shareToWxUrl2(0, context, fragment.liveData3?.d!!, fragment.liveData3?.e!!, fragment.liveData3?.f!!, fragment.liveData3?.g!!)
            }
        }
    }
}
