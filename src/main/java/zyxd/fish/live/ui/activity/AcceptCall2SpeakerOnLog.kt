/*
 * Zero-argument callback logging a fixed speakerphone message under the same tag as the camera
 * log.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

object AcceptCall2SpeakerOnLog : () -> Unit {
    override fun invoke() {
        LogUtil.d("接听视频", "语音打开免提了")
    }
}
