/*
 * When invoked, looks up the myvideo view in the activity and logs its current isMove value,
 * labelled as the first switch point.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

import zyxd.fish.live.R
import zyxd.fish.live.ui.video.MyTxCloudView

internal class SwitchVideoOneLogAction(private val activity: CallActivity) : () -> Unit {
    override fun invoke() {
        LogUtil.d(activity.TAG, "切换视频1:" + activity.findViewById<MyTxCloudView>(R.id.myvideo).isMove)
    }
}
