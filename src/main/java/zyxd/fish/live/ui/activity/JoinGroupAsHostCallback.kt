/*
 * Join-group callback for the userType 1 path of LiveHeartGroupListCallback; success and code
 * 10013 both call setJoinRoom(true) on the fragment.
 */
package zyxd.fish.live.ui.activity

import com.tencent.imsdk.v2.V2TIMCallback
import zyxd.fish.live.utils.ToastUtil

class JoinGroupAsHostCallback(
    private val fragment: LiveRoomFragment
) : V2TIMCallback {
    override fun onSuccess() {
        fragment.setJoinRoom(true)
    }

    override fun onError(code: Int, desc: String?) {
        // error 10013 counts as having joined the room
        if (code != 10013)
            // Any other code only shows a toast of code and desc, such as "500  null" when desc is
            // null, and setJoinRoom is not called.
            ToastUtil.showToast((code.toString() + "  " + desc))
        else
            fragment.setJoinRoom(true)
    }
}
