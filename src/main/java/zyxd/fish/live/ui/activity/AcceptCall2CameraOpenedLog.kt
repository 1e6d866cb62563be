/*
 * Zero-argument callback that writes one fixed camera-opened debug line through LogUtil.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

object AcceptCall2CameraOpenedLog : () -> Unit {
    override fun invoke() {
        LogUtil.d("接听视频", "视频打开摄像头了")
    }
}
