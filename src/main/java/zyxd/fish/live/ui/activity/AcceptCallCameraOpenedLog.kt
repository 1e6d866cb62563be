/*
 * Same tag and text as AcceptCall2CameraOpenedLog, kept as a separate singleton callback.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

object AcceptCallCameraOpenedLog : () -> Unit {
    override fun invoke() {
        LogUtil.d("接听视频", "视频打开摄像头了")
    }
}
