/*
 * Prints a fixed line tagged CallHeartHelper_ through LogUtil.print each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal object VideoReceiveLogAction : () -> Unit {
    override fun invoke() {
        LogUtil.print("CallHeartHelper_", "咚咚咚咚video receive answerHeart AnswerHeartHelper_answerHeart")
    }
}
