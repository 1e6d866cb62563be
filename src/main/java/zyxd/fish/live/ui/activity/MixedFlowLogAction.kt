/*
 * When invoked, logs the mixedFlow value of the given impageinfo as text under a fixed tag.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.utils.LogUtil

internal class MixedFlowLogAction(private val userVideoInfo: impageinfo) : () -> Unit {
    override fun invoke() {
        LogUtil.d("混流开关：", userVideoInfo.mixedFlow.toString())
    }
}
