/*
 * Same tag and text as AcceptCall2SpeakerOnLog, kept as a separate singleton callback.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

object AcceptCallSpeakerOnLog : () -> Unit {
    override fun invoke() {
        LogUtil.d("接听视频", "语音打开免提了")
    }
}
